package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/** With storage granted and no video on the device, the picker hides its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoPickerActivityTest {

    @Test
    public void emptyDeviceHidesThePickList() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalVideoPickerActivity activity = Robolectric.buildActivity(LocalVideoPickerActivity.class).setup().get();
        View list = activity.findViewById(2131364674); // VideoPickListBinding.pickList
        for (int i = 0; i < 100 && list.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, list.getVisibility());
    }
}
