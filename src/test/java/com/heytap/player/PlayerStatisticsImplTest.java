package com.heytap.player;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.component.stat.StatReporter2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import player.api.MediaPlayer2;

/** A report switch that turns all reports off holds even when it is set before the first report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerStatisticsImplTest {

    @After
    public void tearDown() {
        StatReporter2.setSink(null);
    }

    @Test
    public void aSwitchSetBeforeTheFirstReportTurnsReportsOff() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        List<String> reported = new ArrayList<>();
        StatReporter2.setSink((category, eventId, params) -> reported.add(eventId));
        PlayerStatisticsImpl stats = new PlayerStatisticsImpl();
        stats.setPlayer((MediaPlayer2) Proxy.newProxyInstance(MediaPlayer2.class.getClassLoader(),
                new Class<?>[]{MediaPlayer2.class}, (proxy, method, args) -> null));
        stats.setReportSwitch(new PlayerStatisticsImpl.ReportSwitch() {
            @Override
            public boolean isReportAll() {
                return false;
            }
        });
        stats.reportPlayReport(false, null, null, true);
        assertTrue(reported.isEmpty());
    }
}
