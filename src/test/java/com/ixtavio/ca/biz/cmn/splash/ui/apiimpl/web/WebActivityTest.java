package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The splash ad's landing page loads the link it is opened with, and closes without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {

    private WebActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent intent = new Intent(app, WebActivity.class);
        if (url != null) {
            intent.putExtra("http_url", url);
        }
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheAdLink() {
        WebActivity activity = open("https://ad.example/landing");
        assertFalse(activity.isFinishing());
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertEquals("https://ad.example/landing", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutLink() {
        assertTrue(open(null).isFinishing());
    }
}
