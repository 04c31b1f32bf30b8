/*
 * Sets up the Igaw SDK classes for one AppActivity; the constructor sets the user id, initializes
 * IgawLiveOps, starts a session and enables push. It opens the Adpopcorn offer wall, schedules
 * client push messages, and turns a LiveOps deep-link extra into a store or web page launch. Once
 * pointCheck registers this object, it reports each reward item's quantity to the listener tagged
 * "[AdPOPcorn]" and then confirms the item to the SDK. onResume and onPause bracket the SDK
 * session and follow the activity lifecycle.
 */
package com.seltadex.common.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;
import com.igaworks.liveops.IgawLiveOps;
import com.seltadex.common.RFBase64;
import com.seltadex.common.Utils;
import com.seltadex.json.Sp_Util;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RFAdpopcorn implements IgawRewardItemEventListener {

	public interface OnRFAdpopcornListener {
		public void onSuccess(int point, String type);
	}

	private Context mContext;
	private OnRFAdpopcornListener mOnRFAdpopcornListener;

	public RFAdpopcorn(Context context, OnRFAdpopcornListener onRFAdpopcornListener) {
		mContext = context;
		mOnRFAdpopcornListener = onRFAdpopcornListener;

		// The user id is the device UUID from Utils encoded with RFBase64, the same value RFTnk
		// sets as its user name.
		IgawCommon.setUserId(mContext, RFBase64.encode(Utils.getDeviceUUID(mContext)));

		IgawLiveOps.initialize(mContext);
		// Calling onResume here means constructing the object already starts a session; that is
		// also why the context must be an AppActivity.
		onResume();
		
		IgawLiveOps.enableService(mContext, true);
	}

	/**
	 * Re-delivers the activity's current intent to its own onNewIntent.
	 */
	public void newIntent() {
		((AppActivity) mContext).onNewIntent(((AppActivity) mContext).getIntent());
	}

	public void show() {
		IgawAdpopcorn.openOfferWall(mContext); 
	}

	public void deepPush(Intent intent) {
		// The extra holds a JSON object. For {"market":"a.b.c"} the store details page for a.b.c
		// opens in a new task, and the web value is used only when market is missing or empty. A
		// null, empty or unparsable extra does nothing.
		String deepLink = intent.getStringExtra("com.igaworks.liveops.deepLink");
		if (deepLink != null && !deepLink.equals("")) {
			try {
				JSONObject jo = new JSONObject(deepLink);
				String market = Sp_Util.getJsonString(jo, "market", "");
				String web = Sp_Util.getJsonString(jo, "web", "");

				if (market.equals("") == false) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW);
					myIntent.setData(Uri.parse("market://details?id=" + market));
					myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mContext.startActivity(myIntent);
				} else if (web.equals("") == false) {
					Utils.startWeb(mContext, web, true);
				}

			} catch (JSONException e) {
			}
		}
	}
		
	public void crientBasicPush(Context context, long tag, String message, int badge, boolean vibrate) {
		IgawLiveOps.setNormalClientPushEvent(context, tag, message, badge, vibrate);
	}
	public void crientBigPush(Context context, long tag, String contentTitle, String contentText, String tickerText, String message, int badge, boolean vibrate) {
		IgawLiveOps.setBigTextClientPushEvent(context, tag, contentTitle, contentText, tickerText, message, badge, vibrate);
	}
	public void pushEnable(Context context, boolean enable) {
		IgawLiveOps.enableService(context, enable);
	}
	public void onResume() {
		IgawCommon.startSession((AppActivity)mContext);
		IgawLiveOps.resume(mContext);
    }

	public void onPause() {
		IgawCommon.endSession();
    }

	public void pointCheck() {
		// Registers this object for the reward callback; RFOfferwallStatic calls this from
		// offersPointCheck.
		IgawCommon.setClientRewardEventListener(this);
	}

	@Override
	public void onGetRewardInfo(boolean success, String rewardId, IgawRewardItem[] rewardItems) {
		// A failed lookup is ignored. On success, each item is reported and then marked as given,
		// even when no listener is set. For items of 50 and 100, the listener gets onSuccess(50,
		// ...) and then onSuccess(100, ...).
		if (success) {
			for (IgawRewardItem rewardItem : rewardItems) {
				/* 보상 아이템 처리하는 부분 */
				if (mOnRFAdpopcornListener != null) {
					mOnRFAdpopcornListener.onSuccess(rewardItem.getRewardQuantity(), "[AdPOPcorn]");
				}
				/* 1개 이상의 리워드 아이템을 수령자에게 성공적으로 지급했을 경우*/
				rewardItem.didGiveRewardItem();
			}
		}
	}

	@Override
	public void onDidGiveRewardItemResult(boolean success, String message, int code, String rewardKey) {
	}

}
