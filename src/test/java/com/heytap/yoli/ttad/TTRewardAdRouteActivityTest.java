package com.heytap.yoli.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;

/** The reward-ad route screen: when the ad SDK has no ad, the user is told and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TTRewardAdRouteActivityTest {

    @Test
    public void noRewardAdShowsFailureAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        TTRewardAdRouteActivity screen = Robolectric.buildActivity(TTRewardAdRouteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.ad_loadding_reward_fail), ShadowToast.getTextOfLatestToast());
    }
}
