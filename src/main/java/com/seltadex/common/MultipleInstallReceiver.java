/*
 * Forwards every broadcast this receiver gets, with the same context and intent, first to a new
 * IgawReceiver and then to a new TnkReceiver.
 */
package com.seltadex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igaworks.IgawReceiver;
import com.tnkfactory.ad.TnkReceiver;

public class MultipleInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new IgawReceiver().onReceive(context, intent);
		
		new TnkReceiver().onReceive(context, intent);
	}

}
