package com.heytap.yoli.tellaTo.ui;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.run;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.heytap.config.business.TellaToWebConfigManager;
import com.heytap.yoli.playlet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A drama that plays on its own web page, tapped in the drama tab: once the user allows the third
 * party's page, the drama web page opens the drama's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class TellaToWebActivityTest {

    private FromTheStart start;

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void webDramaOpensItsAddressOnceAllowed() throws Exception {
        start = new FromTheStart("drama-web");
        Activity main = start.mainTabs(2);
        tap(main, "短剧");
        waitFor(main, "听风茶馆");
        tap(main, "听风茶馆");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1000);
        Activity page = start.next(main);
        // the address loads when the ad-block rule arrives, or at the latest when its wait is over
        run(TellaToWebConfigManager.INSTANCE.getAdBlockJsMaxWaitingTime() + 200);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://media.example/duanju/web/dj6.html", shadowOf(web).getLastLoadedUrl());
    }
}
