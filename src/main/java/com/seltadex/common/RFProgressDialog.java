/*
 * Builds and shows a progress dialog styled with R.style.NewDialog whose content is a single
 * ProgressBar spinner. Every shorter show overload delegates to the six-argument one, filling in
 * an empty title and message, non-cancelable, and null listeners. That method creates the dialog,
 * applies the show listener, title, cancel flag and cancel listener, adds the spinner and shows
 * it. It then returns the dialog so the caller can dismiss it later.
 */
package com.seltadex.common;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.seltadex.becamegod.R;

public class RFProgressDialog extends Dialog {

	public static RFProgressDialog show(Context context) {
		return show(context, "", "", false, null, null);
	}

	public static RFProgressDialog show(Context context, OnShowListener onShowListener) {
		return show(context, "", "", false, null, onShowListener);
	}

	public static RFProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return show(context, title, message, false, null, null);
	}

	public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable) {
		return show(context, title, message, cancelable, null, null);
	}

	public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
		return show(context, title, message, cancelable, cancelListener, null);
	}

	public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable, OnCancelListener cancelListener, OnShowListener onShowListener) {

		RFProgressDialog dialog = new RFProgressDialog(context);
		// The show listener is set before show() below so it fires for this first display; a null
		// listener is passed straight through.
		dialog.setOnShowListener(onShowListener);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);

		// The spinner is added as content with WRAP_CONTENT in both directions, so the dialog
		// takes the spinner's size.
		ProgressBar progressBar = new ProgressBar(context);
		dialog.addContentView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
		return dialog;
	}

	public RFProgressDialog(Context context) {
		super(context, R.style.NewDialog);
	}

}
