package com.heytap.yoli.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureOptionsDialogTest {

    private Application app;
    private PictureOptionsDialog dialog;

    @Before
    public void showDialog() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What the H5 page's js interface does when a picture is long-pressed.
        PictureOptionsDialog.DownloadController controller = new PictureOptionsDialog.DownloadController(app);
        controller.registerReceiver();
        dialog = PictureOptionsDialog.newInstance("https://example.com/pics/cat.jpg", controller);
        dialog.show(page.getSupportFragmentManager(), "picture");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void finish(long downloadId, int status) {
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(downloadId);
        if (request != null) {
            ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(status);
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long onlyDownloadId() {
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
    }

    @Test
    public void savingDownloadsThePictureAndToastsWhenItIsDone() {
        tap(R.id.btn_heytap_main_save_picture);
        assertFalse(dialog.isAdded());
        long id = onlyDownloadId();
        ShadowDownloadManager.ShadowRequest request = (ShadowDownloadManager.ShadowRequest)
                Shadow.extract(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id));
        assertEquals("https://example.com/pics/cat.jpg", request.getUri().toString());
        assertEquals("yoli_cat.jpg", request.getDestination().getLastPathSegment());

        // A finished download that is not this one is not reported.
        finish(id + 100, DownloadManager.STATUS_SUCCESSFUL);
        assertNull(ShadowToast.getTextOfLatestToast());
        finish(id, DownloadManager.STATUS_FAILED);
        assertEquals(app.getString(R.string.main_toast_save_picture_failure), ShadowToast.getTextOfLatestToast());
        finish(id, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(app.getString(R.string.main_toast_save_picture_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesWithoutDownloading() {
        tap(R.id.btn_heytap_main_save_picture_cancel);
        assertFalse(dialog.isAdded());
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());
    }
}
