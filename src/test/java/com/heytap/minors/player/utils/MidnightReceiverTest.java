package com.heytap.minors.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.component.stat.StatReporter2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.AppContextHolder;
import router.ARouterInitializer;

/** At midnight the minors player reports how long has passed since the stored start time; with none stored it reports nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MidnightReceiverTest {

    private final List<Map<String, String>> reported = new ArrayList<>();

    private void receive() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        StatReporter2.setSink((category, eventId, params) -> {
            if ("24090502".equals(eventId)) {
                reported.add(params);
            }
        });
        new MidnightReceiver().onReceive(app, new Intent(app, MidnightReceiver.class));
    }

    @After
    public void tearDown() {
        StatReporter2.setSink(null);
        MidnightAlarm.TimeState.setCurrentTime(0L);
    }

    @Test
    public void reportsTheTimeSinceTheStoredStart() {
        MidnightAlarm.TimeState.setCurrentTime(System.currentTimeMillis() - 60_000L);
        receive();
        assertEquals(1, reported.size());
        long length = Long.parseLong(reported.get(0).get("timeLength"));
        assertTrue(length >= 60_000L && length < 120_000L);
    }

    @Test
    public void reportsNothingWithoutAStoredStart() {
        receive();
        assertEquals(0, reported.size());
    }
}
