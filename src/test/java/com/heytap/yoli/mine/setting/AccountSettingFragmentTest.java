package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The account settings screen, with the login service found through the router as the app finds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSettingFragmentTest {

    @Test
    public void accountHelpOpensTheHelpPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountSettingFragment screen = new AccountSettingFragment();
        settings.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        screen.findPreference("setting_account_help").performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://accounts.example/account_faq.html", opened.getDataString());
    }
}
