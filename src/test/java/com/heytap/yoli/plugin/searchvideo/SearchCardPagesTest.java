package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.heytap.yoli.maintabact.MainTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages a search result's cards open (a tag card's, a series card's and a recommend card's
 * whole list) and the hot spot page that a link opens, each showing the data's films or videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCardPagesTest {

    private final SearchScreens screens = new SearchScreens();

    @After
    public void closePages() {
        screens.close();
    }

    /** The results for a word searched from the home's search box. */
    private SearchActivity results(String word) throws Exception {
        MainTabActivity main = screens.mainTab("search-cards");
        main.findViewById(com.heytap.yoli.R.id.search).performClick();
        SearchActivity search = (SearchActivity) screens.next(main);
        EditText box = search.getBinding().searchView.getSearchEditText();
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(SearchScreens.shows(search, "湖畔系列"));
        return search;
    }

    @Test
    public void tagCardTitleOpensTheTagsFilms() throws Exception {
        SearchActivity search = results("湖边");
        SearchScreens.tap(search, "湖畔电影");
        Activity tag = screens.next(search);
        assertTrue(tag instanceof SearchTagCardDetailActivity);
        assertTrue("a film beyond the card's own", SearchScreens.shows(tag, "雾中的船"));
    }

    @Test
    public void seriesCardOpensTheWholeSeries() throws Exception {
        SearchActivity search = results("湖边");
        // the card shows six of its films; the rest, then the whole series
        search.findViewById(R.id.expandMoreItem).performClick();
        search.findViewById(R.id.openAllItem).performClick();
        Activity series = screens.next(search);
        assertTrue(series instanceof SearchSeriesCardDetailActivity);
        assertTrue(SearchScreens.shows(series, "湖畔故事8"));
    }

    @Test
    public void recommendCardTitleOpensItsFilmsAndTheFollowingPage() throws Exception {
        SearchActivity search = results("湖边");
        SearchScreens.tap(search, "湖畔推荐");
        Activity recommend = screens.next(search);
        assertTrue(recommend instanceof SearchLongRecommendDetailActivity);
        assertTrue("the card's film", SearchScreens.shows(recommend, "湖心小岛"));
        assertTrue("the page's film", SearchScreens.shows(recommend, "远山来客"));
    }

    @Test
    public void hotSpotLinkShowsItsVideos() throws Exception {
        MainTabActivity main = screens.mainTab("search-cards");
        Activity hotSpot = screens.link(main, "yoli://yoli.com/yoli/hotspot?id=h1&title=今日热点");
        assertTrue(hotSpot instanceof HotSpotActivity);
        assertTrue(SearchScreens.shows(hotSpot, "今日热点"));
        assertTrue(SearchScreens.shows(hotSpot, "湖边清晨的薄雾"));
        assertTrue(SearchScreens.shows(hotSpot, "城市夜跑路线"));
    }

    @Test
    public void hotSpotTheDataLacksSaysTheRequestFailed() throws Exception {
        MainTabActivity main = screens.mainTab("search-cards");
        Activity hotSpot = screens.link(main, "yoli://yoli.com/yoli/hotspot?id=h9&title=今日热点");
        assertTrue(SearchScreens.until(() -> ShadowToast.showedToast("HTTP 404 Not Found")));
        assertTrue(SearchScreens.showsNo(hotSpot, "湖边清晨的薄雾"));
    }
}
