package com.heytap.yoli.mine.setting.developeroption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.component.stat.DebugTrackManager;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.mine.setting.DeveloperActivity;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The developer page's track row opens the track tool, whose master switch turns page tracking on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugTrackPageActivityTest {

    @Test
    public void trackRowOpensTheToolAndItsSwitchTurnsTrackingOn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        DebugTrackManager.INSTANCE.setSwitch("key_debug_track_page", false);
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        Thread.sleep(ClickThrottle.THROTTLE_INTERVAL_MS); // the throttle remembers an earlier test's tap, in real time
        developer.findViewById(R.id.developer_tool_track).performClick();
        Intent started = shadowOf(developer).getNextStartedActivity();
        assertEquals(DebugTrackPageActivity.class.getName(), started.getComponent().getClassName());

        DebugTrackPageActivity page = Robolectric.buildActivity(DebugTrackPageActivity.class, started).setup().get();
        CommonSettingItemView master = page.findViewById(R.id.switch_track);
        assertTrue(master.getSwitchLayout().isShown());
        master.getSwitchLayout().performClick();
        assertTrue(master.isSwitchChecked());
        assertTrue(DebugTrackManager.INSTANCE.isSwitchOn("key_debug_track_page"));
    }
}
