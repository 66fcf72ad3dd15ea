package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import app.pref.PrefsHelper;

/**
 * A deep link opened through the light splash (under the manifest's App, on a cold start after the
 * privacy statement was agreed) skips the transparent push layout and goes straight to the main tab
 * screen with the link, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLightActivityTest {

    @Before
    public void freshProcess() {
        // as AppStartTest: frames come as the clock moves
        ShadowChoreographer.setPaused(true);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree");
    }

    @Test
    public void deepLinkOpensTheMainTabScreenWithoutThePushLayout() {
        Uri link = Uri.parse("yoli://main?tab=film");
        Intent open = new Intent(Intent.ACTION_VIEW, link);
        SplashLightActivity splash = Robolectric.buildActivity(SplashLightActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(splash.findViewById(com.heytap.yoli.R.id.view_splash_mask));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.heytap.yoli.maintabact.MainTabActivity", next.getComponent().getClassName());
        // the link as the app's route table resolves it, its query kept
        assertEquals("film", next.getData().getQueryParameter("tab"));
        assertTrue(next.getBooleanExtra("from_mcs_bridge", false));
        assertTrue(splash.isFinishing());
    }
}
