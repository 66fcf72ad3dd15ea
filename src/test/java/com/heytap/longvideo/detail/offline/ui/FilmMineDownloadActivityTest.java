package com.heytap.longvideo.detail.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.detail.offline.ui.adapter.holder.MineDownloadHeaderViewHolder;
import com.heytap.longvideo.detail.offline.ui.adapter.holder.MineDownloadingItemViewHolder;
import com.heytap.longvideo.protocols.download.IVideoDownloadService;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The my-downloads route opens the page, which shows a running download as a section header and the running tasks' summary row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmMineDownloadActivityTest {

    @Test
    public void routeShowsTheRunningDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        DownloadEpisodeBean.AlbumMetadata film = new DownloadEpisodeBean.AlbumMetadata();
        film.setSid("sid1");
        film.setTitle("Film");
        film.setSupply("");
        film.setVirtualSid("");
        film.setProgramInfo("");
        EpisodeItemBean episode = new EpisodeItemBean();
        episode.setEid("e1");
        episode.setVid("vid1");
        episode.setTitle("1");
        episode.setEpisodeTitle("Episode 1");
        episode.setSourceAlbumId("");
        episode.setSourceVideoId("");
        DownloadItemEntity item = new DownloadItemEntity();
        item.setEpisodeItemBean(episode);
        item.setDownLoadDefinitionBean(new EpisodeItemBean.DownLoadDefinitionBean());
        CountDownLatch stored = new CountDownLatch(1);
        ServiceRouter.getService(IVideoDownloadService.class).addTasks(
                Collections.singletonList(new FilmDownloadArgs(FilmDownloadChannel.MG, film, item)), (tasks, source) -> stored.countDown());
        assertTrue(stored.await(10, TimeUnit.SECONDS));

        ARouter.getInstance().build("/download/longvideo/videodownload").navigation(app);
        FilmMineDownloadActivity page = Robolectric.buildActivity(FilmMineDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = page.getBinding().recyclerView;
        for (int i = 0; i < 100 && page.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, page.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof MineDownloadHeaderViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof MineDownloadingItemViewHolder);
    }
}
