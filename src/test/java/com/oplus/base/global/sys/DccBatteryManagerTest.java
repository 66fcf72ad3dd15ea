package com.oplus.base.global.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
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
public class DccBatteryManagerTest {

    private static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra("level", 45).putExtra("scale", 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 325);
    }

    @Test
    public void aChargingBroadcastRereadsTheBatteryAndTellsTheListeners() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        DccBatteryManager manager = DccBatteryManager.get(app);
        assertFalse(manager.queryBatteryInfo().isCharging());
        List<BatteryInfo> heard = new ArrayList<>();
        manager.addListener(heard::add, false);

        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(GlobalHandler.getLooper()).idle();

        assertEquals(1, heard.size());
        assertTrue(heard.get(0).isCharging());
        assertEquals(90, heard.get(0).getLevel());
        assertEquals(32.5f, heard.get(0).getTemperature(), 0.001f);
    }
}
