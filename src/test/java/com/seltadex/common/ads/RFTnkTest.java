/*
 * Checks the Tnk wrapper. The first showVideoAd only prepares a video and returns false, the
 * second shows it and uses it up. setTnkStyleFull sets the offerwall's colours, sizes and tag
 * images, so that each tag kind on the list item and the detail body gets a matching image and
 * white text.
 */
package com.seltadex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.seltadex.becamegod.R;
import com.tnkfactory.ad.TnkStyle;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RFTnkTest {

    @Test
    public void showVideoAdPreparesFirstThenShows() {
        Robolectric.buildActivity(AppActivity.class).setup();
        RFTnk tnk = RFOfferwallStatic.mRFTnk;

        // No video is ready yet, so this call prepares one and reports that nothing was shown.
        assertFalse(tnk.showVideoAd());
        assertTrue(tnk.hasVideoAd());
        assertTrue(tnk.showVideoAd());
        // Showing uses the video up, so none is ready afterwards.
        assertFalse(tnk.hasVideoAd());
    }

    @Test
    public void setTnkStyleFullSetsTheOfferwallStyle() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Set to red first, so the check below proves the call overwrites the title colour.
        TnkStyle.AdWall.Item.Title.textColor = Color.RED;

        RFOfferwallStatic.mRFTnk.setTnkStyleFull();

        assertEquals(0, TnkStyle.AdWall.Item.Title.textColor);
        assertEquals(Color.BLACK, TnkStyle.AdWall.Header.backgroundColor);
        assertEquals(22, TnkStyle.AdWall.Header.textSize);
        assertEquals(-30948, TnkStyle.AdWall.Item.Subtitle.textColor);
        TnkStyle.TagStyles[] tagStyles = { TnkStyle.AdWall.Item.Tag, TnkStyle.AdWall.Detail.Body.Tag };
        for (TnkStyle.TagStyles tag : tagStyles) {
            // Free, paid, web and confirm line up in order with the four images below.
            TnkStyle.Style[] styles = { tag.Free, tag.Paid, tag.Web, tag.Confirm };
            int[] images = { R.mipmap.az_list_bt_free, R.mipmap.az_list_bt_pay, R.mipmap.az_list_bt_web, R.mipmap.az_list_bt_install };
            for (int i = 0; i < styles.length; i++) {
                assertEquals(images[i], styles[i].background);
                assertEquals(Color.WHITE, styles[i].textColor);
                // Each image id must also resolve to a real drawable in the app.
                assertNotNull(activity.getDrawable(styles[i].background));
            }
        }
    }
}
