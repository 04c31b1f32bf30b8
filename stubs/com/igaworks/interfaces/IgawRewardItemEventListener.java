// Stand-in for the IGAWorks SDK, which no registry here serves.
package com.igaworks.interfaces;

public interface IgawRewardItemEventListener {
    void onGetRewardInfo(boolean success, String rewardId, IgawRewardItem[] rewardItems);
    void onDidGiveRewardItemResult(boolean success, String message, int code, String rewardKey);
}
