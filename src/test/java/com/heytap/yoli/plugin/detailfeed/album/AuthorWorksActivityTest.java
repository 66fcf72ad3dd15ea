package com.heytap.yoli.plugin.detailfeed.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IAlbumService;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.detailfeed.album.authorworks.ui.AuthorWorksActivity;
import com.heytap.yoli.plugin.detailfeed.album.authorworks.ui.AuthorWorksFragment;
import com.heytap.yoli.plugin.detailfeed.album.authorworks.viewmodel.AuthorWorksViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The profile's "works" entry opens the author works page, which lists that author's works. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthorWorksActivityTest {

    @Test
    public void worksEntryOpensTheAuthorsList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // As the profile's short video list builds it on a tap of its first item.
        Intent intent = new Intent(app, ServiceRouter.getService(IAlbumService.class).getAuthorWorksActivityCls())
                .putExtra("mediaSource", "yoli").putExtra("mediaNo", "m42").putExtra("type", 0)
                .putExtra("source_pageinfo", new SourcePageInfo("7004", "7004", "7001", "m42"));
        assertEquals(AuthorWorksActivity.class.getName(), intent.getComponent().getClassName());

        AuthorWorksActivity page = Robolectric.buildActivity(AuthorWorksActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AuthorWorksFragment list = (AuthorWorksFragment) page.getSupportFragmentManager().findFragmentByTag("AuthorWorksFragment");
        assertTrue(list.isResumed());
        AuthorWorksViewModel model = new ViewModelProvider(list).get(AuthorWorksViewModel.class);
        assertEquals("m42", model.getMap().getMediaNo());
        assertEquals("yoli", model.getMap().toHashMap().get("mediaSource"));
    }
}
