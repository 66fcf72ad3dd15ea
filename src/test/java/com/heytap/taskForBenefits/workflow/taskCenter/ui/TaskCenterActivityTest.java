package com.heytap.taskForBenefits.workflow.taskCenter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.yolicampaign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The task centre opens through its route with its two tabs: tasks running and tasks rewarded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskCenterActivityTest {

    @Test
    public void routeOpensTheTaskCentreWithItsTwoTabs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/taskCenter/TaskCenterActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskCenterActivity.class.getName(), started.getComponent().getClassName());

        TaskCenterActivity page = Robolectric.buildActivity(TaskCenterActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        COUITabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(page.getString(R.string.task_wait_running), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(page.getString(R.string.task_been_rewarded), String.valueOf(tabs.getTabAt(1).getText()));
    }
}
