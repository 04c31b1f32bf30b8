/*
 * Process-wide holder for one rewarded video ad, reached through getInstance(). init(Context) must
 * be called first: it initializes MobileAds, takes the rewarded video instance, registers this
 * object as its listener and starts the first load. The two show methods differ only in the
 * mIsDirect flag they set, which onRewarded later reads to choose onRewardedDirect or
 * onRewarded(amount). When no ad is ready, a show method shows a toast, starts another load and
 * reports onFailLoad. After every close another load starts, so the next show can succeed.
 */
package com.seltadex.common.ads;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.seltadex.common.RFEnvironment;

public class RFAdmobRewardedVideo implements RewardedVideoAdListener {
	// AD UNIT ID, APP ID
	private final String AD_UNIT_ID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
	private final String APP_ID = "YOUR_ADMOB_APP_ID";
	private Context mContext;
	// 이벤트 리스터
	private OnRFAdmobRewardedVideoListener mOnRFAdmobRewardedVideoListener;
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Set by the most recent show call and read when the reward arrives; another show call before
	 * the reward changes which callback fires.
	 */
	private boolean mIsDirect = false;

	public interface OnRFAdmobRewardedVideoListener {
		public void onFailLoad();
		public void onFail(int errorCode);
		public void onClose();
		public void onRewarded(int amount);
		public void onRewardedDirect();
	}

	public void setOnRFAdmobRewardedVideoListener(OnRFAdmobRewardedVideoListener onRFAdmobRewardedVideoListener) {
		mOnRFAdmobRewardedVideoListener = onRFAdmobRewardedVideoListener;
	}

	/**
	 * Declared volatile so the double-checked lookup in getInstance sees a fully built instance
	 * across threads.
	 */
	private volatile static RFAdmobRewardedVideo singleton = null;
	/***
	 * Get singleton instance of RFAdmobRewardedVideo
	 * 
	 * @return a singleton instance
	 */
	public static RFAdmobRewardedVideo getInstance() {
		if (singleton == null) {
			synchronized (RFEnvironment.class) {
				if (singleton == null) {
					singleton = new RFAdmobRewardedVideo();
				}
			}
		}
		return singleton;
	}
	/**
	 * Only clears the reference; the ad and its listener registration stay as they are, and the
	 * next getInstance builds a new object that needs init again.
	 */
	public static void releaseInstance() {
		if (singleton != null) {
			singleton = null;
		}
	}

	public RFAdmobRewardedVideo() {
	}

	public void init(Context context) {
		mContext = context;
		MobileAds.initialize(mContext, APP_ID);
		// Use an activity context to get the rewarded video instance.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	public void showRewardedVideo() {
		mIsDirect = false;
		// mRewardedVideoAd is set only in init, so either show method requires init to have run.
		if (mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		} else {
			Toast.makeText(mContext, "동영상 광고를 로드중입니다. 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			loadRewardedVideoAd();
			if (mOnRFAdmobRewardedVideoListener != null) {
				mOnRFAdmobRewardedVideoListener.onFailLoad();
			}
		}
	}

	public void showRewardedVideoDirect() {
		mIsDirect = true;
		if (mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		} else {
			Toast.makeText(mContext, "동영상 광고를 로드중입니다. 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			loadRewardedVideoAd();
			if (mOnRFAdmobRewardedVideoListener != null) {
				mOnRFAdmobRewardedVideoListener.onFailLoad();
			}
		}
	}

	public void onPause() {
		// Pause and resume are skipped when init has not run yet.
		if (mRewardedVideoAd != null) {
			mRewardedVideoAd.pause(mContext);
		}
	}

	public void onResume() {
		if (mRewardedVideoAd != null) {
			mRewardedVideoAd.resume(mContext);
		}
	}
	@Override
	public void onRewardedVideoAdLoaded() {
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		if (mOnRFAdmobRewardedVideoListener != null) {
			// errorCode passes through unchanged. No retry happens here, so after a failed load
			// the next attempt comes from a show call or a close.
			mOnRFAdmobRewardedVideoListener.onFail(errorCode);
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Reloading happens before the listener is told, so a new ad is already on its way when
		// onClose runs.
		loadRewardedVideoAd();
		if (mOnRFAdmobRewardedVideoListener != null) {
			mOnRFAdmobRewardedVideoListener.onClose();
		}
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// After showRewardedVideoDirect the listener gets onRewardedDirect with no amount; after
		// showRewardedVideo a reward of 10 arrives as onRewarded(10).
		if (mIsDirect) {
			if (mOnRFAdmobRewardedVideoListener != null) {
				mOnRFAdmobRewardedVideoListener.onRewardedDirect();
			}
		} else {
			if (mOnRFAdmobRewardedVideoListener != null) {
				mOnRFAdmobRewardedVideoListener.onRewarded(reward.getAmount());
			}
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

	public void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
	}
}
