package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/**
 * The local videos page's find tab shows the server's rank lists; a list's "more" opens the
 * ranking page on that rank, among all the ranks, with the rank's titles.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoRankingMainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void rankListsMoreOpensTheRankingPage() throws Exception {
        Phone.video(folder.getRoot(), "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), folder.getRoot(), true);
        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, main.getString(com.heytap.yoli.plugin.mine.R.string.yoli_minetab_mine_local));
        Activity list = phone.next(main);
        phone.tap(list, list.getString(R.string.sys_localvideo_find_tab));
        assertEquals(List.of("电影榜", "剧集榜"), Phone.texts(list, "tv_rank_title"));

        phone.tap(list, "ll_check_more");
        Activity ranking = phone.next(list);

        assertEquals(LocalVideoRankingMainActivity.class, ranking.getClass());
        assertNotNull(Phone.withText(ranking.getWindow().getDecorView(), "剧集榜"));
        assertEquals(List.of("甲片", "乙片"), Phone.texts(ranking, "tvRankingNameVer"));
    }
}
