package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import com.heytap.browser.tools.SystemFeature;
import java.lang.reflect.Field;
import router.ARouterInitializer;

/** With notifications blocked the page shows a tip until the user closes it; the push types are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationActivityTest {

    @Test
    public void blockedNotificationsShowATipThatStaysClosed() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<PushNotificationActivity> controller =
                Robolectric.buildActivity(PushNotificationActivity.class).setup();
        ShadowLooper.idleMainLooper();
        PushNotificationActivity page = controller.get();
        ViewGroup tips = page.findViewById(R.id.top_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        RecyclerView list = page.findViewById(R.id.push_list);
        assertEquals(app.getResources().getStringArray(com.heytap.yoli.R.array.yoli_personality_push_type).length,
                list.getAdapter().getItemCount());

        tips.getChildAt(2).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertFalse(PrefsHelper.INSTANCE.getNotificationBlockTipsVisible());
        controller.pause().resume();
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void turnOnTipOpensNotificationSettingsOnTablet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        PushNotificationActivity page = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // the device reads as a tablet
        Field checked = SystemFeature.class.getDeclaredField("sysInfoChecked");
        Field code = SystemFeature.class.getDeclaredField("coosVersionCode");
        checked.setAccessible(true);
        code.setAccessible(true);
        checked.setBoolean(null, true);
        code.setInt(null, 6);
        try {
            ViewGroup tips = page.findViewById(R.id.top_tips);
            tips.getChildAt(3).performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        } finally {
            code.setInt(null, 0);
            checked.setBoolean(null, false);
        }
    }
}
