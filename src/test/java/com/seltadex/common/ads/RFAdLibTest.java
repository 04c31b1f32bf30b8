/*
 * Checks that the banner wrapper fills its ad container on resume and brings the layout back above
 * other content. It checks that a requested show takes effect 100 ms later, that pause empties the
 * container, and that after destroy a resume puts no ad back.
 */
package com.seltadex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RFAdLibTest {

    @Test
    public void bannerIsShownAndFollowsTheLifecycle() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create().start();
        AppActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's layout is the content's first child, and the banner's container is that
        // layout's first child.
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        ViewGroup container = (ViewGroup) layout.getChildAt(0);
        // A stray view laid over the layout, so the later check proves resume moves the layout to
        // the front.
        content.addView(new View(activity));

        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        // The last child of content is drawn on top, so the layout is in front again.
        assertSame(layout, content.getChildAt(content.getChildCount() - 1));

        RFAdLib adLib = activity.mRFAdLib;
        layout.setVisibility(View.GONE);
        adLib.show();
        // At 99 ms the show has not happened; one more millisecond, 100 ms in all, sets the flag
        // and makes the layout visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(adLib._isShow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(adLib._isShow);
        assertEquals(View.VISIBLE, layout.getVisibility());

        controller.pause();
        assertEquals(0, container.getChildCount());
        controller.stop().destroy();
        // Once destroyed, a resume no longer puts an ad into the container.
        adLib.onResume();
        assertEquals(0, container.getChildCount());
    }
}
