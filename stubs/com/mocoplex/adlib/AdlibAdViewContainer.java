// Stand-in for the Adlib ad SDK, which no registry here serves: the view group that holds the banner.
package com.mocoplex.adlib;

import android.content.Context;
import android.widget.FrameLayout;

public class AdlibAdViewContainer extends FrameLayout {

    public AdlibAdViewContainer(Context context) {
        super(context);
    }
}
