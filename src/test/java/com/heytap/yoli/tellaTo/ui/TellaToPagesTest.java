package com.heytap.yoli.tellaTo.ui;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.run;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.yoli.tellaTo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The drama tab and a drama's page, from the main tab screen as a user reaches them: the tab's
 * theater list shows the data's dramas and loads the next page at its end; its feed plays the server's
 * dramas one after another; a tapped drama plays its episodes in turn, and its locked episode asks for
 * the reward ad that unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class TellaToPagesTest {

    private FromTheStart start;

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void dramaTabShowsTheDramasAndTheNextPageAtTheListsEnd() throws Exception {
        start = new FromTheStart("drama-tab");
        Activity main = start.mainTabs(2);
        tap(main, "短剧");
        assertTrue(waitFor(main, "逆风归来"));
        RecyclerView theater = main.findViewById(R.id.recyclerDrama);
        assertTrue(waitFor(main, "重回十八岁"));
        // the second page (the last two dramas) comes when the list is scrolled to its end
        assertTrue(waitFor(main, "归途如虹", () -> theater.scrollBy(0, 2000)));
        assertTrue(waitFor(main, "风起长林"));
    }

    @Test
    public void dramaTabsFeedPlaysTheServersDramasInTurn() throws Exception {
        start = new FromTheStart("drama-feed");
        Activity main = start.mainTabs(2);
        tap(main, "短剧");
        tap(main, "推荐");
        assertTrue(waitFor(main, "逆风归来"));
        View title = FromTheStart.shown(main.getWindow().getDecorView(), "逆风归来");
        while (!(title instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        RecyclerView feed = (RecyclerView) title;
        assertEquals("http://media.example/video/dj1-1.mp4?sign=dj1-e1", playing(feed, 0));
        // the server's next dramas follow as the user swipes up
        feed.smoothScrollToPosition(1);
        assertTrue(waitFor(main, "山海之约"));
        assertEquals("http://media.example/video/dj2-1.mp4?sign=dj2-e1", playing(feed, 1));
        feed.smoothScrollToPosition(2);
        assertTrue(waitFor(main, "重回十八岁"));
        assertEquals(3, feed.getAdapter().getItemCount());
    }

    @Test
    public void tappedDramaPlaysItsEpisodesAndItsLockedEpisodeAsksForTheAd() throws Exception {
        start = new FromTheStart("drama-detail");
        Activity main = start.mainTabs(2);
        tap(main, "短剧");
        assertTrue(waitFor(main, "重回十八岁"));
        tap(main, "重回十八岁");
        Activity detail = start.next(main);
        assertTrue(waitFor(detail, "重回十八岁"));
        RecyclerView episodes = detail.findViewById(R.id.rv_recycler);
        assertEquals("http://media.example/video/dj3-1.mp4?sign=dj3-e1", playing(episodes, 0));
        // the next episode follows as the user swipes up
        episodes.smoothScrollToPosition(1);
        run(3000);
        assertEquals("http://media.example/video/dj3-2.mp4?sign=dj3-e2", playing(episodes, 1));
        // episode 3 is locked: its mask asks for a reward ad, which the stand-in has none of
        episodes.smoothScrollToPosition(2);
        run(3000);
        View ask = detail.findViewById(R.id.action_button);
        long shown = System.currentTimeMillis() + 10000;
        for (int i = 0; (i < 50 || System.currentTimeMillis() < shown) && (ask == null || !ask.isShown()); i++) {
            run(200);
            ask = detail.findViewById(R.id.action_button);
        }
        assertTrue(ask.isShown());
        ask.performClick();
        // the unlock's answer comes from the server: wait for its toast, as waitFor does for a text
        String failed = detail.getString(R.string.short_drama_unlock_failed);
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; (i < 50 || System.currentTimeMillis() < end) && !ShadowToast.showedToast(failed); i++) {
            run(200);
        }
        assertTrue(ShadowToast.showedToast(failed));
        assertTrue(ask.isShown());
    }

    /**
     * The address the episode's player holds, without the codec and session parameters the drama page adds,
     * once the page has laid out the episode and handed its player to it (up to ten seconds).
     */
    private static String playing(RecyclerView episodes, int position) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 50 || System.currentTimeMillis() < end; i++) {
            RecyclerView.ViewHolder holder = episodes.findViewHolderForAdapterPosition(position);
            PlayerView player = holder == null ? null : holder.itemView.findViewById(R.id.detail_feed_player);
            if (player != null && player.getPlayer() != null && player.getPlayer().getPlayable() != null) {
                String url = player.getPlayer().getPlayable().getPlayUrl();
                return url.contains("&ocodectype=") ? url.substring(0, url.indexOf("&ocodectype=")) : url;
            }
            run(200);
        }
        return null;
    }
}
