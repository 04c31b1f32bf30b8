package com.seltadex.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class RFBase64 {

	/**
	 * Base64 of the text's UTF-8 bytes, on one line.
	 */
	public static String encode(String text) {
		// NO_WRAP leaves out the line breaks that the default flag inserts every 76 characters.
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
