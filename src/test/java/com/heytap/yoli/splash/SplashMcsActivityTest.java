package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The push and deep link splashes unwrap the link carried in realDeepLink and hand it to the main tab screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashMcsActivityTest {

    private static void opensTheCarriedLink(Class<? extends Activity> splashClass) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Uri carried = Uri.parse("yoli://main?tab=film");
        Uri link = Uri.parse("yoli://main?realDeepLink=" + Uri.encode(carried.toString()));
        Activity splash = Robolectric.buildActivity(splashClass, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.heytap.yoli.maintabact.MainTabActivity", next.getComponent().getClassName());
        assertEquals(carried, next.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mcsSplashOpensTheCarriedLink() {
        opensTheCarriedLink(SplashMcsActivity.class);
    }

    @Test
    public void lightSplashOpensTheCarriedLink() {
        opensTheCarriedLink(SplashLightActivity.class);
    }
}
