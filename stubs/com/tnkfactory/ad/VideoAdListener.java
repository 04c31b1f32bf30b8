// Stand-in for the Tnk ad SDK, which no registry here serves.
package com.tnkfactory.ad;

public interface VideoAdListener {
    void onShow();
    void onLoad();
    void onFailure(int code);
    void onClose(int code);
    void onVideoCompleted(boolean rewarded);
}
