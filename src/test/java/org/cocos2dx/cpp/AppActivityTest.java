/*
 * Checks the activity end to end. It checks that the app's launch intent resolves to it, that
 * setup builds the banner container and all four wrappers, and that pausing ends and resuming
 * restarts the session, read from the IgawCommon log tag. It also checks that one install-referrer
 * broadcast reaches both the igaworks and tnkad receivers, each storing the referrer in its own
 * preferences.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.seltadex.common.ads.RFOfferwallStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchCreatesTheWrappers() {
        // The manifest must name AppActivity as the package's launcher for this intent to resolve.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.seltadex.becamegod");
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout layout = (LinearLayout) content.getChildAt(0);
        // The banner wrapper put its ad container first in the content layout.
        assertTrue(layout.getChildAt(0) instanceof AdlibAdViewContainer);
        assertNotNull(activity.mRFAdLib);
        assertNotNull(activity.mRFAdmobFullBanner);
        assertNotNull(RFOfferwallStatic.mRFTnk);
        assertNotNull(RFOfferwallStatic.mRFAdpopcorn);
    }

    @Test
    public void pauseEndsTheSessionAndResumeStartsItAgain() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        // Creating the activity already starts a session, before any resume.
        assertEquals("session started", lastSessionLog());
        controller.start().resume().pause();
        // Pause ends the session; the following resume starts a new one.
        assertEquals("session ended", lastSessionLog());
        controller.resume();
        assertEquals("session started", lastSessionLog());
    }

    private static String lastSessionLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IgawCommon");
        // Removes everything from " for " onward, leaving only "session started" or "session
        // ended".
        return logs.get(logs.size() - 1).msg.replaceAll(" for .*", "");
    }

    @Test
    public void installReferrerReachesBothSdkReceivers() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Sent to this package only, so just the app's own receivers get it.
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(activity.getPackageName()).putExtra("referrer", "utm_source=test"));
        // Idling delivers the broadcast to the receivers before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=test", activity.getSharedPreferences("igaworks", 0).getString("referrer", null));
        assertEquals("utm_source=test", activity.getSharedPreferences("tnkad", 0).getString("referrer", null));
    }
}
