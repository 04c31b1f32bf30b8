/*
 * Sets an empty linear layout as the screen's content, then starts the offerwall wrappers, the
 * rewarded-video singleton, the banner wrapper (which is given that layout) and the interstitial
 * wrapper. Resume and pause reach the offerwall, rewarded-video and banner wrappers but not the
 * interstitial one. Destroy reaches only the banner wrapper.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.seltadex.common.ads.RFAdLib;
import com.seltadex.common.ads.RFAdmobFullBanner;
import com.seltadex.common.ads.RFAdmobRewardedVideo;
import com.seltadex.common.ads.RFOfferwallStatic;

/**
 * The launcher activity: creates the ad, offerwall and push wrappers and hands its lifecycle on to
 * them.
 */
public class AppActivity extends Activity {

	public RFAdLib mRFAdLib;
	public RFAdmobFullBanner mRFAdmobFullBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		setContentView(layout);

		// Must run before onResume, which reads RFOfferwallStatic.mRFTnk and mRFAdpopcorn with no
		// null check.
		RFOfferwallStatic.init(this);
		RFAdmobRewardedVideo.getInstance().init(this);
		// The banner wrapper gets the content layout; its ad container becomes the layout's first
		// child.
		mRFAdLib = new RFAdLib(this, layout);
		mRFAdmobFullBanner = new RFAdmobFullBanner(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RFOfferwallStatic.mRFTnk.onResum();
		RFOfferwallStatic.mRFAdpopcorn.onResume();
		RFAdmobRewardedVideo.getInstance().onResume();
		mRFAdLib.onResume();
	}

	@Override
	protected void onPause() {
		// Wrappers pause before super.onPause, the reverse of onResume, where super runs first.
		RFOfferwallStatic.mRFTnk.onPause();
		RFOfferwallStatic.mRFAdpopcorn.onPause();
		RFAdmobRewardedVideo.getInstance().onPause();
		mRFAdLib.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mRFAdLib.onDestroy();
		super.onDestroy();
	}

	/**
	 * Hands the intent's deep link on to the LiveOps push handler.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		RFOfferwallStatic.mRFAdpopcorn.deepPush(intent);
	}
}
