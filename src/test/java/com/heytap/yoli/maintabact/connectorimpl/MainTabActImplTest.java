package com.heytap.yoli.maintabact.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService;
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;
import com.heytap.yoli.maintabact.MainTabActivity;
import com.heytap.yoli.plugin.searchvideo.HotSpotActivity;

import org.junit.Before;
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

/** A message the assistant opens goes, through the main tab service, to the main tab or to the page its link routes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabActImplTest {

    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent open(String url) {
        VideoPushMessage message = new VideoPushMessage();
        message.setUrl(url);
        ServiceRouter.getService(IMainTabActService.class).dispatchMessage(host, message);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainPageLinkOpensTheMainTab() {
        Intent started = open("yoli://yoli.com/yoli/main/longvideo");
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/yoli/main/longvideo", started.getData().getPath());
        assertTrue(started.getBooleanExtra("from_mcs_bridge", false));
    }

    @Test
    public void otherLinkOpensItsRoute() {
        Intent started = open("yoli://yoli.com/search_video_yoli/hotspot?id=h9&title=Today");
        assertEquals(HotSpotActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("h9", started.getStringExtra("id"));
    }
}
