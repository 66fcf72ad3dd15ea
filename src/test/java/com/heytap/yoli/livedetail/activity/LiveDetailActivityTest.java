package com.heytap.yoli.livedetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.player.PlayerInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A live link opens the live detail page for the session and event it names, with its detail fragment shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDetailActivityTest {

    @Test
    public void liveLinkOpensItsSession() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build(Uri.parse("yoli://yoli.com/live/detail?sid=s1&eid=e9&openFrom=push")).navigation(app);
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("s1", page.getSessionId());
        assertEquals("e9", page.getEventId());
        assertEquals("push", page.getOpenFrom());
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isResumed()));
    }
}
