// Stand-in for the Tnk ad SDK, which no registry here serves.
package com.tnkfactory.ad;

import android.content.Context;

public interface ServiceCallback {
    void onReturn(Context context, Object retObj);
}
