package com.heytap.longvideo.framework.castnfc.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.heytap.longvideo.database.cast.entity.CpAbilityEntity;
import com.heytap.longvideo.database.repository.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneTouchContentProviderTest {

    private static final Uri CAPABILITY = Uri.parse("content://com.heytap.tvcast.provider/cpability");

    @Test
    public void theCastAppReadsTheStoredCapabilityThroughTheManifestAuthority() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CpAbilityEntity entity = new CpAbilityEntity();
        entity.id = 3;
        entity.ability = 1;
        // Room refuses DAO calls on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).castDao().insert(entity)).get();

        ContentResolver resolver = app.getContentResolver();
        for (Uri uri : new Uri[] {CAPABILITY, Uri.withAppendedPath(CAPABILITY, "7")}) {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                assertEquals(1, cursor.getCount());
                assertTrue(cursor.moveToFirst());
                assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("VideoRelayStatus")));
            }
        }
    }

    @Test
    public void otherPathsAnswerNothingAndWritesAreRefused() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertNull(resolver.query(Uri.parse("content://com.heytap.tvcast.provider/other"), null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(CAPABILITY, new ContentValues()));
    }
}
