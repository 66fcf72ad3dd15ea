package com.oplus.video.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.oplus.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/** The device list opens as a bottom panel; without Wi-Fi a new search shows the no-device layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeyCastDeviceListActivityTest {

    @Test
    public void searchWithoutWifiShowsTheNoDeviceLayout() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        HeyCastDeviceListActivity activity = Robolectric.buildActivity(HeyCastDeviceListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HEY_CAST_PANEL_FRAGMENT") != null);

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.sys_cast_panel_no_device_action_hint).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.sys_cast_no_device_layout).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.sys_cast_panel_device_list).getVisibility());
    }

    @Test
    public void turningThePhoneShowsThePanelAgain() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ActivityController<HeyCastDeviceListActivity> controller =
                Robolectric.buildActivity(HeyCastDeviceListActivity.class).setup();
        ShadowLooper.idleMainLooper();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("HEY_CAST_PANEL_FRAGMENT") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
