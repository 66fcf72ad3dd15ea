package com.renvivel.brower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An ad's web landing link opens in the SDK's own web page, which loads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomWebActivityTest {

    @Test
    public void webLandingLinkOpensInTheAdWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebActivity.launch(host, "https://ads.example/landing?id=7", "u7", null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u7", started.getStringExtra("uuid"));
        CustomWebActivity page = Robolectric.buildActivity(CustomWebActivity.class, started).setup().get();
        assertEquals("https://ads.example/landing?id=7", shadowOf(page.webView).getLastLoadedUrl());
    }
}
