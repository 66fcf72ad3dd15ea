package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.preference.Preference;
import com.heytap.yoli.plugin.mine.R;
import org.junit.Before;
import org.junit.Test;
import com.heytap.yoli.component.utils.ClickThrottle;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import app.AppContextHolder;
import router.ARouterInitializer;

/** The settings route opens the settings list, whose developer entry opens the developer page and its rows their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void developerEntryOpensTheDeveloperPage() throws InterruptedException {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine_act_lib_yoli/settings").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        SettingFragment settings = (SettingFragment) page.getSupportFragmentManager().getFragments().get(0);
        Preference developer = settings.findPreference("setting_developer_debug");
        Thread.sleep(ClickThrottle.THROTTLE_INTERVAL_MS); // the throttle remembers an earlier test's tap, in real time
        developer.performClick();
        assertEquals(DeveloperActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testEnvironmentRowOpensTheSwitchPage() {
        DeveloperActivity page = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        page.findViewById(R.id.developer_switch_test_env).performClick();
        assertEquals("com.heytap.yoli.mine.setting.developeroption.TestingSwitchActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
