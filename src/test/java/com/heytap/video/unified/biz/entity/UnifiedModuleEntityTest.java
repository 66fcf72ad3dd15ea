package com.heytap.video.unified.biz.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The film home's module entities hand the module's data on to their contents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedModuleEntityTest {

    private PageElementEntity element;
    private SignContentEntity content;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        element = new PageElementEntity();
        element.extendBean = new UnifiedExtendBean();
        element.extendBean.setModulePosition(2);
        element.extendBean.setRefreshCount(5);
        content = new SignContentEntity();
        element.contents = new ArrayList<>();
        element.contents.add(content);
    }

    @Test
    public void bannerContentsCarryTheRefreshCount() {
        new UnifiedBannerEntity(element, "channel1", 0);
        assertEquals(5, content.refreshCount);
    }

    @Test
    public void liveEntityTakesItsContentsFollowState() {
        content.setIsTelveNex(true);
        assertTrue(new UnifiedLiveEntity(element, "channel1", 0).isTelveNex());
    }
}
