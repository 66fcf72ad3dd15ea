package com.heytap.yoli.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;


import app.AppContextHolder;

/** The developer H5 test route (under the manifest's App) opens the test detail page, which loads the given link. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperHtmlDetailActivityTest {

    @Before
    public void freshProcess() {
        // as AppStartTest: frames come as the clock moves
        ShadowChoreographer.setPaused(true);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void testRouteLoadsTheGivenLink() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/YoliH5/detail_test").withString("url", "https://h5.example/test?id=7").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        ActivityController<DeveloperHtmlDetailActivity> controller =
                Robolectric.buildActivity(DeveloperHtmlDetailActivity.class, entry).setup();
        ShadowLooper.idleMainLooper();
        WebView web = controller.get().findViewById(R.id.web_detail);
        assertEquals("https://h5.example/test?id=7", shadowOf(web).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
