/*
 * Hosts Adlib banner ads in an AdlibAdViewContainer appended to a caller-supplied LinearLayout,
 * and passes the host screen's onResume, onPause and onDestroy on to the AdlibManager. The
 * constructor does all setup in order: it creates the manager, registers two view classes by
 * platform key, binds and attaches the container, then installs a handler that re-raises the
 * layout when the manager sends message 1. show() later makes the layout visible. The Context must
 * be an Activity, because show() and the handler cast it to run work on the UI thread.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibConfig;
import com.mocoplex.adlib.AdlibManager;

public class RFAdLib {
	private String ADLIB_API_KEY = "YOUR_ADLIB_API_KEY";
	private boolean ADLIB_TEST_MODE = false;

	public AdlibManager _amanager;
	private AdlibAdViewContainer _avc = null;
	public boolean _isShow = false;
	private Context mContext;
	private LinearLayout _linearLayout;

	public RFAdLib(Context context, LinearLayout linearLayout) {
		mContext = context;

		_linearLayout = linearLayout;

		_amanager = new AdlibManager(ADLIB_API_KEY);
		_amanager.onCreate(context);

		_amanager.setAdlibTestMode(ADLIB_TEST_MODE);

		// initAds runs before bindAdsContainer, so the platform class names are registered by the
		// time the container is bound.
		initAds();

		_avc = new AdlibAdViewContainer(context);
		// The container fills the layout's width and takes its own height.
		_avc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		_amanager.bindAdsContainer(_avc);
		linearLayout.addView(_avc);

		_amanager.setAdsHandler(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				try {
					// Only what == 1 does anything; -1 is accepted and ignored. Any exception
					// thrown while re-raising the layout is swallowed inside the handler.
					switch (msg.what) {
					case -1:
						break;
					case 1:
						invalidate();
						break;
					}
				} catch (Exception e) {
				}
			}

		});
	}

	private void initAds() {
		// Platform keys map to class names given as strings, so renaming or moving those classes
		// breaks the binding with no compile error.
		AdlibConfig.getInstance().bindPlatform("ADAM", "com.seltadex.common.ads.SubAdlibAdViewAdam");
		AdlibConfig.getInstance().bindPlatform("ADMOB", "com.seltadex.common.ads.SubAdlibAdViewAdmob");

	}

	public void show() {
		// Does nothing when no layout was given. Otherwise it waits 100 ms on a Handler tied to
		// the calling thread's Looper, then switches to the UI thread to show the layout and set
		// _isShow.
		if (_linearLayout != null) {

			new Handler().postDelayed(new Runnable() {
				public void run() {
					((Activity) mContext).runOnUiThread(new Runnable() {
						public void run() {
							_linearLayout.setVisibility(View.VISIBLE);
							_linearLayout.bringToFront();
							_linearLayout.invalidate();
							_isShow = true;
						}
					});
				}
			}, 100);
		}
	}

	private void invalidate() {
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Raises the layout above its siblings and requests a redraw, posted to the UI
				// thread through mContext cast to Activity.
				_linearLayout.bringToFront();
				_linearLayout.invalidate();
			}

		});
	}

	public void onResume() {
		// Each lifecycle call is skipped if the manager is null, and otherwise receives the same
		// context the manager was created with.
		if (_amanager != null) {
			_amanager.onResume(mContext);
		}
	}

	public void onPause() {
		if (_amanager != null) {
			_amanager.onPause(mContext);
		}
	}

	public void onDestroy() {
		if (_amanager != null) {
			_amanager.onDestroy(mContext);
		}
	}

}
