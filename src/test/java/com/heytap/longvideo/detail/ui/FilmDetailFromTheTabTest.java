package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.FilmScreens;
import com.heytap.longvideo.detail.R;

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

    private void openFilm() {
        AuthPlayManager.INSTANCE.setAuthPlayBean(null);
        screens = FilmScreens.start("film-detail");
        screens.tap("影视");
        assertTrue(screens.waitFor("山海之间", 10000));
        screens.tap("山海之间");
        assertEquals(FilmDetailActivity.class, screens.top().getClass());
        assertTrue(screens.waitFor("山海之间", 8000));
        screens.run(2000);
    }

    @Test
    public void filmOpensItsDetailWithTheFirstEpisodesAddress() {
        openFilm();
        assertEquals("http://topic.vom.api-host.example/media/film1-e1.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
    }

    @Test
    public void anotherEpisodeAsksItsAuthorisationForThePlayer() {
        openFilm();
        // the episode panel under the title lists the data's three episodes; a swipe brings the second
        RecyclerView episodes = screens.top().findViewById(R.id.list_episode);
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertTrue(screens.shows("第1集"));
        episodes.scrollToPosition(1);
        screens.run(400);
        screens.tap("第2集");
        screens.run(2000);
        assertEquals("http://topic.vom.api-host.example/media/film1-e2.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
    }
}
