package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.heytap.yoli.maintabact.MainTabActivity;
import com.oplus.localvideo.ui.LocalVideosListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.pref.PrefsHelper;
import testenv.Phone;

/**
 * Settings' local video player entry explains the online video service; turning it off there, once
 * confirmed, leaves the local videos page as the app's page.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineVideoServiceExplainActivityTest {

    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void turningOnlineVideoOffOpensTheLocalVideosPage() throws Exception {
        phone.setUp(new File("src/test/resources/appdata/localvideo"), null, true);
        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, "mine_setting");
        Activity settings = phone.next(main);
        assertTrue(PrefsHelper.isOnlineVideo());
        phone.tap(settings, "Local video player");
        Activity explain = phone.next(settings);
        assertEquals(OnlineVideoServiceExplainActivity.class, explain.getClass());

        phone.tap(explain, "online_video_services_explain_close");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.run(1000);

        assertFalse(PrefsHelper.isOnlineVideo());
        assertTrue(explain.isFinishing());
        assertEquals(LocalVideosListActivity.class, phone.next(explain).getClass());
    }
}
