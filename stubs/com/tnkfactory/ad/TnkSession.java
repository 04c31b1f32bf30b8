// Stand-in for the Tnk ad SDK, which no registry here serves: a prepared video is a blank one that
// plays through at once, there are no installs to settle, and a user's point balance is 0 unless a
// test credits points.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TnkSession {
    private static final Map<String, VideoAdListener> readyVideos = new HashMap<>();
    private static final Map<String, Integer> balances = new HashMap<>();
    private static String userName;

    public static void setUserName(Context context, String name) {
        userName = name;
    }

    public static void prepareVideoAd(Activity activity, String placement, VideoAdListener listener, boolean repeat) {
        readyVideos.put(placement, listener);
        listener.onLoad();
    }

    public static boolean hasVideoAd(Context context, String placement) {
        return readyVideos.containsKey(placement);
    }

    public static void showVideoAd(Activity activity, String placement) {
        VideoAdListener listener = readyVideos.remove(placement);
        if (listener != null) {
            listener.onShow();
            listener.onVideoCompleted(true);
            listener.onClose(0);
        }
    }

    public static void requestPayForInstalls(Context context, boolean showProgress, ServiceCallback callback) {
        callback.onReturn(context, new Object[0]);
    }

    /**
     * Withdraws the user's whole balance.
     */
    public static void withdrawPoints(Context context, String description, boolean showProgress, ServiceCallback callback) {
        Integer points = balances.remove(userName);
        callback.onReturn(context, points == null ? 0 : points);
    }

    /**
     * A test's own call: an advertiser credits the user points.
     */
    public static void creditPoints(String user, int points) {
        balances.merge(user, points, Integer::sum);
    }
}
