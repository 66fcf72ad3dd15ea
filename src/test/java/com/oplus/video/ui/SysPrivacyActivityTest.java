package com.oplus.video.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.AppContextHolder;
import router.ARouterInitializer;

/** Before any privacy agreement, the system video privacy page asks for it in a dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SysPrivacyActivityTest {

    @Test
    public void withoutAgreementThePageShowsThePrivacyDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Intent intent = new Intent(app, SysPrivacyActivity.class).putExtra("activity_name", Activity.class.getName());
        Robolectric.buildActivity(SysPrivacyActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
