package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.heytap.yoli.maintabact.MainTabActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import testenv.Phone;

/**
 * The mine tab's local video entry opens the local videos page, which lists the phone's videos
 * newest first with their source app; a video whose file is gone from the phone is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideosListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void mineTabEntryListsThePhonesVideosNewestFirst() throws Exception {
        File media = folder.getRoot();
        Phone.video(media, "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        Phone.video(media, "Pictures/WeiXin/party.mp4", 200, 1_700_000_200L);
        Phone.video(media, "Movies/trip.mp4", 100, 1_700_000_100L);
        Phone.video(media, "Movies/gone.mp4", 100, 1_700_000_300L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), media, true);
        // removed behind the media store's back: its row stays, its file does not
        new File(Environment.getExternalStorageDirectory(), "Movies/gone.mp4").delete();

        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, main.getString(com.heytap.yoli.plugin.mine.R.string.yoli_minetab_mine_local));
        Activity page = phone.next(main);

        assertEquals(LocalVideosListActivity.class, page.getClass());
        assertEquals(List.of("party.mp4", "trip.mp4", "beach.mp4"), Phone.texts(page, "video_name_tv"));
        assertEquals(List.of("微信", "其他", "相册"), Phone.texts(page, "video_app_name_tv"));
    }
}
