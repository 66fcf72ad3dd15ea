package com.heytap.yoli.shortvideohome.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService;
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView;
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pangle.AdConfigImpl;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** A short-video home channel of the immersive style shows the detail feed embedded in the tab, with its play page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoHomeEmbeddedFeedTest {

    @Test
    public void immersiveChannelEmbedsTheDetailFeed() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        YoliAdManager.get().initSdk(app, AdConfigImpl.INSTANCE);
        ListPlayDispatcher.getInstance();
        Channel channel = new Channel();
        channel.setChannelId("c1");
        channel.setPageStyle(ShortVideoLayouts.IMMERSIVE_FEED);
        Fragment page = ServiceRouter.getService(IShortVideoHomeService.class)
                .getShortChannelPageFragment(channel, "p1", false, ComeFromType.SOURCE_SHORT_SHORT);
        assertTrue(page instanceof DetailFeedFragment);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isResumed());
        DetailFeedPlayPageView playPage = page.requireView().findViewById(R.id.detail_feed_play_page);
        assertEquals(View.VISIBLE, playPage.getVisibility());
    }
}
