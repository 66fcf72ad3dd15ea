package com.ixtavio.ca.ui.ca.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.AppContextHolder;

/** The ad SDK's web dialog page: a page in a dialog, which closes the page when it goes away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogWebActivityTest {

    private ActivityController<DialogWebActivity> open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // An ad card's page opens it.
        android.app.Activity card = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(DialogWebActivity.start(card, url, "Privacy policy"));
        Intent started = shadowOf(card).getNextStartedActivity();
        return Robolectric.buildActivity(DialogWebActivity.class, started).setup();
    }

    @Test
    public void showsThePageInADialogAndClosesWithIt() {
        DialogWebActivity page = open("https://example.com/privacy.html").get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy policy", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        WebView web = findWebView(dialog.getWindow().getDecorView());
        assertEquals("https://example.com/privacy.html", shadowOf(web).getLastLoadedUrl());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAUrlThePageClosesAtOnce() {
        DialogWebActivity page = open("").get();
        assertTrue(page.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
