package com.heytap.yoli.plugin.detailfeed.detaillist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IDetailListService;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.fragment.DetailListFragment;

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

/** A list video's detail opens the detail list page, which shows its list fragment with the handed video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailListActivityTest {

    @Test
    public void serviceOpensTheDetailListWithTheVideo() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedVideoArticleEntity video = new UnifiedVideoArticleEntity();
        ServiceRouter.getService(IDetailListService.class).jumpToDetailListActivity(host, new SourcePageInfo("7003", "7003", "7001", "-1"),
                null, false, video, ComeFromType.COME_FROM_TYPE_LIST, 0, 0L, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(((UnifiedVideoArticleEntity) started.getSerializableExtra("video_info")).getNeedShowAdCard());

        DetailListActivity page = Robolectric.buildActivity(DetailListActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        DetailListFragment list = (DetailListFragment) page.getSupportFragmentManager().findFragmentByTag(DetailListActivity.DETAIL_LIST_FRAGMENT_TAG);
        assertTrue(list.isResumed());
    }
}
