package com.heytap.yoli.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.service.ServiceRouter;
import appserver.AppServer;
import privacy.startup.PrivacyStartup;

/**
 * A web page link (/yoli/h5?url=) opens the H5 detail page, whose web view loads the page's address;
 * the page's calls to the app's JS objects get their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlDetailActivityNTest {

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    /** App keeps its activity stack, and the main tab service the screen's tabs, for the process: close and clear them. */
    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Opens the web page link from the start, as Android hands it to the app, and follows the pages it opens. */
    private Activity openWebLink() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppServer.start(new File("src/test/resources/appdata/links-web"));
        PrivacyStartup.agreePrivacy(false, false);
        run(1000);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://yoli.com/yoli/h5?url=https%3A%2F%2Fh5.example%2Fevent.html"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        next.setComponent(new ComponentName(app, target.activityInfo.name));
        Activity page = null;
        for (int i = 0; i < 5 && next != null; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            pages.add(controller);
            page = controller.get();
            run(3000);
            next = shadowOf(page).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertEquals(HtmlDetailActivityN.class, page.getClass());
        return page;
    }

    @Test
    public void webLinkLoadsItsAddressAndThePageReachesTheAppsJsApi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebView web = openWebLink().findViewById(R.id.webDetail);
        assertEquals("https://h5.example/event.html", shadowOf(web).getLastLoadedUrl());

        // the page's script asks the app, as window.oppoErrorPage.getAppVersionInfo(...) does
        TimeStampJsInterface versions = (TimeStampJsInterface) shadowOf(web).getJavascriptInterface("oppoErrorPage");
        String answer = versions.getAppVersionInfo(app.getPackageName());
        assertTrue(answer, answer.contains("\"versionName\":\"40.8.3.2\""));
    }

    @Test
    public void aPageThatDoesNotLoadShowsTheErrorPageWhoseRetryLoadsItAgain() throws Exception {
        WebView web = openWebLink().findViewById(R.id.webDetail);
        // Robolectric's web view reports no progress: the page's load time runs out
        String errorPage = "file:///android_asset/feedback_html/err.html";
        for (long t = 0; t < 40_000 && !errorPage.equals(shadowOf(web).getLastLoadedUrl()); t += 1000) {
            run(1000);
        }
        assertEquals(errorPage, shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = web.getContext().getAssets().open("feedback_html/err.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("window.oppoErrorPage.reload()"));

        // its Retry button, as the page's script calls it
        ((TimeStampJsInterface) shadowOf(web).getJavascriptInterface("oppoErrorPage")).reload();
        run(1000);
        assertEquals("https://h5.example/event.html", shadowOf(web).getLastLoadedUrl());
    }
}
