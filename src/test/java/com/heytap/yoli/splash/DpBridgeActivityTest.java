package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.videoguide.VideoGuideStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.route2.YoliRoutes;
import router.ARouterInitializer;

/** The bridge route opens the bridge, which passes its deep link on to the linked page and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DpBridgeActivityTest {

    @Test
    public void bridgeRouteOpensTheLinkedPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build(YoliRoutes.BridgeRoutes.bridgePath).navigation(app);
        Intent bridge = shadowOf(app).getNextStartedActivity();
        assertEquals(DpBridgeActivity.class.getName(), bridge.getComponent().getClassName());

        bridge.setData(Uri.parse("yoli://yoli.com/yoli/videoguide"));
        DpBridgeActivity page = Robolectric.buildActivity(DpBridgeActivity.class, bridge).create().get();
        assertTrue(page.isFinishing());
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoGuideStatementActivity.class.getName(), next.getComponent().getClassName());
    }
}
