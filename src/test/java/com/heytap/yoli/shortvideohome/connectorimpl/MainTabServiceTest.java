package com.heytap.yoli.shortvideohome.connectorimpl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The main tab service: the tab types it supports are those of the tabs the main screen set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabServiceTest {

    private IMainTabService tabs;

    @After
    public void tearDown() {
        if (tabs != null) {
            tabs.setTabs(Collections.emptyList());
        }
    }

    @Test
    public void supportsOnlyTheTypesOfTheTabsSet() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        tabs = ServiceRouter.getService(IMainTabService.class);
        String longVideo = TabTypeHelper.TabType.LONG_VIDEO.getType();
        assertFalse(tabs.isTabTypeSupported(longVideo));
        tabs.setTabs(Arrays.asList(
                new TabInfo("1", "home", 0, TabTypeHelper.TabType.HOME_PAGE.getType()),
                new TabInfo("2", "film", 1, longVideo)));
        assertTrue(tabs.isTabTypeSupported(longVideo));
        assertFalse(tabs.isTabTypeSupported(TabTypeHelper.TabType.SMALL_VIDEO.getType()));
    }
}
