package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.FilmScreens;
import com.heytap.longvideo.detail.R;
import com.heytap.unified.comment.inner.android_impl.ui.UnifiedCommentAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.auth.AuthPlayManager;

/**
 * A film tapped in a row of the 影视 tab opens its detail page: the film's title and the detail
 * list's recommendations from the data, and the first episode's play authorisation with its
 * address, which the page keeps for the player; the film's comments on the comment tab.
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
    public void commentTabListsTheFilmsComments() {
        openFilm();
        screens.tap("longvideo comments count hint");
        // the comment kit's list holds the data's two comments for the film (docId film1)
        ViewGroup list = screens.top().findViewById(R.id.cl_comment);
        ConcatAdapter adapter = (ConcatAdapter) ((RecyclerView) list.getChildAt(0)).getAdapter();
        assertTrue(adapter.getAdapters().get(0) instanceof UnifiedCommentAdapter);
        for (int i = 0; i < 20 && adapter.getAdapters().get(0).getItemCount() == 0; i++) {
            screens.run(500);
        }
        assertEquals(2, adapter.getAdapters().get(0).getItemCount());
    }
}
