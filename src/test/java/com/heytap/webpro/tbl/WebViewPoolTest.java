package com.heytap.webpro.tbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.heytap.tbl.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web pages' WebView pool: a page's TBL WebView (on the system WebView, no TBL core) is blanked when recycled and handed out again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewPoolTest {

    @Test
    public void recycledWebViewIsBlankedAndReused() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewPool pool = WebViewPool.getInstance();
        WebView view = pool.obtainWebView(app);
        assertFalse(view.isUsingTBLWebView());
        view.loadUrl("https://www.example.com/h5/page");
        assertEquals("https://www.example.com/h5/page", shadowOf(view).getLastLoadedUrl());
        pool.recycleWebView(view);
        assertEquals(WebViewPool.ABOUT_BLANK, shadowOf(view).getLastLoadedUrl());
        assertSame(view, pool.obtainWebView(app));
    }
}
