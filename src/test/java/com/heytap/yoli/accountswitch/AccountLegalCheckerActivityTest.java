package com.heytap.yoli.accountswitch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AppContextHolder;
import com.heytap.yoli.R;

/** The privacy-withdrawal notice: it opens as a dialog, and agreeing to keep the policy closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLegalCheckerActivityTest {

    @Test
    public void withdrawNoticeAgreeClosesScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent intent = new Intent(app, AccountLegalCheckerActivity.class)
                .putExtra("statementType", 4)
                .putExtra("basePrivacy", true);
        AccountLegalCheckerActivity screen =
                Robolectric.buildActivity(AccountLegalCheckerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());

        View agree = dialog.findViewById(R.id.btn_confirm);
        assertNotNull(agree);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
