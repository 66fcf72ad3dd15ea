package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.heytap.yoli.maintabact.MainTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The search box on the short-video home's top bar: the search page shows the data's hot words and
 * recommend words, a typed word the titles that hold it and, searched, the items whose texts hold
 * it; a result opens its detail page, as a film rank's word does.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFromHomeTest {

    private final SearchScreens screens = new SearchScreens();

    @After
    public void closePages() {
        screens.close();
    }

    @Test
    public void searchPageShowsHotWordsSuggestionsAndResultsThatOpenTheirDetailPage() throws Exception {
        MainTabActivity main = screens.mainTab("search-box");
        main.findViewById(com.heytap.yoli.R.id.search).performClick();
        SearchActivity search = (SearchActivity) screens.next(main);
        assertTrue("a hot word", SearchScreens.shows(search, "山间云海"));
        assertTrue("a recommend word", SearchScreens.shows(search, "海边日落"));

        EditText box = search.getBinding().searchView.getSearchEditText();
        box.setText("湖边");
        assertTrue("a title that holds the typed word", SearchScreens.shows(search, "湖边的黄昏"));

        // the keyboard's search key
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("a film whose text holds the word", SearchScreens.shows(search, "远方的灯塔"));
        assertTrue("a short video found", SearchScreens.shows(search, "清晨的湖边散步"));
        assertTrue("a short video that does not hold it", SearchScreens.showsNo(search, "城市夜景延时摄影"));

        SearchScreens.tap(search, "远方的灯塔");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.heytap.longvideo.detail.ui.FilmDetailActivity", detail.getComponent().getClassName());
        assertEquals("m101", detail.getStringExtra("linkValue"));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi") // a phone's screen, where the film rank's card shows beside the first
    public void filmRankWordOpensItsFilm() throws Exception {
        MainTabActivity main = screens.mainTab("search-box");
        main.findViewById(com.heytap.yoli.R.id.search).performClick();
        SearchActivity search = (SearchActivity) screens.next(main);
        assertTrue("the film rank's word", SearchScreens.shows(search, "冬日来信"));

        SearchScreens.tap(search, "冬日来信");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; i < 30 && detail == null; i++) {
            SearchScreens.run(1);
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.heytap.longvideo.detail.ui.FilmDetailActivity", detail.getComponent().getClassName());
        assertEquals("m102", detail.getStringExtra("linkValue"));
    }
}
