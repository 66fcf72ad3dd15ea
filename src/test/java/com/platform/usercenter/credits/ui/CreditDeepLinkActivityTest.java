package com.platform.usercenter.credits.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** A credits deep link opens the market page it names, which loads it; a link without a page opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditDeepLinkActivityTest {

    private Intent openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        CreditDeepLinkActivity activity = Robolectric.buildActivity(CreditDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linkOpensTheMarketPageItNames() {
        Intent market = openLink("credit://market?url=https%3A%2F%2Fmarket.example%2Fhome");
        assertEquals(CreditMarketNewActivity.class.getName(), market.getComponent().getClassName());
        ActivityController<CreditMarketNewActivity> page =
                Robolectric.buildActivity(CreditMarketNewActivity.class, market).setup();
        ViewGroup content = page.get().findViewById(android.R.id.content);
        assertEquals("https://market.example/home",
                shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        page.destroy();
    }

    @Test
    public void linkWithoutPageOpensNothing() {
        assertNull(openLink("credit://market"));
    }
}
