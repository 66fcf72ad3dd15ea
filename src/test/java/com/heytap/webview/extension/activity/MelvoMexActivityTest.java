package com.heytap.webview.extension.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.webview.extension.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/** The web extension's router opens a web address in its page activity: the page of the style asked for (default, also when none is asked for) loads the address under the title it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MelvoMexActivityTest {

    @Test
    public void routerOpensTheAddressInTheDefaultPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MelvoMexRouter().setUrl("https://pages.example/help").setStyle("default").addString("DefaultStyle.title", "Help").start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MelvoMexActivity.class.getName(), started.getComponent().getClassName());

        MelvoMexActivity page = Robolectric.buildActivity(MelvoMexActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.top() instanceof DefaultStyleFragment);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://pages.example/help", shadowOf(web).getLastLoadedUrl());
        assertEquals("Help", String.valueOf(((COUIToolbar) page.findViewById(R.id.web_tool_bar)).getTitle()));
    }

    @Test
    public void routerWithoutStyleOpensTheDefaultPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MelvoMexRouter().setUrl("https://pages.example/help").start(host);
        Intent started = shadowOf(host).getNextStartedActivity();

        MelvoMexActivity page = Robolectric.buildActivity(MelvoMexActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.top() instanceof DefaultStyleFragment);
    }
}
