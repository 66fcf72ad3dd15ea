package com.heytap.yoli.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.App;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.splash.SplashMcsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/**
 * The start-up entrance, which the router starts with the app (App, the manifest's Application):
 * a link to a main-screen tab (with its parameters), and a link no page takes, both open the app's main screen (App names SplashMcsActivity) with the link.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupModuleEntranceTest {

    private Intent open(Application app, String link) {
        JumpHelper.jump(link, app, null, true);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainTabAndUnknownLinksOpenTheMainScreen() throws Exception {
        // the app asks for every frame while in front (its frame-rate monitor)
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the application it was first started with; pages opened without a context go through it
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);

        Intent started = open(app, "yoli://yoli.com/yoli/main/longvideo?tab=film");
        assertEquals(SplashMcsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/yoli/main/longvideo", started.getData().getPath());
        // the main-tab jump hands on the link's parameters
        assertEquals("film", started.getStringExtra("tab"));

        started = open(app, "yoli://yoli.com/no_such_group/no_such_page");
        assertEquals(SplashMcsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/no_such_group/no_such_page", started.getData().getPath());
    }
}
