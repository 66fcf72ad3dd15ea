package com.heytap.minors.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.minors.player.ui.view.MinorsPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.pref.PrefsHelper;
import player.auth.AuthPlayManager;
import testenv.UserSteps;

/**
 * With minors mode on (its switch as the minors settings page sets it), a link opens the minors
 * player in place of its page; the player's find-films button opens the minors film filter, and a
 * film tapped there plays in the minors player: the film's minors detail and its first episode's
 * address. The minors player shows a seek as seeking from its start until it completes.
 */
@RunWith(RobolectricTestRunner.class)
public class MinorsModeFilmActivityTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
        PrefsHelper.setMinorsModeState(false);
        AuthPlayManager.INSTANCE.setAuthPlayBean(null);
    }

    @Test
    public void aFilmOfTheMinorsFilterPlaysInTheMinorsPlayer() throws Exception {
        PrefsHelper.setMinorsModeState(true);
        user = new UserSteps("src/test/resources/appdata/search-findfilm");
        Activity player = user.openLink("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film1");
        assertEquals(MinorsModeFilmActivity.class, player.getClass());

        player.findViewById(player.getResources().getIdentifier("tv_find_movies", "id", player.getPackageName())).performClick();
        UserSteps.idle(1000);
        Activity filter = user.next(player);
        assertTrue(UserSteps.waitFor(filter, "森林小熊", 5000));
        fingerTap(filter, "森林小熊");
        Activity film = user.next(filter);
        assertEquals(MinorsModeFilmActivity.class, film.getClass());
        assertEquals("k101", film.getIntent().getStringExtra("linkValue"));
        for (int t = 0; t < 5000 && AuthPlayManager.INSTANCE.getAuthPlayBean() == null; t += 200) {
            UserSteps.idle(200);
        }
        assertEquals("http://topic.vom.api-host.example/media/k101-e1.mp4", AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl());
    }

    @Test
    public void theMinorsPlayerIsSeekingFromASeekStartToItsEnd() throws Exception {
        PrefsHelper.setMinorsModeState(true);
        user = new UserSteps("src/test/resources/appdata/search-findfilm");
        Activity player = user.openLink("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film1");
        MinorsPlayerView view = player.findViewById(player.getResources().getIdentifier("minors_player_view", "id", player.getPackageName()));
        Fragment owner = FragmentManager.findFragment(view);
        FilmDetailPlayModel model = new ViewModelProvider(owner).get(FilmDetailPlayModel.class);
        view.onSeekStartInternal(0L, 1000L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, model.getDetailInfoHolder().isSeeking().getValue());
        view.onSeekCompleteInternal(1000L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, model.getDetailInfoHolder().isSeeking().getValue());
    }

    /** A finger's tap on TEXT: a down and an up at its middle through the page's window, so a view laid over it takes it. */
    private static void fingerTap(Activity page, String text) throws InterruptedException {
        View root = page.getWindow().getDecorView();
        View view = UserSteps.withText(root, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Thread.sleep(1600); // the app's click throttle counts in real time
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        UserSteps.idle(1000);
    }
}
