package com.heytap.yoli.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.navigation.H5Navigator;
import router.ARouterInitializer;

/** Opening an H5 link goes through the route to the H5 detail page, whose web view loads the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlDetailActivityNTest {

    @Test
    public void openedLinkLoadsInTheDetailPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5Navigator.INSTANCE.openDetail(host, "https://h5.example/event?id=3", null, "mine", true, false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HtmlDetailActivityN.class.getName(), started.getComponent().getClassName());
        HtmlDetailActivityN page = Robolectric.buildActivity(HtmlDetailActivityN.class, started).setup().get();
        WebView web = page.findViewById(R.id.webDetail);
        assertEquals("https://h5.example/event?id=3", shadowOf(web).getLastLoadedUrl());
    }
}
