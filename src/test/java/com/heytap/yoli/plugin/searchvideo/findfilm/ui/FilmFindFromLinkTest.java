package com.heytap.yoli.plugin.searchvideo.findfilm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.heytap.yoli.maintabact.MainTabActivity;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.SearchScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Find film, opened by the film category link: its filters come from the data and choosing one
 * lists that filter's films, as choosing a channel lists its films however few filters it has; the
 * minors filter page lists the minors' films.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmFindFromLinkTest {

    private final SearchScreens screens = new SearchScreens();

    @After
    public void closePages() {
        screens.close();
    }

    private Activity findFilm() throws Exception {
        MainTabActivity main = screens.mainTab("search-findfilm");
        Activity find = screens.link(main, "yoli://yoli.com/yoli/longvideo/videocategory");
        assertTrue(find instanceof FilmFindActivity);
        return find;
    }

    @Test
    public void filtersFromTheDataListTheChosenFiltersFilms() throws Exception {
        Activity find = findFilm();
        assertTrue("a channel", SearchScreens.shows(find, "电视剧"));
        assertTrue("an area", SearchScreens.shows(find, "内地"));
        assertTrue(SearchScreens.shows(find, "冬日来信"));

        SearchScreens.tap(find, "2021");
        assertTrue(SearchScreens.shows(find, "电影 · 2021"));
        assertTrue(SearchScreens.shows(find, "远方的灯塔"));
        assertTrue("a film of 2022", SearchScreens.showsNo(find, "冬日来信"));
    }

    @Test
    public void aFilterWithNoFilmsSaysSo() throws Exception {
        Activity find = findFilm();
        SearchScreens.tap(find, "香港");
        assertTrue(SearchScreens.shows(find, find.getString(R.string.no_search_filter_str)));
        assertTrue(SearchScreens.showsNo(find, "远方的灯塔"));
    }

    @Test
    public void aChannelWithoutFiltersListsItsFilms() throws Exception {
        Activity find = findFilm();
        assertTrue(SearchScreens.shows(find, "冬日来信"));
        SearchScreens.tap(find, "电视剧");
        assertTrue("the series of a channel the data gives no filters", SearchScreens.shows(find, "山海人家"));
    }

    @Test
    public void minorsFilterListsTheMinorsFilms() throws Exception {
        MainTabActivity main = screens.mainTab("search-findfilm");
        Activity minors = screens.link(main, "/minors/filter");
        assertTrue(minors instanceof MinorsFilterActivity);
        assertTrue(SearchScreens.shows(minors, "少儿"));
        assertTrue(SearchScreens.shows(minors, "森林小熊"));
        assertTrue(SearchScreens.shows(minors, "星星船长"));
    }

    @Test
    public void minorsChannelWithOneFilterListsItsFilms() throws Exception {
        MainTabActivity main = screens.mainTab("search-findfilm");
        Activity minors = screens.link(main, "/minors/filter");
        assertTrue(SearchScreens.shows(minors, "森林小熊"));
        SearchScreens.tap(minors, "少儿");
        assertTrue("the films of a channel with only an age filter", SearchScreens.shows(minors, "小兔学数数"));
    }
}
