package com.heytap.longvideo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.heytap.longvideo.protocols.detail.IDetailService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.CompositeAnalyticsListener;
import app.AppContextHolder;
import app.player2.LifecycleListener;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The film detail service, as the list and the detail page reach it: preloaded details by video id, and play callbacks fanned out to the listeners that registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDetailServiceImplTest {

    private IDetailService detail;
    private LifecycleListener registered;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        detail = ServiceRouter.getService(IDetailService.class);
    }

    @After
    public void tearDown() {
        if (registered != null) {
            ((CompositeAnalyticsListener) detail.getDetailCallback()).removeListener(registered);
        }
    }

    @Test
    public void preloadedDetailIsHandedToTheDetailPage() {
        IDetailService.DetailInfo info = new IDetailService.DetailInfo();
        info.title = "film";
        detail.putDetailInfo("svcA-video-1", info);
        assertSame(info, detail.getDetailInfo("svcA-video-1"));
        assertNull(detail.getDetailInfo("svcA-video-2"));
    }

    @Test
    public void playCallbacksReachRegisteredListeners() {
        List<String> heard = new ArrayList<>();
        registered = new LifecycleListener() {
            @Override
            public void onStart(String url, Object extra) {
                heard.add("start " + url);
            }

            @Override
            public void onComplete(String url) {
                heard.add("complete " + url);
            }
        };
        detail.registerDetailCallback(registered);
        detail.getDetailCallback().onStart("sid1", null);
        detail.getDetailCallback().onComplete("sid1");
        assertEquals("[start sid1, complete sid1]", heard.toString());
    }
}
