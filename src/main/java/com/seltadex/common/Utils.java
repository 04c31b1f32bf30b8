package com.seltadex.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.UUID;

public class Utils {

	/**
	 * A UUID made on the first call and kept in the app's preferences, so every later call gives
	 * the same one.
	 */
	public static String getDeviceUUID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// apply() updates the in-memory copy at once and writes to disk later, so the next
			// call already sees this UUID.
			prefs.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	/**
	 * Opens the url in the browser; newTask is needed when the context is not an Activity.
	 */
	public static void startWeb(Context context, String url, boolean newTask) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Throws ActivityNotFoundException when no installed app handles the url.
		context.startActivity(intent);
	}
}
