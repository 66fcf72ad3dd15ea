package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import player.auth.AuthPlayManager;

/**
 * A film tapped in a row of the 影视 tab opens its detail page: the film's title and the detail
 * list's recommendations from the data, and the first episode's play authorisation with its
 * address, which the page keeps for the player, and another episode chosen with its own address;
 * the film's comments on the comment tab; the download panel of a film that a download partner
 * gives, opened from the film's link.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailFromTheTabTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        screens.close();
        System.clearProperty("robolectric.createActivityContexts");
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

    private View view(String idName) {
        return screens.top().findViewById(screens.top().getResources().getIdentifier(idName, "id", screens.top().getPackageName()));
    }

    @Test
    public void filmOpensItsDetailWithTheFirstEpisodesAddress() {
        openFilm();
        assertEquals("http://topic.vom.api-host.example/media/film1-e1.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
    }

    @Test
    public void downloadIconListsTheEpisodesOfAPartnersFilm() {
        // the page asks the activity's display whether the screen is mirrored, as on a device
        System.setProperty("robolectric.createActivityContexts", "true");
        screens = FilmScreens.start("film-detail");
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film3"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        screens.open(link.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name)));
        assertTrue(screens.waitFor("小城往事", 8000));
        assertEquals(FilmDetailActivity.class, screens.top().getClass());
        screens.run(2000);
        view("icon_download").performClick();
        screens.run(3000);
        RecyclerView list = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.findViewById(screens.top().getResources().getIdentifier("rv_positive", "id", screens.top().getPackageName()));
            list = found != null && dialog.isShowing() ? (RecyclerView) found : list;
        }
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anotherEpisodeChosenKeepsItsAddress() {
        openFilm();
        // each episode is as wide as the list: the second comes on screen as a swipe brings it
        RecyclerView episodes = (RecyclerView) view("list_episode");
        episodes.scrollToPosition(1);
        screens.run(1000);
        screens.tap("第2集");
        screens.run(2000);
        assertEquals("http://topic.vom.api-host.example/media/film1-e2.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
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
