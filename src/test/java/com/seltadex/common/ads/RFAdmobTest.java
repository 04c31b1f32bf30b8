/*
 * Checks the interstitial and rewarded-video wrappers against the InterstitialAd and
 * RewardedVideoAd classes in this build, which post each load to the main looper and play each
 * show through at once. The interstitial test reports loaded, then close, then a show failure when
 * no new load has run. The rewarded test covers a normal reward, a show while reloading, a direct
 * show and a load error.
 */
package com.seltadex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RFAdmobTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void interstitialLoadsShowsOnceAndCloses() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A second interstitial wrapper, apart from the one the activity made, so only this one's
        // events are heard.
        RFAdmobFullBanner banner = new RFAdmobFullBanner(activity);
        banner.setOnRFAdmobFullBannerListener(new RFAdmobFullBanner.OnRFAdmobFullBannerListener() {
            public void onAdLoaded() {
                heard.add("loaded");
            }

            public void onAdFailedToLoad() {
                heard.add("failed");
            }

            public void onShowFail() {
                heard.add("showFail");
            }

            public void onClose() {
                heard.add("close");
            }
        });

        // The load is a posted main-thread task, so nothing is loaded until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        banner.show();
        // The first show cleared the loaded flag and no idle has run since, so this show finds no
        // ad and reports showFail.
        banner.show();

        assertEquals(List.of("loaded", "close", "showFail"), heard);
    }

    @Test
    public void rewardedVideoRewardsAndReloads() {
        Robolectric.buildActivity(AppActivity.class).setup();
        RFAdmobRewardedVideo video = RFAdmobRewardedVideo.getInstance();
        video.setOnRFAdmobRewardedVideoListener(new RFAdmobRewardedVideo.OnRFAdmobRewardedVideoListener() {
            public void onFailLoad() {
                heard.add("failLoad");
            }

            public void onFail(int errorCode) {
                heard.add("fail" + errorCode);
            }

            public void onClose() {
                heard.add("close");
            }

            public void onRewarded(int amount) {
                heard.add("rewarded" + amount);
            }

            public void onRewardedDirect() {
                heard.add("direct");
            }
        });

        // The video loaded during activity setup is ready; playing it through rewards one and
        // closes.
        video.showRewardedVideo();
        // The reload after the first show is still queued, so this direct show reports a load
        // failure.
        video.showRewardedVideoDirect();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle a video is ready again; a direct show reports onRewardedDirect rather
        // than the reward amount.
        video.showRewardedVideoDirect();
        // Calling the load-error callback directly passes its code on through onFail, giving
        // fail3.
        video.onRewardedVideoAdFailedToLoad(3);

        assertEquals(List.of("rewarded1", "close", "failLoad", "direct", "close", "fail3"), heard);
        // The latest toast is the message asking the user to try again while the video loads.
        assertEquals("동영상 광고를 로드중입니다. 다시 시도해 주세요.", ShadowToast.getTextOfLatestToast());
    }
}
