package com.heytap.yoli.maintabact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.heytap.mid_kit.common.bean.TabInfoListEntity;
import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.component.view.NavigationTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppContextHolder;
import router.ARouterInitializer;

/**
 * A first start offline (no stored tabs, the tab request fails): the bottom bar shows the initial
 * tabs, and the fetched tabs take their place once they come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabNavigationManagerTest {

    @Test
    public void failedTabRequestShowsTheInitialTabs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.activity_main_layout);
        NavigationTab bar = host.findViewById(R.id.acc_navigation_bar_main);
        MainTabNavigationManager manager = new MainTabNavigationManager(host, bar);

        // what ChannelViewModel posts when the tab request fails
        manager.setTabInfoResult(new TabInfoResult(new ResultInfo(), null));
        ShadowLooper.idleMainLooper();
        List<String> types = new ArrayList<>();
        for (TabInfo tab : manager.getTabList()) {
            types.add(tab.getEntryType());
        }
        assertEquals(Arrays.asList("longvideo", "homepage", "longchannel", "ellatiaSDK", "myentry"), types);
        assertEquals(5, bar.getTabCount());

        // the tabs fetched later replace them
        TabInfoListEntity fetched = new TabInfoListEntity();
        fetched.setTabInfoList(new ArrayList<>(Arrays.asList(
                new TabInfo("homepage", "短视频", 1, "homepage"),
                new TabInfo("ellatiaSDK", "短剧", 2, "ellatiaSDK"),
                new TabInfo("myentry", "我的", 3, "myentry"))));
        manager.setTabInfoResult(new TabInfoResult(new ResultInfo(), fetched));
        ShadowLooper.idleMainLooper();
        assertEquals(3, bar.getTabCount());
        assertTrue(manager.getTabList().get(0).getEntryType().equals("homepage"));
    }
}
