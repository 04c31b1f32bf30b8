// Stand-in for the IGAWorks SDK, which no registry here serves: there is no offerwall here, so
// opening it is logged with the user it was opened for.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.util.Log;

import com.igaworks.IgawCommon;

public class IgawAdpopcorn {

    public static void openOfferWall(Context context) {
        Log.i("IgawAdpopcorn", "offerwall opened for " + IgawCommon.getUserId());
    }
}
