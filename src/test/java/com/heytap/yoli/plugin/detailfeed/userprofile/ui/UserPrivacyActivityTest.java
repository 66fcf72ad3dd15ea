package com.heytap.yoli.plugin.detailfeed.userprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.heytap.yoli.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The first launch's privacy statement links the user agreement: its link opens the statement
 * page, which shows the agreement's page from the app's assets and hands its type back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPrivacyActivityTest {

    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
    }

    private static void run(long ms) {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theAgreementLinkShowsTheUserAgreement() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setComponent(new ComponentName(app, launcher.activityInfo.name));
        ActivityController<? extends Activity> splashPage = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);
        pages.add(splashPage);
        Activity splash = splashPage.setup().get();
        TextView links = null;
        for (long t = 0; t < 10_000 && links == null; t += 200) {
            run(200);
            links = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.txt_dispense_agreement);
        }
        // the user taps the agreement's link in the statement's text
        Spanned text = (Spanned) links.getText();
        String agreement = splash.getString(R.string.user_privacy_agreement);
        ClickableSpan link = null;
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (agreement.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                link = span;
            }
        }
        link.onClick(links);
        run(1000);

        ShadowActivity.IntentForResult opened = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(UserPrivacyActivity.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<UserPrivacyActivity> statementPage = Robolectric.buildActivity(UserPrivacyActivity.class, opened.intent);
        pages.add(statementPage);
        UserPrivacyActivity statement = statementPage.setup().get();
        run(1000);
        String url = shadowOf((WebView) statement.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        String page;
        try (InputStream in = statement.getAssets().open(url.substring("file:///android_asset/".length()))) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<title>" + agreement + "</title>"));
        // the splash learns which statement was read: its request code and the result's type
        assertEquals(0, opened.requestCode);
        assertEquals(Activity.RESULT_OK, shadowOf(statement).getResultCode());
        assertEquals(0, shadowOf(statement).getResultIntent().getIntExtra(UserPrivacyActivity.KEY_TYPE, -1));
    }
}
