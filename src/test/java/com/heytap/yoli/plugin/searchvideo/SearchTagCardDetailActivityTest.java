package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The tag card route opens the tag card's film list for its code, title and sort order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTagCardDetailActivityTest {

    @Test
    public void routeListsTheTagCard() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/YoliSearch/search/longTagDetail")
                .withString("code", "tag5").withString("title", "Classics").withString("sortType", "2").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchTagCardDetailActivity.class.getName(), started.getComponent().getClassName());

        SearchTagCardDetailActivity page = Robolectric.buildActivity(SearchTagCardDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Classics", page.getTitle().toString());
        Bundle args = page.getSupportFragmentManager().findFragmentByTag("SearchTagCardFilmFragment").getArguments();
        assertEquals("tag5", args.getString("code"));
        assertEquals("2", args.getString("sortType"));
        assertEquals("Classics", args.getString("tag_card_headline"));
    }
}
