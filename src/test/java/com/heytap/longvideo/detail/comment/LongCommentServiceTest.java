package com.heytap.longvideo.detail.comment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.heytap.longvideo.protocols.comment.ILongCommentService;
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

/** The long comment service, as the detail page reaches it: the panel it hands out answers with the film it was opened for until the page is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongCommentServiceTest {

    @Test
    public void panelKeepsItsFilmUntilThePageGoes() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ILongCommentService comments = ServiceRouter.getService(ILongCommentService.class);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        EpisodeBean.MetadataBean film = new EpisodeBean.MetadataBean();

        assertTrue(comments.getLongCommentFragment(host, null, film, null, false, null) instanceof FilmCommentPanelFragment);
        assertSame(film, comments.getCommentInfo(host));

        page.pause().stop().destroy();
        assertNull(comments.getCommentInfo(host));
    }
}
