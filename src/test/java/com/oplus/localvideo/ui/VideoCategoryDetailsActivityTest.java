package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.heytap.yoli.maintabact.MainTabActivity;
import com.oplus.sysvideoplayer.R;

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

/** On the local videos page's file tab, a source app's row opens that app's videos, newest first. */
@RunWith(RobolectricTestRunner.class)
public class VideoCategoryDetailsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void sourceRowOpensThatSourcesVideos() throws Exception {
        File media = folder.getRoot();
        Phone.video(media, "DCIM/Camera/morning.mp4", 300, 1_700_000_100L);
        Phone.video(media, "DCIM/Camera/evening.mp4", 300, 1_700_000_300L);
        Phone.video(media, "Pictures/WeiXin/party.mp4", 200, 1_700_000_200L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), media, true);
        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, main.getString(com.heytap.yoli.plugin.mine.R.string.yoli_minetab_mine_local));
        Activity list = phone.next(main);
        phone.tap(list, list.getString(R.string.sys_localvideo_file_details_tab));
        assertEquals(List.of("相册", "微信"), Phone.texts(list, "item_name"));

        phone.tap(list, "category_click_layout");
        Activity page = phone.next(list);

        assertEquals(VideoCategoryDetailsActivity.class, page.getClass());
        assertEquals(List.of("evening.mp4", "morning.mp4"), Phone.texts(page, "video_name_tv"));
    }
}
