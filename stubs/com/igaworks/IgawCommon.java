// Stand-in for the IGAWorks SDK, which no registry here serves: sessions are logged, and rewards
// pending for the user (none, unless a test credits one) come back to the reward listener until
// each is settled.
package com.igaworks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.util.ArrayList;
import java.util.List;

public class IgawCommon {
    private static final String TAG = "IgawCommon";
    private static final List<Reward> pending = new ArrayList<>();
    private static String userId;
    private static IgawRewardItemEventListener rewardListener;

    private static class Reward implements IgawRewardItem {
        final String userId;
        final String rewardKey;
        final int quantity;

        Reward(String userId, String rewardKey, int quantity) {
            this.userId = userId;
            this.rewardKey = rewardKey;
            this.quantity = quantity;
        }

        @Override
        public int getRewardQuantity() {
            return quantity;
        }

        @Override
        public void didGiveRewardItem() {
            boolean settled = pending.remove(this);
            if (rewardListener != null) {
                rewardListener.onDidGiveRewardItemResult(settled, settled ? "settled" : "already settled", 0, rewardKey);
            }
        }
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void startSession(Activity activity) {
        Log.i(TAG, "session started for " + userId);
    }

    public static void endSession() {
        Log.i(TAG, "session ended");
    }

    public static void setClientRewardEventListener(IgawRewardItemEventListener listener) {
        rewardListener = listener;
        for (Reward reward : new ArrayList<>(pending)) {
            if (listener != null && reward.userId.equals(userId)) {
                listener.onGetRewardInfo(true, reward.rewardKey, new IgawRewardItem[] { reward });
            }
        }
    }

    /**
     * A test's own call: an advertiser credits the user a reward, pending until it is settled.
     */
    public static void creditReward(String userId, String rewardKey, int quantity) {
        pending.add(new Reward(userId, rewardKey, quantity));
    }
}
