package com.heytap.longvideo.detail.offline.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The second download route opens the page holding the downloading list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDownloadSecondActivityTest {

    @Test
    public void routeOpensTheDownloadingList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/download/longvideo/videodownloadsecond").navigation(app);
        FilmDownloadSecondActivity page = Robolectric.buildActivity(FilmDownloadSecondActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof FilmDownloadingFragment);
    }
}
