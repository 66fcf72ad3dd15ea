package com.heytap.unified.comment.interaction.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.unified.comment.interaction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The comment picture picker lists the phone's pictures, newest first, leaving out empty files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedPicSelectActivityTest {

    /** The media store with three pictures, one of them empty. */
    public static class FakeMediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (selection != null) {
                return c;   // no SVG pictures
            }
            c.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1L, 1L, "image/jpeg", 10L});
            c.addRow(new Object[]{"/sdcard/Pictures/b.jpg", "b.jpg", 2L, 2L, "image/jpeg", 10L});
            c.addRow(new Object[]{"/sdcard/Pictures/empty.jpg", "empty.jpg", 3L, 3L, "image/jpeg", 0L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void showsStoredPicturesOfAllFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(FakeMediaProvider.class).create(MediaStore.AUTHORITY);
        UnifiedPicSelectActivity activity = Robolectric.buildActivity(UnifiedPicSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);   // pictures load on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        activity.findViewById(R.id.tv_pic_select_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
