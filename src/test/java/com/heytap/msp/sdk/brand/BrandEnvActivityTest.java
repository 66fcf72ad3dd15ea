package com.heytap.msp.sdk.brand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The brand check's screen shows the notice naming this app; confirming it closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandEnvActivityTest {

    @Test
    public void showsNoticeWithAppNameAndConfirmCloses() {
        BrandEnvActivity activity = Robolectric.buildActivity(BrandEnvActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Application app = RuntimeEnvironment.getApplication();
        String label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        TextView message = dialog.findViewById(2131364412);
        assertTrue(message.getText().toString().contains(label));
        assertFalse(activity.isFinishing());
        dialog.findViewById(2131364411).performClick();
        assertTrue(activity.isFinishing());
    }
}
