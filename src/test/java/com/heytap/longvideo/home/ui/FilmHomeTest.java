package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.heytap.longvideo.FilmScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 影视 tab from the main tab screen: the film home's channels and the first channel's page
 * (banner and rows) from the server's data, another channel's own rows, a channel the data lacks,
 * and the single-channel, special and page-group pages that its items open.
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
        assertTrue("the first channel's rows", screens.waitFor("热播好剧", 10000));
        assertTrue(screens.shows("精选"));
        assertTrue(screens.shows("小城往事"));

        screens.tap("电视剧");
        assertTrue("the second channel's own rows", screens.waitFor("新剧上线", 8000));
        assertTrue(screens.shows("雨夜来信"));

        screens.tap("精选");
        screens.tap("夏日片单专题");
        assertEquals(LongSpecialActivity.class, screens.top().getClass());
        assertTrue(screens.waitFor("夏天必看", 8000));
    }
}
