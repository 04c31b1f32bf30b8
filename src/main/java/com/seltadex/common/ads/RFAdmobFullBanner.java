/*
 * Loads one interstitial as soon as it is constructed and relays its load, failure and close
 * events to an optional OnRFAdmobFullBannerListener. show() displays the ad only if it has
 * finished loading; otherwise it reports onShowFail. Nothing here requests another ad after one is
 * shown or fails, so each instance loads once. The context must be an Activity, because init casts
 * it.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RFAdmobFullBanner{
	// AD UNIT ID 전면 배너
	private final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	// 전면 배너 광고
	private InterstitialAd mAdmobInterstitial;
	private Context mContext;
	// 이벤트 리스터
	private OnRFAdmobFullBannerListener mOnRFAdmobFullBannerListener;

	public interface OnRFAdmobFullBannerListener {
		public void onAdLoaded();
		public void onAdFailedToLoad();
		public void onShowFail();
		public void onClose();
	}

	/**
	 * Events that arrive before a listener is set are dropped, because every callback checks for
	 * null.
	 */
	public void setOnRFAdmobFullBannerListener(OnRFAdmobFullBannerListener onRFAdmobFullBannerListener) {
		mOnRFAdmobFullBannerListener = onRFAdmobFullBannerListener;
	}

	public RFAdmobFullBanner(Context context) {
		mContext = context;
		init();
	}

	private void init() {
		mAdmobInterstitial = new InterstitialAd((Activity) mContext);
		mAdmobInterstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
		AdListener adListener = new AdListener() {
	        @Override
	        public void onAdLoaded() {
				if (mOnRFAdmobFullBannerListener != null) {
					mOnRFAdmobFullBannerListener.onAdLoaded();
				}
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode) {
				// The error code is not passed on; listeners only learn that loading failed.
				if (mOnRFAdmobFullBannerListener != null) {
					mOnRFAdmobFullBannerListener.onAdFailedToLoad();
				}
	        }

	        @Override
	        public void onAdClosed() {
				if (mOnRFAdmobFullBannerListener != null) {
					mOnRFAdmobFullBannerListener.onClose();
				}
	        }
	    };
	    mAdmobInterstitial.setAdListener(adListener);
		// Loading starts inside the constructor, so a listener set afterwards can miss onAdLoaded
		// if the load finishes first.
		mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
	}

	public void show() {
		// When the ad is not loaded, onShowFail replaces the display and no new load is started.
		if (mAdmobInterstitial.isLoaded()) {
			mAdmobInterstitial.show();
		} else {
			if (mOnRFAdmobFullBannerListener != null) {
				mOnRFAdmobFullBannerListener.onShowFail();
			}
		}
	}
}
