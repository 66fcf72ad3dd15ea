package com.heytap.yoli.plugin.detailfeed.userprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.heytap.yoli.plugin.detailfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPrivacyActivityTest {

    @Test
    public void theStatementUrlIsLoadedAndTheTypeHandedBack() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyActivity.class)
                .putExtra(UserPrivacyActivity.KEY_URL, "https://example.com/privacy")
                .putExtra(UserPrivacyActivity.KEY_TYPE, 2);
        UserPrivacyActivity page = Robolectric.buildActivity(UserPrivacyActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://example.com/privacy", shadowOf(web).getLastLoadedUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(2, shadowOf(page).getResultIntent().getIntExtra(UserPrivacyActivity.KEY_TYPE, -1));
    }

    @Test
    public void withoutAUrlThePageCloses() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        UserPrivacyActivity page = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
