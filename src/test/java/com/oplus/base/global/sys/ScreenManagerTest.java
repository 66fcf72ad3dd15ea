package com.oplus.base.global.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.oplus.base.global.GlobalHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenManagerTest {

    @Test
    public void aScreenOffBroadcastStampsTheTimeAndTellsTheListeners() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenManager manager = ScreenManager.get(app);
        assertTrue(manager.isScreenOn());
        List<Boolean> heard = new ArrayList<>();
        manager.addListener(heard::add, false);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(GlobalHandler.getLooper()).idle();

        assertFalse(manager.isScreenOn());
        assertTrue(manager.getScreenOffTime() > 0);
        assertEquals(0, manager.getScreenOnTime());
        assertEquals(List.of(false), heard);
    }
}
