package com.heytap.yoli.plugin.searchvideo.findfilm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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

/** The minors film filter route opens its page, which holds the filter list for all content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsFilterActivityTest {

    @Test
    public void routeOpensTheFilterList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/minors/filter").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MinorsFilterActivity.class.getName(), started.getComponent().getClassName());

        MinorsFilterActivity page = Robolectric.buildActivity(MinorsFilterActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment list = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(list instanceof MinorsFilterFragment);
    }
}
