// Stand-in for the Adlib ad SDK, which no registry here serves: while resumed, the bound container
// shows a placeholder banner (white AD on a solid orange bar), and the ads handler hears message 1,
// an ad received.
package com.mocoplex.adlib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class AdlibManager {
    private AdlibAdViewContainer container;
    private Handler adsHandler;

    public AdlibManager(String apiKey) {
    }

    public void onCreate(Context context) {
    }

    public void setAdlibTestMode(boolean testMode) {
    }

    public void bindAdsContainer(AdlibAdViewContainer container) {
        this.container = container;
    }

    public void setAdsHandler(Handler handler) {
        adsHandler = handler;
    }

    public void onResume(Context context) {
        if (container == null) {
            return;
        }
        TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFFEF6C00);
        banner.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(banner);
        if (adsHandler != null) {
            adsHandler.sendEmptyMessage(1);
        }
    }

    public void onPause(Context context) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void onDestroy(Context context) {
        onPause(context);
        container = null;
        adsHandler = null;
    }
}
