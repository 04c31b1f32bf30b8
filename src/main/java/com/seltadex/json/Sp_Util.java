package com.seltadex.json;

import org.json.JSONObject;

public class Sp_Util {

	/**
	 * The key's value as text, or the fallback when the key is missing or null.
	 */
	public static String getJsonString(JSONObject jsonObject, String key, String fallback) {
		// isNull also catches a JSON null, which optString would hand back as the text null.
		return jsonObject.isNull(key) ? fallback : jsonObject.optString(key, fallback);
	}
}
