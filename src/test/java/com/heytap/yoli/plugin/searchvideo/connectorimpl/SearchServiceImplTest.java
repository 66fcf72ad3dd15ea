package com.heytap.yoli.plugin.searchvideo.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService;
import com.heytap.yoli.plugin.searchvideo.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The search service, as a search box tap reaches it: it opens the search page with where the tap came from and no dark word. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchServiceImplTest {

    @Test
    public void searchClickOpensSearchPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ServiceRouter.getService(ISearchService.class).searchClick(host, "channel_film", "7010", "search_click_type_icon", false);

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("channel_film", opened.getStringExtra("from_key"));
        assertEquals("7010", opened.getStringExtra("from_id"));
        assertEquals("search_click_type_icon", opened.getStringExtra("search_click_type"));
        assertTrue(opened.getBooleanExtra("empty_dark_word_key", false));
    }
}
