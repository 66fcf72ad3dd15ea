package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.heytap.longvideo.FilmScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.auth.AuthPlayManager;

/**
 * A film tapped in a row of the 影视 tab opens its detail page: the film's title and the detail
 * list's recommendations from the data, and the first episode's play authorisation with its
 * address, which the page keeps for the player.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailFromTheTabTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        screens.close();
    }

    @Test
    public void filmOpensItsDetailWithTheFirstEpisodesAddress() {
        AuthPlayManager.INSTANCE.setAuthPlayBean(null);
        screens = FilmScreens.start("film-detail");
        screens.tap("影视");
        assertTrue(screens.waitFor("山海之间", 10000));
        screens.tap("山海之间");
        assertEquals(FilmDetailActivity.class, screens.top().getClass());
        assertTrue(screens.waitFor("山海之间", 8000));
        screens.run(2000);
        assertEquals("http://topic.vom.api-host.example/media/film1-e1.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
    }
}
