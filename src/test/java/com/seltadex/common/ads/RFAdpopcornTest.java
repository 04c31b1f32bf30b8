/*
 * Checks the push and offerwall wrapper: deep links in a push intent open the market page or a web
 * page, and the offerwall opens for the Base64 form of the device UUID. Client pushes post
 * notifications with the given text, counts and titles until push is turned off. A deep link is a
 * JSON object under one intent extra; text that isn't JSON, or a null web value, starts nothing.
 */
package com.seltadex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.seltadex.common.RFBase64;
import com.seltadex.common.Utils;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class RFAdpopcornTest {

    private static Intent deepLink(String json) {
        // The push handler reads the JSON from this extra key.
        return new Intent().putExtra("com.igaworks.liveops.deepLink", json);
    }

    @Test
    public void deepPushOpensTheMarketOrTheWebPage() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // With both keys present the market link wins and the web address is ignored; it opens
        // with new-task and clear-top flags.
        activity.onNewIntent(deepLink("{\"market\":\"some.package\",\"web\":\"http://example.com/\"}"));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=some.package", market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, market.getFlags());

        // newIntent takes no argument and reads the activity's current intent, so the link is set
        // on the activity first.
        activity.setIntent(deepLink("{\"web\":\"http://example.com/page\"}"));
        RFOfferwallStatic.mRFAdpopcorn.newIntent();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://example.com/page", web.getDataString());
        // The web page opens with the new-task flag alone, unlike the market link.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, web.getFlags());

        // Neither text that isn't JSON nor a null web value starts an activity, and neither throws
        // out of onNewIntent.
        activity.onNewIntent(deepLink("not json"));
        activity.onNewIntent(deepLink("{\"web\":null}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showOpensTheOfferwallForTheUser() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        RFOfferwallStatic.mRFAdpopcorn.show();

        // The offerwall user id is the Base64 of the stored device UUID.
        String user = RFBase64.encode(Utils.getDeviceUUID(activity));
        assertEquals("offerwall opened for " + user, ShadowLog.getLogsForTag("IgawAdpopcorn").get(0).msg);
    }

    @Test
    public void clientPushesPostNotificationsWhileEnabled() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RFAdpopcorn adpopcorn = RFOfferwallStatic.mRFAdpopcorn;
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));

        // Arguments are the notification id, text and count; id 1 is read back below.
        adpopcorn.crientBasicPush(activity, 1, "Come back", 3, false);
        adpopcorn.crientBigPush(activity, 2, "Title", "Text", "Ticker", "Long text", 1, true);
        // Turning push off stops the next post, so the third push, id 3, never appears and the
        // count stays at two.
        adpopcorn.pushEnable(activity, false);
        adpopcorn.crientBasicPush(activity, 3, "Not shown", 1, false);

        assertEquals(2, notifications.size());
        Notification basic = notifications.getNotification(1);
        assertEquals("Come back", basic.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, basic.number);
        Notification big = notifications.getNotification(2);
        assertEquals("Title", big.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text", big.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ticker", big.tickerText);
        assertEquals("Long text", big.extras.getString(Notification.EXTRA_BIG_TEXT));
    }
}
