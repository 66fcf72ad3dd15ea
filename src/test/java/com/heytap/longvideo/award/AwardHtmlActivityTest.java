package com.heytap.longvideo.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The task centre page opens its link, tells the page it is shown, and counts as the award page in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AwardHtmlActivityTest {

    @Test
    public void taskCentreLoadsItsLinkAndIsTheAwardPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://h5.example/video_task_center/tc7.html";
        AwardHtmlActivity.Companion.launch(host, url, true, true, "floatingEntry");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AwardHtmlActivity.class.getName(), started.getComponent().getClassName());

        AwardHtmlActivity page = Robolectric.buildActivity(AwardHtmlActivity.class, started).setup().get();
        assertTrue(page.isTaskCenterPage());
        WebView web = page.findViewById(R.id.webDetail);
        assertEquals("javascript:onVisibleShow(true)", shadowOf(web).getLastLoadedUrl());
        IAwardService award = ServiceRouter.getService(IAwardService.class);
        assertTrue(award.shouldShowAwardEntry(page));
        assertFalse(award.shouldShowAwardEntry(host));
    }

    @Test
    public void awardServiceOpensTheTaskCentreThroughTheOldPath() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the context and handler of the first init in this JVM; the service's
        // context-less navigation() must start from this test's application.
        Class<?> router = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "mContext", app);
        ReflectionHelpers.setStaticField(router, "mHandler", new Handler(Looper.getMainLooper()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://h5.example/video_task_center/tc8.html";
        ServiceRouter.getService(IAwardService.class).openAwardHtml(host, url, true, true, "mine", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AwardHtmlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        assertEquals("mine", started.getStringExtra("source"));
    }
}
