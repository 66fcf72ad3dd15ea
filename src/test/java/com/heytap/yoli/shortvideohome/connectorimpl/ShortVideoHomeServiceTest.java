package com.heytap.yoli.shortvideohome.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.shortvideohome.mainlist.ui.ChannelPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The short-video home service, as the home tab asks it for a channel's page fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoHomeServiceTest {

    private IShortVideoHomeService service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        service = ServiceRouter.getService(IShortVideoHomeService.class);
    }

    private static Channel channel(int pageStyle) {
        Channel channel = new Channel();
        channel.setChannelId("c42");
        channel.setPageStyle(pageStyle);
        return channel;
    }

    @Test
    public void plainChannelGetsChannelPageWithItsArguments() {
        Channel channel = channel(0);
        Fragment fragment = service.getShortChannelPageFragment(channel, "p7", true, ComeFromType.COME_FROM_TYPE_LIST);
        assertTrue(fragment instanceof ChannelPageFragment);
        Bundle args = fragment.getArguments();
        assertEquals("c42", ((Channel) args.getSerializable("channel")).getChannelId());
        assertEquals("p7", args.getString("pageID"));
        assertTrue(args.getBoolean("is_from_film"));
        assertEquals("1", args.getString("pageType"));
    }

    @Test
    public void immersiveChannelGetsEmbeddedDetailFeed() {
        Fragment fragment = service.getShortChannelPageFragment(channel(3), "p7", false, ComeFromType.COME_FROM_TYPE_HISTORY);
        assertTrue(ServiceRouter.getService(IVideoDetailFeedService.class).isDetailFeedFragment(fragment));
        Bundle args = fragment.getArguments();
        assertEquals(OperatingMode.EMBEDDED, args.getSerializable("data_operating_mode"));
        assertEquals("c42", ((SourcePageInfo) args.getSerializable("source_pageinfo")).getPageDetail());
        assertEquals("p7", args.getString("pageID"));
        assertEquals(1, args.getInt("come_from"));
    }
}
