package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.longvideo.FilmScreens;
import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.ui.CollectActivity;
import com.heytap.yoli.plugin.searchvideo.filmsheet.ui.FilmSheetActivity;
import com.heytap.yoli.ui.activity.SelectedFilmMainActivity;
import com.heytap.yoli.ui.activity.TicketStubListActivity;
import com.heytap.yoli.ui.adapter.SelectedFilmCardAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pref.PrefsHelper;

/**
 * The 影视 tab from the main tab screen: the film home's channels and the first channel's page
 * (banner and titled rows) from the server's data, another channel's own rows, the film that the
 * banner's page opens, the pages that the
 * last row's cards open, the film sheet that a sheet row opens, a sheet collected from its row by a
 * signed-in user (which the favourites' sheet tab then lists), the selected-film entrance
 * beside the search box, and the signed-in user's ticket stubs behind it. A phone's screen, so that the page lays out its last row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class FilmHomeTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        screens.close();
    }

    @Test
    public void filmTabShowsTheChannelsAndOpensTheirPages() {
        screens = FilmScreens.start("film-home");
        screens.tap("影视");
        assertTrue("the first channel's rows", screens.waitFor("星河长路", 10000));
        assertTrue(screens.shows("精选"));
        assertTrue("a row's title", screens.shows("热播好剧"));

        screens.tap("电视剧");
        assertTrue("the second channel's own rows", screens.waitFor("小城往事", 8000));
    }

    @Test
    public void bannerPageOpensItsFilm() {
        screens = FilmScreens.start("film-home");
        screens.tap("影视");
        assertTrue(screens.waitFor("热播好剧", 10000));
        // the banner's page stands first on the screen, before the rows' cards of the same film
        screens.tap("山海之间");
        for (long t = 0; t < 8000 && !(screens.top() instanceof FilmDetailActivity); t += 400) {
            screens.run(400);
        }
        assertTrue(screens.top() instanceof FilmDetailActivity);
    }

    @Test
    public void lastRowCardsOpenTheSpecialTheChannelAndTheGroupPages() {
        screens = FilmScreens.start("film-home");
        screens.tap("影视");
        assertTrue(screens.waitFor("夏日片单专题", 10000));

        screens.tap("夏日片单专题");
        assertTrue(screens.top() instanceof LongSpecialActivity);
        assertTrue("the special's own films", screens.waitFor("夏天必看", 8000));
        screens.back();

        screens.tap("电视剧频道");
        assertTrue(screens.top() instanceof FilmSingleChannelActivity);
        assertTrue("the channel's rows", screens.waitFor("小城往事", 8000));
        screens.back();

        screens.tap("影视分组");
        assertTrue(screens.top() instanceof FilmMainActivity);
        assertTrue("the group's channels", screens.waitFor("电视剧", 8000));
    }

    @Test
    public void sheetRowAndItsSheetOpenTheirFilmsDetail() {
        screens = FilmScreens.start("film-home");
        screens.tap("影视");
        assertTrue(screens.waitFor("热播好剧", 10000));
        screens.tap("电视剧");
        assertTrue("the second channel's sheet row", screens.waitFor("周末片单", 8000));
        View row = (View) screens.find("周末片单").getParent().getParent();
        RecyclerView films = row.findViewById(row.getResources().getIdentifier("listEpisode", "id", row.getContext().getPackageName()));
        assertEquals("the row's films", 2, films.getChildCount());
        films.getChildAt(1).findViewById(row.getResources().getIdentifier("root_layout", "id", row.getContext().getPackageName())).performClick();
        assertTrue("a film of the row", screens.waitForPage(FilmDetailActivity.class, 5000));
        screens.back();

        screens.tap("周末片单");
        assertTrue(screens.top() instanceof FilmSheetActivity);
        assertTrue("the sheet's subtitle", screens.waitFor("两部好片陪你过周末", 8000));
        assertTrue("the sheet's films", screens.shows("星河长路") && screens.shows("山海之间"));

        screens.tap("山海之间");
        assertTrue(screens.top() instanceof FilmDetailActivity);
    }

    @Test
    public void signedInUserCollectsASheetFromItsRow() {
        screens = FilmScreens.start("film-home");
        screens.signIn();
        screens.tap("影视");
        screens.tap("电视剧");
        assertTrue(screens.waitFor("周末片单", 8000));
        screens.tap("收藏");
        // the server keeps the sheet among the user's favourites: the row says so, and the favourites'
        // sheet tab that its snack bar offers lists it
        assertTrue(screens.waitFor("已收藏", 8000));
        screens.tap(screens.top().getString(R.string.hot_sub_set_btn_go_check));
        assertTrue(screens.top() instanceof CollectActivity);
        assertTrue("the kept sheet", screens.waitFor("周末片单", 8000));
        assertTrue("its film count", screens.shows(screens.top().getString(R.string.collect_film_sheet_adapter_00e8, 2)));
    }

    /**
     * Starts the app a second time, as a user who comes back does, once the first start has stored
     * the search box's style from the server's tab list: the film tab takes the stored style when it
     * is built, and a first start may build it before that list is back.
     */
    private void startWithTheStoredSearchBox() {
        screens = FilmScreens.start("film-home");
        assertTrue("the stored search box style", screens.until(10000, () -> PrefsHelper.INSTANCE.getSearchBoxStyle(-1) != -1));
        screens.startAgain();
    }

    @Test
    public void selectedFilmEntranceOpensTheSelectedFilms() {
        startWithTheStoredSearchBox();
        screens.tap("影视");
        assertTrue(screens.waitFor("热播好剧", 10000));

        Activity tab = screens.top();
        tab.findViewById(tab.getResources().getIdentifier("film_home_search_operator", "id", tab.getPackageName())).performClick();
        assertTrue(screens.waitForPage(SelectedFilmMainActivity.class, 5000));
        screens.tap("跳过");
        Activity page = screens.top();
        ViewPager2 cards = page.findViewById(page.getResources().getIdentifier("vp_infinite", "id", page.getPackageName()));
        for (int i = 0; i < 20 && (cards.getAdapter() == null || cards.getAdapter().getItemCount() == 0); i++) {
            screens.run(400);
        }
        SelectedFilmCardAdapter adapter = (SelectedFilmCardAdapter) cards.getAdapter();
        assertEquals("the current issue's film in front", "星河长路", adapter.getItemAt(cards.getCurrentItem()).getTitle());
    }

    @Test
    public void ticketStubsScrolledIntoViewShowTheirOwnColours() {
        startWithTheStoredSearchBox();
        screens.signIn();
        screens.tap("影视");
        assertTrue(screens.waitFor("热播好剧", 10000));
        Activity tab = screens.top();
        // signed in, the tab loads its channels again: the entrance shows once they are back
        assertTrue("the selected-film entrance", screens.until(8000, () -> {
            View operator = tab.findViewById(R.id.film_home_search_operator);
            return operator != null && operator.isShown();
        }));
        tab.findViewById(R.id.film_home_search_operator).performClick();
        assertTrue(screens.waitForPage(SelectedFilmMainActivity.class, 5000));
        screens.tap("跳过");
        View entry = screens.top().findViewById(R.id.ivTicketStubEnter);
        assertTrue("the card page's ticket entry", screens.until(8000, entry::isShown));
        entry.performClick();
        assertTrue(screens.waitForPage(TicketStubListActivity.class, 5000));

        // the red tickets (their own colour2) come first; the plain ones, below them, have none
        assertTrue(screens.waitFor("红色票根8", 8000));
        RecyclerView list = screens.top().findViewById(R.id.ticket_stub_list);
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 3);
            screens.run(200);
        }
        int plain = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().startsWith("普通票根")) {
                plain++;
                assertNotEquals(title.getText() + " in a red ticket's colour", Color.parseColor("#C0392B"), title.getCurrentTextColor());
            }
        }
        assertTrue("the plain tickets at the list's end", plain > 0);
    }
}
