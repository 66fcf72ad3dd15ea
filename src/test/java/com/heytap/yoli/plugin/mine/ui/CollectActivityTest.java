package com.heytap.yoli.plugin.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The favourites page opens on its long-video, short-video and film-sheet tabs, not in edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectActivityTest {

    @Test
    public void opensOnItsThreeTabs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CollectActivity.startCollectAct(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        COUITabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.yoli_mine_collect_title_long_video), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.yoli_mine_collect_title_film_sheet), tabs.getTabAt(2).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.del_bottom).getVisibility());
    }
}
