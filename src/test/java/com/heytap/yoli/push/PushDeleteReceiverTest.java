package com.heytap.yoli.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;
import com.heytap.yoli.push.strategy.PushConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** Dismissing a push forgets it as the last push only when it is that push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDeleteReceiverTest {

    private static final String KEY = "app_push.last.global_id";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        prefs = PushConfigManager.INSTANCE.getPrefs();
        prefs.edit().putString(KEY, "g1").commit();
    }

    private void dismiss(String globalId) throws InterruptedException {
        VideoPushMessage msg = new VideoPushMessage();
        msg.setGlobalId(globalId);
        new PushDeleteReceiver().onReceive(app, new Intent().putExtra("pushData", msg));
        Thread.sleep(300);   // the receiver hands the work to a coroutine
    }

    @Test
    public void dismissingTheLastPushForgetsIt() throws Exception {
        dismiss("g1");
        for (int i = 0; i < 30 && prefs.getString(KEY, null) != null; i++) {
            Thread.sleep(100);
        }
        assertNull(prefs.getString(KEY, null));
    }

    @Test
    public void dismissingAnotherPushOrNoMessageKeepsIt() throws Exception {
        dismiss("g2");
        new PushDeleteReceiver().onReceive(app, new Intent());
        Thread.sleep(300);
        assertEquals("g1", prefs.getString(KEY, null));
    }
}
