package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import app.pref.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashActivityTest {

    @Test
    public void handsTheLaunchOverToTheMainTabScreenAndCloses() {
        // a start after the privacy statement was agreed
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree");
        Uri link = Uri.parse("yoli://main?tab=film");
        Intent launch = new Intent(Intent.ACTION_VIEW, link).putExtra("source", "push");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.heytap.yoli.maintabact.MainTabActivity", next.getComponent().getClassName());
        assertEquals(link, next.getData());
        assertEquals("push", next.getStringExtra("source"));
        assertTrue(splash.isFinishing());
    }
}
