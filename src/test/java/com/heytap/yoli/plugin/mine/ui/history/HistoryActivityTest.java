package com.heytap.yoli.plugin.mine.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The watch history opened for short videos shows its four tabs with the short video tab selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryActivityTest {

    @Test
    public void opensOnTheTabOfTheAskedType() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.startHistory(host, "short", "inApp", true);
        Intent started = shadowOf(host).getNextStartedActivity();
        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        COUITabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(app.getString(R.string.yoli_mine_history_tab_video), tabs.getTabAt(3).getText().toString());
    }
}
