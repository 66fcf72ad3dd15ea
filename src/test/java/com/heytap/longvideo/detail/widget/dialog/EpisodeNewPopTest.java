package com.heytap.longvideo.detail.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.longvideo.detail.ui.FilmDetailMediaFragment;
import com.heytap.player.PlayerInit;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** On the film detail page, the episode card's "all episodes" opens the episode panel, titled with the album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpisodeNewPopTest {

    @Test
    public void filmDetailOpensTheEpisodePanel() {
        // the panel first asks the page's display whether the screen is mirrored: the page needs a context of its own (as on a device)
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            opensThePanel();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    private void opensThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/detail/longvideo/videodetail").withString("linkValue", "sid7").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        FilmDetailActivity page = Robolectric.buildActivity(FilmDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment main = page.getSupportFragmentManager().findFragmentByTag(FilmDetailActivity.MAIN_FRAGMENT_TAG);
        FilmDetailMediaFragment detail = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof FilmDetailMediaFragment) detail = (FilmDetailMediaFragment) f;
        }

        EpisodeBean album = new EpisodeBean();
        album.setTitle("Night Train");
        album.setMetadata(new EpisodeBean.MetadataBean());
        album.setEpisodes(new ArrayList<>(List.of(new EpisodeBean.EpisodesBean())));
        UnifiedTrailerEntity card = new UnifiedTrailerEntity(new PageDetailElementEntity(), "", 0);
        card.setMediaDetail(album);
        card.getReportContext().setSourcePageInfoEntity(new SourcePageInfoEntity("detail"));
        detail.showTrailerDialog(0, card, null);
        ShadowLooper.idleMainLooper();

        Fragment sheet = detail.getChildFragmentManager().findFragmentByTag("EpisodePop");
        assertTrue(sheet instanceof DialogFragment);
        COUIDialogToolBar toolbar = ((DialogFragment) sheet).getDialog().findViewById(R.id.dialog_toolbar);
        assertEquals("Night Train", String.valueOf(toolbar.getToolbarTitle()));
    }
}
