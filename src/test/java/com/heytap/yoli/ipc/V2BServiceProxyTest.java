package com.heytap.yoli.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import io.reactivex.disposables.Disposable;
import router.ARouterInitializer;

/** The app side of the browser feed (/v2b/service): it keeps what intents, configuration and login changes tell it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class V2BServiceProxyTest {

    private IV2BServiceProxy proxy;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        proxy = ServiceRouter.getService(IV2BServiceProxy.class);
    }

    @After
    public void tearDown() {
        // the provider may outlive this test: give it back a plain intent and a day configuration
        proxy.handleIntent(null);
        Configuration day = new Configuration();
        day.uiMode = Configuration.UI_MODE_NIGHT_NO;
        proxy.onConfigChanged(day);
    }

    @Test
    public void intentAsksToSkipSplash() {
        assertTrue(proxy.handleIntent(new Intent().putExtra(IV2BServiceProxy.IGNORE_SPLASH_KEY, true)));
        assertTrue(proxy.isSplashIgnored());
        assertFalse(proxy.handleIntent(new Intent()));
        assertFalse(proxy.isSplashIgnored());
    }

    @Test
    public void nightConfigurationIsFollowed() {
        Configuration night = new Configuration();
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        proxy.onConfigChanged(night);
        assertTrue(proxy.isNightMode());
    }

    @Test
    public void loginChangeReachesObservers() {
        List<Boolean> heard = new ArrayList<>();
        Disposable d = proxy.observeLoginState().subscribe(heard::add);
        proxy.notifyChange(true, "");
        d.dispose();
        assertEquals("[true]", heard.toString());
    }
}
