/*
 * Checks offersPointCheck, which reports each offerwall's pending points to the listener as a
 * count and a type tag. Tnk points come out summed in one report, AdPOPcorn rewards one report
 * each, and a check with nothing pending reports nothing. Only the listener from the latest check
 * hears, and a failed reward answer passes nothing on. Points are credited under the Base64 of the
 * device UUID.
 */
package com.seltadex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.igaworks.IgawCommon;
import com.igaworks.interfaces.IgawRewardItem;
import com.seltadex.common.RFBase64;
import com.seltadex.common.Utils;
import com.tnkfactory.ad.TnkSession;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RFOfferwallStaticTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * The type tag is appended to the count, so 50 Tnk points read as 50[Tnk].
     */
    private final RFOfferwallStatic.OnRFOfferwallListener listener = (point, type) -> heard.add(point + type);

    private String launchAndGetUser() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        String uuid = Utils.getDeviceUUID(activity);
        String user = RFBase64.encode(uuid);
        // Decoding the user id gives back the UUID, so the id is exactly its Base64 form.
        assertEquals(uuid, new String(Base64.decode(user, Base64.DEFAULT)));
        // A second call returns the stored UUID rather than making a new one.
        assertEquals(uuid, Utils.getDeviceUUID(activity));
        return user;
    }

    @Test
    public void tnkPointsAreWithdrawnWholeAndZeroIsDropped() {
        String user = launchAndGetUser();
        TnkSession.creditPoints(user, 30);
        TnkSession.creditPoints(user, 20);

        RFOfferwallStatic.offersPointCheck(listener);
        // The first check takes out all 50 at once; the second finds zero and reports nothing.
        RFOfferwallStatic.offersPointCheck(listener);

        assertEquals(List.of("50[Tnk]"), heard);
    }

    @Test
    public void adpopcornRewardsAreHandedOnAndSettled() {
        String user = launchAndGetUser();
        IgawCommon.creditReward(user, "r1", 5);
        IgawCommon.creditReward(user, "r2", 7);

        RFOfferwallStatic.offersPointCheck(listener);
        // Each reward is reported on its own and settled, so the second check finds none left.
        RFOfferwallStatic.offersPointCheck(listener);

        assertEquals(List.of("5[AdPOPcorn]", "7[AdPOPcorn]"), heard);
    }

    @Test
    public void onlyTheLatestListenerHearsAndAFailedAnswerHandsOnNothing() {
        String user = launchAndGetUser();
        List<String> earlier = new ArrayList<>();
        // This listener is replaced by the next call before any points arrive, so it never hears.
        RFOfferwallStatic.offersPointCheck((point, type) -> earlier.add(type));
        RFOfferwallStatic.offersPointCheck(listener);
        TnkSession.creditPoints(user, 4);
        RFOfferwallStatic.offersPointCheck(listener);

        IgawRewardItem item = new IgawRewardItem() {
            public int getRewardQuantity() {
                return 9;
            }

            public void didGiveRewardItem() {
                heard.add("settled");
            }
        };
        // A false first argument passes nothing on and leaves didGiveRewardItem uncalled, so
        // neither 9 nor settled is heard.
        RFOfferwallStatic.mRFAdpopcorn.onGetRewardInfo(false, "r3", new IgawRewardItem[] { item });

        assertTrue(earlier.isEmpty());
        assertEquals(List.of("4[Tnk]"), heard);
    }
}
