package com.heytap.longvideo.detail.comment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.heytap.longvideo.protocols.comment.IFilmCommentService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The film comment service, as the detail page reaches it: the comment tab it hands out keeps the page's episode until that page is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCommentServiceTest {

    @Test
    public void keepsThePagesEpisodeUntilThePageGoes() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IFilmCommentService comments = ServiceRouter.getService(IFilmCommentService.class);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();

        assertTrue(comments.getFragment(host, null, null, false, null, false) instanceof FilmCommentFragment);
        EpisodeBean.MetadataBean episode = new EpisodeBean.MetadataBean();
        comments.setDetailEpisodeBean(host, episode);
        assertSame(episode, comments.getEpisodeMetadata(host));

        page.pause().stop().destroy();
        assertNull(comments.getEpisodeMetadata(host));
    }
}
