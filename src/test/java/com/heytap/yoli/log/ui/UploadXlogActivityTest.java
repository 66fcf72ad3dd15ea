package com.heytap.yoli.log.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.heytap.yoli.log.utils.XlogManagerUtil;
import com.heytap.yoli.stablesuit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.AppContextHolder;

/** The log upload page: choosing a day that has a log enables the upload button and names the day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadXlogActivityTest {

    @Test
    public void choosingTodaysLogEnablesUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Date today = new Date();
        File folder = new File(XlogManagerUtil.INSTANCE.getXlogFileFolder());
        assertTrue(folder.mkdirs() || folder.isDirectory());
        assertTrue(new File(folder, "main_" + new SimpleDateFormat("yyyyMMdd").format(today) + ".xlog").createNewFile());

        UploadXlogActivity activity = Robolectric.buildActivity(UploadXlogActivity.class).setup().get();
        UploadUserXlogFragment page = (UploadUserXlogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        Button upload = activity.findViewById(R.id.confirm_button);
        Preference date = page.findPreference(activity.getString(com.heytap.yoli.log.R.string.upload_xlog_time_pre_key));
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new SimpleDateFormat("yyyy/M/d").format(today), date.getSummary().toString());
        assertTrue(upload.isEnabled());
        assertEquals(activity.getString(R.string.yoli_stablesuit_uploading), upload.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
