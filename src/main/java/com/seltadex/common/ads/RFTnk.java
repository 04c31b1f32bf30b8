/*
 * Connects the Tnk offer wall and video ads to the device-based user name. pointCheck runs on the
 * UI thread: it calls TnkSession.requestPayForInstalls, and when that returns it withdraws points
 * and hands the amount to the listener tagged "[Tnk]". Video ads use the fixed placement
 * "intro_video"; showVideoAd plays one if it is ready, and otherwise starts preparing one and
 * returns false. setTnkStyleFull sets the wall's header, item and detail colors and tag images.
 * The context must be an Activity, because several methods cast it.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.seltadex.becamegod.R;
import com.seltadex.common.RFBase64;
import com.seltadex.common.RFLog;
import com.seltadex.common.Utils;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;
import com.tnkfactory.ad.VideoAdListener;

public class RFTnk {

	public interface OnRFTnkListener {
		public void onSuccess(int point, String type);
	}

	private Context mContext;
	private OnRFTnkListener mOnRFTnkListener;

	public RFTnk(Context context, OnRFTnkListener onRFTnkListener) {
		mContext = context;
		mOnRFTnkListener = onRFTnkListener;
		// Uses the same encoded device UUID that RFAdpopcorn sets as its user id.
		TnkSession.setUserName(mContext, RFBase64.encode(Utils.getDeviceUUID(mContext)));
	}

	public void videoAdInit() {
		// The listener only writes each event to RFLog; nothing here reports video results to
		// callers.
		TnkSession.prepareVideoAd((Activity) mContext, "intro_video", new VideoAdListener() {
			@Override
			public void onShow() {
				RFLog.writeLog("Video onShow");
			}

			@Override
			public void onLoad() {
				RFLog.writeLog("Video onLoad");
			}

			@Override
			public void onFailure(int code) {
				RFLog.writeLog("Video onFailure : " + code);
			}

			@Override
			public void onClose(int code) {
				RFLog.writeLog("Video onClose : " + code);
			}

			@Override
			public void onVideoCompleted(boolean rewarded) {
				RFLog.writeLog("Video onVideoCompleted" + rewarded);
			}
		}, true);
	}

	public boolean hasVideoAd() {
		return TnkSession.hasVideoAd(mContext, "intro_video");
	}

	public boolean showVideoAd() {
		boolean ret = false;
		// With nothing ready, the first call returns false and starts preparation; a later call
		// after loading shows the ad and returns true.
		if (hasVideoAd()) {
			TnkSession.showVideoAd((Activity)mContext, "intro_video");
			ret = true;
		} else {
			videoAdInit();
		}
		RFLog.writeLog("Video showVideoAd : " + ret);
		return ret;
	}

	public void onResum() {
		// Resuming polls for offer-wall points through pointCheck.
		pointCheck();
	}
	
	public void onPause() {
	
	}

	public void pointCheck() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The result of requestPayForInstalls is ignored; its return only triggers the
				// withdrawal, so points are read after that request completes.
				TnkSession.requestPayForInstalls(mContext, false, new ServiceCallback() {
					@Override
					public void onReturn(Context context, Object retObj) {
						tnkPoint();
					}
				});

			}
		});

	}

	private void tnkPoint() {
		TnkSession.withdrawPoints(mContext, "포인트 인출. 게임 돈 으로 전환.", false, new ServiceCallback() {
			@Override
			public void onReturn(Context context, Object retObj) {
				// retObj is cast straight to int, so it must be an Integer. A result of 0 still
				// reaches the listener, and RFOfferwallStatic drops it.
				int point = (int)retObj;
				if (mOnRFTnkListener != null) {
					mOnRFTnkListener.onSuccess(point, "[Tnk]");
				}
			}
		});

	}

	public void setTnkStyleFull() {
		TnkStyle.clear();

		TnkStyle.AdWall.Header.backgroundColor = Color.BLACK;
		TnkStyle.AdWall.Header.textColor = Color.WHITE;
		TnkStyle.AdWall.Header.textSize = 22;
		TnkStyle.AdWall.Item.Title.textSize = 14;
		TnkStyle.AdWall.Item.Subtitle.textColor = -30948;
		TnkStyle.AdWall.Item.Subtitle.textSize = 10;
		// Each tag kind uses the same mipmap image and white text in the list item and in the
		// detail body, so changing one look means editing both groups.
		TnkStyle.AdWall.Item.Tag.Free.background = R.mipmap.az_list_bt_free;
		TnkStyle.AdWall.Item.Tag.Free.textColor = Color.WHITE;
		TnkStyle.AdWall.Item.Tag.Paid.background = R.mipmap.az_list_bt_pay;
		TnkStyle.AdWall.Item.Tag.Paid.textColor = Color.WHITE;
		TnkStyle.AdWall.Item.Tag.Web.background = R.mipmap.az_list_bt_web;
		TnkStyle.AdWall.Item.Tag.Web.textColor = Color.WHITE;
		TnkStyle.AdWall.Item.Tag.Confirm.background = R.mipmap.az_list_bt_install;
		TnkStyle.AdWall.Item.Tag.Confirm.textColor = Color.WHITE;
		TnkStyle.AdWall.Detail.Body.Tag.Free.background = R.mipmap.az_list_bt_free;
		TnkStyle.AdWall.Detail.Body.Tag.Free.textColor = Color.WHITE;
		TnkStyle.AdWall.Detail.Body.Tag.Paid.background = R.mipmap.az_list_bt_pay;
		TnkStyle.AdWall.Detail.Body.Tag.Paid.textColor = Color.WHITE;
		TnkStyle.AdWall.Detail.Body.Tag.Web.background = R.mipmap.az_list_bt_web;
		TnkStyle.AdWall.Detail.Body.Tag.Web.textColor = Color.WHITE;
		TnkStyle.AdWall.Detail.Body.Tag.Confirm.background = R.mipmap.az_list_bt_install;
		TnkStyle.AdWall.Detail.Body.Tag.Confirm.textColor = Color.WHITE;
	}
}
