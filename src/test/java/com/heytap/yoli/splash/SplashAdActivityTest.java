package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** A hot splash ad opens the ad splash through the splash service; with no ad loaded it closes, back to the page below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdActivityTest {

    @Test
    public void deepLinkOpensTheAdSplashWhichCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree");

        // A hot splash ad is opened from the app's newest activity.
        Activity root = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRouter.getService(ISplashService.class).openDeepLink(root, "ca");
        Intent opened = shadowOf(root).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), opened.getComponent().getClassName());

        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, opened).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
