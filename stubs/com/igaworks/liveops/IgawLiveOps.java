// Stand-in for the IGAWorks SDK, which no registry here serves: client pushes are posted at once as
// local notifications, and none while the service is disabled.
package com.igaworks.liveops;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class IgawLiveOps {
    private static final String CHANNEL = "liveops";
    private static boolean enabled = true;

    public static void initialize(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "LiveOps", NotificationManager.IMPORTANCE_DEFAULT));
    }

    // Server pushes are not fetched here.
    public static void resume(Context context) {
    }

    public static void enableService(Context context, boolean enable) {
        enabled = enable;
    }

    public static void setNormalClientPushEvent(Context context, long tag, String message, int badge, boolean vibrate) {
        post(context, tag, builder(context, badge, vibrate).setContentText(message));
    }

    public static void setBigTextClientPushEvent(Context context, long tag, String contentTitle, String contentText, String tickerText, String message, int badge, boolean vibrate) {
        post(context, tag, builder(context, badge, vibrate).setContentTitle(contentTitle).setContentText(contentText)
                .setTicker(tickerText).setStyle(new Notification.BigTextStyle().bigText(message)));
    }

    private static Notification.Builder builder(Context context, int badge, boolean vibrate) {
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setNumber(badge);
        if (vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        return builder;
    }

    private static void post(Context context, long tag, Notification.Builder builder) {
        if (enabled) {
            context.getSystemService(NotificationManager.class).notify((int) tag, builder.build());
        }
    }
}
