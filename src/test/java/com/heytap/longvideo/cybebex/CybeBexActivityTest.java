package com.heytap.longvideo.cybebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The CybeBex route opens the full-screen page holding its fragment for the asked VIP type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CybeBexActivityTest {

    @Test
    public void routeOpensThePageWithItsFragment() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/CybeBex/fullScreen").withString("vipType", "mongo_video_vip").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CybeBexActivity.class.getName(), started.getComponent().getClassName());
        CybeBexActivity page = Robolectric.buildActivity(CybeBexActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("mongo_video_vip", page.getVipType());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("CybeBexFragment") instanceof CybeBexFragment);
    }
}
