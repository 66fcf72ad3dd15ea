package com.heytap.yoli.dranemex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraneMexActivityTest {

    @Test
    public void theQuickAppPageOpensStaysInFrontWhileResumedAndNotesTheHomeKey() {
        // What the app's Application does first (App.kt is not built yet).
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ActivityController<DraneMexActivity> controller = Robolectric.buildActivity(DraneMexActivity.class).setup();
        DraneMexActivity page = controller.get();
        assertFalse(page.isFinishing());
        assertTrue(page.isFront());

        controller.userLeaving().pause();
        assertFalse(page.isFront());
        assertTrue(page.isHomePress());
    }
}
