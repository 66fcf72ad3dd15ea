package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.heytap.yoli.maintabact.MainTabActivity;
import com.oplus.localvideo.utils.LocalVideoDataManager;
import com.oplus.video.ControllerViewModel;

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
 * The system player plays the video a user taps on the local videos page, and the one another
 * app opens (ACTION_VIEW); its speed picker sets the playing speed; opened with no video it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CalneTroPlayActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
        // the list's choice is the process's; a new process starts with none
        LocalVideoDataManager.getInstance().setSelectedVideo(null);
        LocalVideoDataManager.getInstance().setVideoList(null);
    }

    private void phoneWithTwoVideos() throws Exception {
        Phone.video(folder.getRoot(), "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        Phone.video(folder.getRoot(), "Movies/trip.mp4", 100, 1_700_000_100L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), folder.getRoot(), true);
    }

    @Test
    public void tappedVideoPlaysAndTheSpeedPickerSetsItsSpeed() throws Exception {
        phoneWithTwoVideos();
        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, main.getString(com.heytap.yoli.plugin.mine.R.string.yoli_minetab_mine_local));
        Activity list = phone.next(main);
        phone.tap(list, "trip.mp4");
        Activity player = phone.next(list);

        assertEquals(CalneTroPlayActivity.class, player.getClass());
        phone.touch(player, "sys_player_view");
        assertEquals(List.of("trip"), Phone.texts(player, "bar_marquee_title"));
        phone.tap(player, "sys_player_speed_tv");
        phone.tap(player, "2.0 x");
        ControllerViewModel controls = new ViewModelProvider((FragmentActivity) player).get(ControllerViewModel.class);
        assertEquals(2.0f, controls.getSpeed().getValue(), 0f);
    }

    @Test
    public void videoAnotherAppOpensPlays() throws Exception {
        phoneWithTwoVideos();
        // opened with no video at all, the page has nothing to play and closes
        Activity empty = phone.open(new Intent(RuntimeEnvironment.getApplication(), CalneTroPlayActivity.class));
        assertTrue(empty.isFinishing());

        Intent view = DeviceMediaStore.viewIntent("DCIM/Camera/beach.mp4").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        view.setComponent(new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name));
        Activity player = phone.open(view);

        assertEquals(CalneTroPlayActivity.class, player.getClass());
        phone.touch(player, "sys_player_view");
        assertEquals(List.of("beach"), Phone.texts(player, "bar_marquee_title"));
    }
}
