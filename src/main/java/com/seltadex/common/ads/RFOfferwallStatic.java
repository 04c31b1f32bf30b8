/*
 * Static hub for the two offer walls. init creates one RFTnk and one RFAdpopcorn with fixed
 * listeners, and both feed offersPointSave. offersPointCheck stores the caller's listener and asks
 * both walls for pending points. Any positive amount is then passed on as onDone(point, type),
 * where type is the source tag.
 */
package com.seltadex.common.ads;

import android.content.Context;

public class RFOfferwallStatic {

	private static Context mContext;
	private static OnRFOfferwallListener mOnRFOfferwallListener;
	public static RFTnk mRFTnk;
	private static final RFTnk.OnRFTnkListener mOnRFTnkListener = new RFTnk.OnRFTnkListener() {
		@Override
	    public void onSuccess(int point, String type) {
			offersPointSave(point, type);
		}

	};

	public static RFAdpopcorn mRFAdpopcorn;
	private static final RFAdpopcorn.OnRFAdpopcornListener mOnRFAdpopcornListener = new RFAdpopcorn.OnRFAdpopcornListener() {
		@Override
		public void onSuccess(int point, String type) {
			offersPointSave(point, type);
		}

	};

	public interface OnRFOfferwallListener {
		public void onDone(int point, String type);
	}

	public static void init(Context context) {
		mContext = context;
		mRFTnk = new RFTnk(mContext, mOnRFTnkListener);
		mRFAdpopcorn = new RFAdpopcorn(context, mOnRFAdpopcornListener);
	}

	public static void offersPointCheck(OnRFOfferwallListener onRFOfferwallListener) {
		// Only the latest listener is kept, replacing any earlier one; points that arrive before
		// the first call are dropped.
		mOnRFOfferwallListener = onRFOfferwallListener;
		if (mRFTnk != null) {
			mRFTnk.pointCheck();
		}
		if (mRFAdpopcorn != null) {
			mRFAdpopcorn.pointCheck();
		}
	}

	private static void offersPointSave(int point, String type) {
		// Zero or negative amounts, such as a withdrawal of 0 points, never reach the listener.
		if (point > 0) {
			if (mOnRFOfferwallListener != null) {
				mOnRFOfferwallListener.onDone(point, type);
			}
		}
	}
}
