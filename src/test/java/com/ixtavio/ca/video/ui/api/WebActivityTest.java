package com.ixtavio.ca.video.ui.api;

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
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import com.ixtavio.ca.video.ui.R;

/** The video ad's web page: it loads the given address under the given title; without an address it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {

    private WebActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("http_url", url)
                .putExtra("web_title", "Offer");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void loadsThePageUnderItsTitle() throws Exception {
        WebActivity page = open("https://example.com/offer.html");
        assertFalse(page.isFinishing());
        TextView title = page.findViewById(R.id.web_activity_page_top_title);
        assertEquals("Offer", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        WebView web = findWebView(page.findViewById(R.id.web_layout));
        assertEquals("https://example.com/offer.html", shadowOf(web).getLastLoadedUrl());
        // the page asks the SDK's JS object whether an API is there, as window.OposApi.hasApi(...) does
        Object bridge = shadowOf(web).getJavascriptInterface("OposApi");
        Method hasApi = bridge.getClass().getMethod("hasApi", String.class);
        hasApi.setAccessible(true);
        String answer = (String) hasApi.invoke(bridge, "CaWeb.getSdkInfoSync");
        assertTrue(answer, answer.contains("\"valid\":true"));
    }

    @Test
    public void withoutAUrlThePageCloses() {
        assertTrue(open("").isFinishing());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
