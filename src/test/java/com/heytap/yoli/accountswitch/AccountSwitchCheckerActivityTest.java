package com.heytap.yoli.accountswitch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AppContextHolder;
import com.heytap.yoli.R;

/** The account-switch check: a switched account is shown the privacy notice; with no account given the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSwitchCheckerActivityTest {

    private AccountSwitchCheckerActivity open(Intent intent) {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AccountSwitchCheckerActivity screen =
                Robolectric.buildActivity(AccountSwitchCheckerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void switchedAccountSeesThePrivacyNotice() {
        Application app = RuntimeEnvironment.getApplication();
        AccountSwitchCheckerActivity screen = open(new Intent(app, AccountSwitchCheckerActivity.class)
                .putExtra("uid", "1001").putExtra("ageLevel", "2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_confirm));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noAccountClosesAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AccountSwitchCheckerActivity screen = open(new Intent(app, AccountSwitchCheckerActivity.class));
        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
