package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.plugin.searchvideo.fragment.SearchHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A search that cannot run (a blank box, or no network) tells the user why and stays on the search home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchBoxTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SearchActivity searchFor(String typed) {
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/YoliSearch/search").navigation(app);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        EditText box = page.getBinding().searchView.getSearchEditText();
        box.setText(typed);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SearchHomeFragment);
        return page;
    }

    @Test
    public void blankBoxAsksForAWordAndIsCleared() {
        SearchActivity page = searchFor("   ");
        assertEquals(app.getString(R.string.yoli_search_not_input), ShadowToast.getTextOfLatestToast());
        assertEquals("", page.getBinding().searchView.getSearchEditText().getText().toString());
    }

    @Test
    public void offlineSearchSaysThereIsNoNetwork() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        searchFor("rainy day");
        assertEquals(app.getString(R.string.yoli_feeds_error_no_net), ShadowToast.getTextOfLatestToast());
    }
}
