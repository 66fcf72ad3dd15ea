package com.heytap.yoli.shortcut.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.shortcut.core.ShortcutAction;
import com.heytap.yoli.shortcut.core.ShortcutCallback;
import com.heytap.yoli.shortcut.core.ShortcutHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalCreateBroadcastReceiverTest {

    private String storedShortcuts() throws InterruptedException {
        // The receiver records the shortcut off the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String json = SpManager.getString("activity_dialog_config", "shortcut_exist_info", "");
            if (json != null && !json.isEmpty()) {
                return json;
            }
            Thread.sleep(100);
        }
        return "";
    }

    @Test
    public void aPinnedShortcutIsRecordedWhenTheLauncherAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        List<Boolean> pinRequests = new ArrayList<>();
        ShortcutAction action = new ShortcutAction() {
            @Override
            public void requestCreate(Context context, int requestCode, ShortcutCallback shortcutCreator) {
            }

            @Override
            public void requestPin(Context context, boolean success, int requestCode, ShortcutCallback shortcutCreator) {
                pinRequests.add(success);
            }

            @Override
            public void handleExisting(Context context, boolean success) {
            }
        };
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(app, "film_42")
                .setShortLabel("Film 42")
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://film/42")))
                .build();

        // The launcher here pins at once and answers through the request's intent sender.
        new ShortcutHelper2().pinShortcut(app, shortcut, false, action, 0);

        assertEquals(List.of(true), pinRequests);
        String json = storedShortcuts();
        assertTrue(json, json.contains("\"shortcutId\":\"film_42\"") && json.contains("\"existState\":true"));
    }

    @Test
    public void anAnswerWithoutAnIdRecordsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        app.sendBroadcast(new Intent("com.heytap.yoli.shortcut.core.normal_create")
                .setClass(app, NormalCreateBroadcastReceiver.class));
        assertEquals("", storedShortcuts());
    }
}
