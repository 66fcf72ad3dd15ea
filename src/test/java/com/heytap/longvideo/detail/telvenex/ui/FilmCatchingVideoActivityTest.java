package com.heytap.longvideo.detail.telvenex.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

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

/** The catching route opens the page showing the list of albums being caught up on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCatchingVideoActivityTest {

    private static Intent route(String path) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build(path).navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T page = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void catchingRouteShowsItsList() {
        FragmentActivity catching = open(FilmCatchingVideoActivity.class, route("/catch/longvideo/catchingview"));
        assertTrue(catching.getSupportFragmentManager().findFragmentByTag("FilmCatchingVideoFragment").isResumed());
    }
}
