/*
 * Checks CommandParser.parseCommandUrl, which turns a mraid scheme URL into a map holding the
 * command under "command" plus its query parameters. It gives null for an unknown command or when
 * a required parameter is missing. Parameter names match case by case. The test also checks that
 * MraidConstants.ParamType sorts commands into no-parameter, string and map groups.
 */
package com.tnkfactory.ad.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommandParserTest {

    private final CommandParser parser = new CommandParser();

    @Test
    public void knownCommandsWithTheirRequiredParametersParse() {
        // The url value keeps its own question mark, so only the first one splits the command from
        // its query.
        assertEquals(Map.of("command", "open", "url", "http://a.b/c?d"), parser.parseCommandUrl("mraid://open?url=http://a.b/c?d"));
        assertEquals(Map.of("command", "close"), parser.parseCommandUrl("mraid://close"));
        Map<String, String> resize = parser.parseCommandUrl("mraid://setResizeProperties?width=320&height=50"
                + "&offsetX=0&offsetY=10&customClosePosition=top-right&allowOffscreen=true&flag");
        // Seven entries: the command plus six named parameters; the bare flag with no equals sign
        // adds none.
        assertEquals(7, resize.size());
        assertEquals("top-right", resize.get("customClosePosition"));
    }

    @Test
    public void unknownCommandsAndMissingParametersGiveNull() {
        assertNull(parser.parseCommandUrl("mraid://explode"));
        // open without its url parameter is rejected.
        assertNull(parser.parseCommandUrl("mraid://open"));
        // allowOrientationChange alone is not enough for setOrientationProperties.
        assertNull(parser.parseCommandUrl("mraid://setOrientationProperties?allowOrientationChange=true"));
        // allowOffScreen does not match allowOffscreen, so the required parameter counts as
        // missing and the result is null.
        assertNull(parser.parseCommandUrl("mraid://setResizeProperties?width=320&height=50&offsetX=0&offsetY=10"
                + "&customClosePosition=top-right&allowOffScreen=true"));
    }

    @Test
    public void paramTypeTellsTheCommandGroupsApart() {
        assertTrue(MraidConstants.ParamType.isNoParam("close"));
        assertTrue(MraidConstants.ParamType.isStringParam("useCustomClose"));
        assertTrue(MraidConstants.ParamType.isMapParam("setResizeProperties"));
        assertFalse(MraidConstants.ParamType.isMapParam("open"));
    }
}
