package com.heytap.yoli.shortvideohome.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackDetailActivityN;
import com.heytap.yoli.shortvideohome.ShortVideoStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The short-video list's pre-play, in a process of its own as on a phone's first start (the tabs
 * that another test's server gave stay in the process, and the main screen then holds their pages too).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPrePlayTest {

    private final ShortVideoStart start = new ShortVideoStart();

    @After
    public void closePages() {
        start.close();
    }

    /** On the start's phone the list pre-plays the video after the playing one; tapped then, its page plays it. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void aVideoThatTheListPrePlaysPlaysOnItsDetailPage() {
        start.open("short-detail");
        start.tap("搞笑");
        String url = "http://media.example/video/v202.mp4";
        // the list pre-plays the video after the one it plays, once its videos are laid out and the first plays
        assertNotNull("the list's videos", start.waitFor("狗狗学会开门"));
        assertTrue("the list plays the first video", ShortVideoStart.until(15000, () -> {
            PlayerView row = playerWith(start.top().getWindow().getDecorView(), "http://media.example/video/v201.mp4");
            return row != null && row.getPlayer() != null;
        }));
        assertTrue("the list pre-plays the second video", ShortVideoStart.until(15000, () -> {
            PlayerView row = playerWith(start.top().getWindow().getDecorView(), url);
            return row != null && row.getPlayer() != null;
        }));
        Activity page = start.tap("狗狗学会开门");
        assertEquals(PlaybackDetailActivityN.class, page.getClass());
        assertTrue("the page's player", ShortVideoStart.until(15000, () -> {
            PlayerView player = playerWith(page.getWindow().getDecorView(), url);
            return player != null && player.getPlayer() != null;
        }));
    }

    /** The player view that was handed the address. */
    private static PlayerView playerWith(View view, String url) {
        if (view instanceof PlayerView && ((PlayerView) view).getPlayable() != null
                && url.equals(((PlayerView) view).getPlayable().getPlayUrl())) {
            return (PlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = playerWith(((ViewGroup) view).getChildAt(i), url);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
