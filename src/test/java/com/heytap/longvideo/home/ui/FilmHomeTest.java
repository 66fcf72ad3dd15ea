package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertTrue;

import com.heytap.longvideo.FilmScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 影视 tab from the main tab screen: the film home's channels and the first channel's page
 * (banner and rows) from the server's data, and another channel's own rows.
 */
@RunWith(RobolectricTestRunner.class)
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

        screens.tap("电视剧");
        assertTrue("the second channel's own rows", screens.waitFor("小城往事", 8000));
    }
}
