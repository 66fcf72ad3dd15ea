package com.heytap.unified.comment.interaction.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.unified.comment.android.ui.UnifiedPicDetailActivity;
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory;
import com.heytap.unified.comment.interaction.R;
import com.heytap.unifiedstatistic.UnifiedLiveDataBus;
import com.heytap.yoli.common.comment.CommentConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.event4.EventData;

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

    private UnifiedPicSelectActivity openPicker(String busKey) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // the comment panel that opens the picker has set the app's comment config first
        UnifiedImplementsFactory.Companion.setImplClassProvider(CommentConfigProvider.INSTANCE.createConfig().getImplClassProvider());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(FakeMediaProvider.class).create(MediaStore.AUTHORITY);
        Intent launch = new Intent(app, UnifiedPicSelectActivity.class).putExtra("key_private_bus", busKey);
        UnifiedPicSelectActivity activity = Robolectric.buildActivity(UnifiedPicSelectActivity.class, launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);   // pictures load on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsStoredPicturesOfAllFolders() throws Exception {
        UnifiedPicSelectActivity activity = openPicker("bus-0");
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        assertEquals(2, grid.getAdapter().getItemCount());
        activity.findViewById(R.id.tv_pic_select_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingAPictureHandsItToTheCommentInput() throws Exception {
        UnifiedPicSelectActivity activity = openPicker("bus-1");
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();   // the newest picture: b.jpg
        Intent detailIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UnifiedPicDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Uri newest = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("2").build();
        assertEquals(newest.toString(), detailIntent.getStringExtra(UnifiedPicDetailActivity.EXTRA_PIC_URL));

        UnifiedPicDetailActivity detail = Robolectric.buildActivity(UnifiedPicDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(com.heytap.unified.comment.android.R.id.unified_comment_pic_detail_confirm_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        Object[] posted = new Object[1];
        UnifiedLiveDataBus.getInstance().getChannel("bus-1", "event_pic_select_confirm").observeForever(v -> posted[0] = v);
        shadowOf(activity).receiveResult(detailIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(newest, ((EventData) posted[0]).get("uri"));
    }
}
