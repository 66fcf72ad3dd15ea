package com.heytap.yoli.payhistory.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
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

/** The pay history route opens the page with its program and member tabs, programs first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayHistoryActivityTest {

    @Test
    public void routeOpensTheTwoHistoryTabs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/longvideo/payhistory").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayHistoryActivity.class.getName(), started.getComponent().getClassName());

        PayHistoryActivity page = Robolectric.buildActivity(PayHistoryActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        COUITabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.yoli_plugin_mine_pay_history_program), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.yoli_plugin_mine_pay_history_member), tabs.getTabAt(1).getText().toString());
    }
}
