package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.oplus.localvideo.utils.LocalVideoDataManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import testenv.DeviceMediaStore;
import testenv.Phone;

/**
 * A video opened from another app before the user ever agreed to the privacy statement goes to the
 * privacy page first; agreeing there plays the video.
 */
@RunWith(RobolectricTestRunner.class)
public class SysPrivacyActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
        LocalVideoDataManager.getInstance().setSelectedVideo(null);
        LocalVideoDataManager.getInstance().setVideoList(null);
    }

    @Test
    public void agreeingPlaysTheOpenedVideo() throws Exception {
        Phone.video(folder.getRoot(), "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        Phone.video(folder.getRoot(), "Movies/trip.mp4", 100, 1_700_000_100L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), folder.getRoot(), false);
        Intent view = DeviceMediaStore.viewIntent("Movies/trip.mp4").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        view.setComponent(new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name));
        Activity player = phone.open(view);
        assertTrue(player.isFinishing());
        Activity privacy = phone.next(player);
        assertEquals(SysPrivacyActivity.class, privacy.getClass());

        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        statement.findViewById(com.support.appcompat.R.id.btn_confirm).performClick();
        Phone.run(1500);
        Activity played = phone.next(privacy);

        assertEquals(CalneTroPlayActivity.class, played.getClass());
        phone.touch(played, "sys_player_view");
        assertEquals(List.of("trip"), Phone.texts(played, "bar_marquee_title"));
    }
}
