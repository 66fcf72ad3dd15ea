package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.plugin.searchvideo.fragment.SearchResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pangle.AdConfigImpl;
import router.ARouterInitializer;

/** A word typed in the search box and searched from the keyboard opens the result page for that word. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultTest {

    @Test
    public void searchedWordOpensItsResults() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        YoliAdManager.get().initSdk(app, AdConfigImpl.INSTANCE);
        ARouter.getInstance().build("/YoliSearch/search").navigation(app);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        EditText box = page.getBinding().searchView.getSearchEditText();
        box.setText("rainy day");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SearchResultFragment);
        assertEquals("rainy day", page.getViewModel().searchWord.getValue());
        assertEquals("rainy day", box.getText().toString());
    }
}
