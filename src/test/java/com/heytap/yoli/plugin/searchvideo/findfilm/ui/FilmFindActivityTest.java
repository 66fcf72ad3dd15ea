package com.heytap.yoli.plugin.searchvideo.findfilm.ui;

import static org.junit.Assert.assertEquals;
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

/** The find-film route opens its page on the content type and title it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmFindActivityTest {

    @Test
    public void routeOpensTheFindListForTheContentType() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/findfilm/longvideo/findfilm")
                .withString("contentType", "tv").withString("title", "Series").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmFindActivity.class.getName(), started.getComponent().getClassName());

        FilmFindActivity page = Robolectric.buildActivity(FilmFindActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        FilmFindMainFragment list = (FilmFindMainFragment) page.getSupportFragmentManager()
                .findFragmentByTag("FilmCategoryMainFragment");
        assertEquals("tv", list.getArguments().getString("contentType"));
        assertEquals("Series", list.getArguments().getString("title"));
    }
}
