package com.cyvenor.ssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rallerel.imgo.util.AppJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A jump whose app link no app answers falls back to the SDK's web page, which loads the http link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SspCommonWebActivityTest {

    @Test
    public void unansweredAppLinkFallsBackToTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppJumpUtil.jumpWithStats(host, "imgotv://player?vid=42", "https://m.example/video/42", 0, "", "cp42", "feed");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SspCommonWebActivity.class.getName(), started.getComponent().getClassName());
        SspCommonWebActivity page = Robolectric.buildActivity(SspCommonWebActivity.class, started).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("https://m.example/video/42", shadowOf(web).getLastLoadedUrl());

        assertTrue(Robolectric.buildActivity(SspCommonWebActivity.class).setup().get().isFinishing());
    }
}
