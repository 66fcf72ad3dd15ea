package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import testenv.DeviceMediaStore;
import testenv.Phone;

/**
 * Another app asking for a video gets the picker, which lists the phone's videos newest first;
 * the tapped one goes back to that app as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoPickerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void anotherAppGetsTheTappedVideo() throws Exception {
        Phone.video(folder.getRoot(), "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        Phone.video(folder.getRoot(), "Movies/trip.mp4", 100, 1_700_000_100L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), folder.getRoot(), true);
        Intent ask = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("video/*")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo picker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(ask, 0);
        ask.setComponent(new ComponentName(picker.activityInfo.packageName, picker.activityInfo.name));
        Activity page = phone.open(ask);

        assertEquals(LocalVideoPickerActivity.class, page.getClass());
        assertEquals(List.of("trip.mp4", "beach.mp4"), Phone.texts(page, "local_video_title"));
        phone.tap(page, "trip.mp4");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(DeviceMediaStore.viewIntent("Movies/trip.mp4").getData(), shadowOf(page).getResultIntent().getData());
    }
}
