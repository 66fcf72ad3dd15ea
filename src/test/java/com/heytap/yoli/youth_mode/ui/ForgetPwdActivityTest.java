package com.heytap.yoli.youth_mode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.heytap.yoli.plugin.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The youth mode forgotten-password page shows the phone number the verification code goes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgetPwdActivityTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void forgetPasswordPageShowsThePhoneNumber() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForgetPwdActivity.startPage(host, ForgetPwdActivity.Companion.getActionContinue(), "138****0000");
        Intent started = shadowOf(host).getNextStartedActivity();
        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class, started).setup().get();
        assertEquals("138****0000", ((TextView) page.findViewById(R.id.tv_phone_num)).getText().toString());
    }
}
