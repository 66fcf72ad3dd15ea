package com.heytap.longvideo.framework.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.protocols.download.IVideoDownloadService;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import app.service.ServiceRouter;
import io.reactivex.schedulers.Schedulers;
import router.ARouterInitializer;

/** An episode download added through the film download service is stored and found again by film and episode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmVideoDownloadImplTest {

    @Test
    public void addedEpisodeIsFoundAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IVideoDownloadService downloads = ServiceRouter.getService(IVideoDownloadService.class);
        assertTrue(downloads instanceof FilmVideoDownloadImpl);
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
        downloads.addTasks(Collections.singletonList(new FilmDownloadArgs(FilmDownloadChannel.MG, film, item)), (tasks, source) -> stored.countDown());
        assertTrue(stored.await(10, TimeUnit.SECONDS));
        FilmDownloadEntity found = downloads.findDownloadEntity("sid1", "vid1").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Episode 1", found.getTitle());
        assertEquals("Film", found.getSidTitle());
    }
}
