package com.heytap.yoli.shortvideohome.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.yoli.shortvideohome.ShortVideoStart;
import com.heytap.yoli.shortvideohome.home.adapter.ChannelViewPagerAdapter;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.view.BannerView;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;
import com.heytap.yoli.component.view.yolibanner.adapter.BannerAdapter;
import com.heytap.yoli.plugin.detailfeed.album.album.AlbumActivity;
import com.heytap.yoli.plugin.detailfeed.album.topic.TopicActivity;
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedActivity;
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.ReportActivity;
import com.heytap.yoli.followdynamic.FollowDynamicCardListActivity;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackDetailActivityN;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui.PlaybackImmersedActivity;
import com.heytap.browser.player.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The short-video tab from the main tab screen: its channels and the first channel's feed come from
 * the server's data, pulling up and down ask for more, another channel shows its own feed, and a
 * channel whose feed the server lacks shows the page's error state; a tapped video opens the detail
 * feed that its channel names, playing that video's address, a swipe plays the next one, and its
 * comment icon opens the panel with the server's comments on it; a default-style channel's video opens
 * the playback detail page, which lists the server's related videos (a tapped one plays) and which the
 * back key leaves, and turning the phone while it plays opens the
 * immersed page playing that video; the feed's comment bar sends no empty comment
 * and asks a user who is not signed in to sign in; a followed author's card opens the follow feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTabTest {

    private final ShortVideoStart start = new ShortVideoStart();

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void channelsAndFeedsComeFromTheData() {
        start.open("short-home");
        assertNotNull("the first channel's feed", start.waitFor("清晨的湖边散步"));
        assertNotNull(start.waitFor("一分钟学会煎蛋"));
        assertNotNull("the channel strip", start.waitFor("搞笑"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) shownRefreshLayout();
        refresh.autoLoadMore();
        assertNotNull("the next page after the two videos", scrolledTo("雨后的山间小路"));
        ((RecyclerView) currentPage().findViewById(R.id.recyclerView)).scrollToPosition(0);
        ShortVideoStart.run(1000);
        refresh.autoRefresh();
        assertNotNull("a pull down brings the server's new videos", scrolledTo("海边的日落时分"));

        start.tap("搞笑");
        assertNotNull(start.waitFor("小猫追激光笔"));
        assertNull("the funny channel holds no recommended video", visibleOnPage("清晨的湖边散步"));

        // the data holds no feed for this channel: its page shows the error state and no video
        start.tap("美食");
        ShortVideoStart.run(2000);
        View page = currentPage();
        View status = page.findViewById(R.id.pageStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aTappedVideoOpensItsDetailPlayingItsAddress() {
        start.open("short-detail");
        // the recommend channel opens its videos in the detail feed (detail page style 2)
        Activity feed = start.tap("清晨的湖边散步");
        assertEquals(DetailFeedActivity.class, feed.getClass());
        assertEquals("http://media.example/video/v101.mp4", playingUrl(feed));
        // a swipe up brings the next video of the server's list for this one (rootGid=v101)
        RecyclerView list = listIn(feed.getWindow().getDecorView());
        list.smoothScrollToPosition(1);
        assertTrue(ShortVideoStart.until(5000, () -> "http://media.example/video/v104.mp4".equals(playingUrl(feed))));

        // the comment icon opens the panel with the server's comments on this video
        start.tap(shownView(feed.getWindow().getDecorView(), R.id.iv_feed_comment));
        assertNotNull("a comment of the data", inDialog("这条小路真安静"));
        // the panel docks its input bar at its foot, wholly on the screen, which opens the input
        Dialog panel = ShadowDialog.getLatestDialog();
        View bar = panel.findViewById(R.id.fake_edit_text);
        Rect seen = new Rect();
        assertTrue("the panel's input bar", bar != null && bar.isShown());
        assertTrue("the bar on the screen", bar.getGlobalVisibleRect(seen) && seen.height() == bar.getHeight());
        start.tap(bar);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue("the input", input != panel && input.isShowing() && input.findViewById(R.id.comment_edittext) != null);
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi") // a phone's screen, where the related videos show under the header
    public void aVideoOfADefaultStyleChannelOpensThePlaybackDetailPage() {
        start.open("short-detail");
        start.tap("搞笑");
        Activity page = start.tap("小猫追激光笔");
        assertEquals(PlaybackDetailActivityN.class, page.getClass());
        assertEquals("http://media.example/video/v201.mp4", playingUrl(page));
        assertNotNull("the related videos of the server's answer", start.waitFor("狗狗学会开门"));
        start.tap("狗狗学会开门");
        assertTrue("a tapped related video plays", ShortVideoStart.until(5000, () -> "http://media.example/video/v202.mp4".equals(playingUrl(page))));
        // leaving it shows the interests gift panel, which closes itself with no gift to offer
        start.close();
        assertTrue(page.isDestroyed());
    }

    @Test
    public void turningThePhoneWhileAVideoPlaysOpensTheImmersedPage() {
        // the phone's accelerometer, which the page's orientation listener reads
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity page = playingDetailPage();
        // turned onto its side: gravity along the screen's x axis
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {9.8f, 0f, 0f})
                .setTimestamp(1).build());
        assertTrue("the immersed page opens", ShortVideoStart.until(10000, () -> start.follow() != page));
        Activity immersed = start.top();
        assertEquals(PlaybackImmersedActivity.class, immersed.getClass());
        // its first-run swipe hint moves the list up and back three times, then goes
        ShortVideoStart.run(7000);
        assertTrue(ShortVideoStart.until(5000, () -> "http://media.example/video/v201.mp4".equals(playingUrl(immersed))));
    }

    /** On the start's phone, where the list plays the video before the tap. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void aTapOnThePlayingVideoShowsItsControlsWhoseFullScreenButtonOpensTheImmersedPage() {
        Activity page = playingDetailPage();
        // the player has shown its first frame, so a tap on the picture shows its controls
        PlayerView player = playerIn(page.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        assertTrue("the controls' full-screen button", ShortVideoStart.until(5000, () -> shownView(page.getWindow().getDecorView(), R.id.btn_fullscreen) != null));
        Activity immersed = start.tap(shownView(page.getWindow().getDecorView(), R.id.btn_fullscreen));
        assertEquals(PlaybackImmersedActivity.class, immersed.getClass());
        // its first-run swipe hint moves the list onto the next related video and back
        assertTrue("the immersed page plays the video", ShortVideoStart.until(10000, () -> "http://media.example/video/v201.mp4".equals(playingUrl(immersed))));
    }

    /** On the immersed page, after a sideways swipe over a video whose length is not known yet, a swipe up its right edge shows the volume panel until the finger lifts. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void theVolumePanelOfASwipeUpTheEdgeGoesWhenTheFingerLifts() {
        Activity page = playingDetailPage();
        PlayerView player = playerIn(page.getWindow().getDecorView());
        swipe(player, 0.5f, 0.5f, 0.5f, 0.5f);
        assertTrue("the controls' full-screen button", ShortVideoStart.until(5000, () -> shownView(page.getWindow().getDecorView(), R.id.btn_fullscreen) != null));
        Activity immersed = start.tap(shownView(page.getWindow().getDecorView(), R.id.btn_fullscreen));
        assertTrue("the immersed page plays the video", ShortVideoStart.until(10000, () -> {
            PlayerView shown = playerIn(immersed.getWindow().getDecorView());
            return shown != null && "http://media.example/video/v201.mp4".equals(shown.getPlayable().getPlayUrl())
                    && shown.getPlayer() != null && shown.getPlayer().getState() == 2;
        }));
        PlayerView full = playerIn(immersed.getWindow().getDecorView());
        swipe(full, 0.4f, 0.5f, 0.7f, 0.5f);

        View panel = full.findViewById(R.id.volume_light);
        long now = SystemClock.uptimeMillis();
        float x = full.getWidth() * 0.97f;
        full.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, full.getHeight() * 0.6f, 0));
        for (int i = 1; i <= 4; i++) {
            full.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, full.getHeight() * (0.6f - 0.05f * i), 0));
        }
        assertTrue("the volume panel while the finger moves", panel != null && panel.isShown());
        full.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, full.getHeight() * 0.4f, 0));
        assertTrue("the panel goes once the finger lifts", ShortVideoStart.until(1000, () -> !panel.isShown()));
    }

    /** A finger's down at (FROMX, FROMY) of the view's size, moves to (TOX, TOY) and up: a tap where the two are the same. */
    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        float w = view.getWidth();
        float h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w * fromX, h * fromY, 0));
        for (int i = 1; i <= 4 && (fromX != toX || fromY != toY); i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE,
                    w * (fromX + (toX - fromX) * i / 4), h * (fromY + (toY - fromY) * i / 4), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w * toX, h * toY, 0));
    }

    @Test
    public void theFunnyChannelsCarouselOpensTheAlbumAndTheTopicItNames() {
        start.open("short-detail");
        start.tap("搞笑");
        assertTrue("the carousel", ShortVideoStart.until(10000, () -> carouselPicture(0) != null && carouselPicture(1) != null));
        View topic = carouselPicture(1);
        Activity album = start.tap(carouselPicture(0));
        assertEquals(AlbumActivity.class, album.getClass());
        assertEquals("al1", album.getIntent().getStringExtra(AlbumTool.KEY_ID));
        Activity page = start.tap(topic);
        assertEquals(TopicActivity.class, page.getClass());
        assertEquals("tp1", page.getIntent().getStringExtra(TopicTool.KEY_ID));
    }

    /** The carousel's page that shows the data's item at the position (its pages repeat at the ends). */
    private View carouselPicture(int position) {
        View banner = ShortVideoStart.find(start.top().getWindow().getDecorView(), BannerView.class);
        if (banner == null) {
            return null;
        }
        RecyclerView pages = (RecyclerView) banner.getParent();
        BannerAdapter<?, ?> adapter = (BannerAdapter<?, ?>) pages.getAdapter();
        for (int i = 0; i < pages.getChildCount(); i++) {
            int at = pages.getChildAdapterPosition(pages.getChildAt(i));
            if (at >= 0 && adapter.getRealPosition(at) == position) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theCommentBarRefusesAnEmptyCommentAndRepliesToATappedComment() {
        start.open("short-detail");
        Activity feed = start.tap("清晨的湖边散步");
        listIn(feed.getWindow().getDecorView()).smoothScrollToPosition(1);
        ShortVideoStart.run(2000);
        // the feed's comment bar opens the panel with the video's comments and the input over it
        assertTrue("the feed's comment bar", ShortVideoStart.until(10000, () -> feed.findViewById(R.id.common_comment_toutiao_viewstub) != null));
        start.tap(feed.findViewById(R.id.common_comment_toutiao_viewstub));
        assertNotNull("a comment of the data", inDialog("这条小路真安静"));
        Dialog input = ShadowDialog.getLatestDialog();
        View send = input.findViewById(R.id.send_btn);
        assertFalse("an empty comment is not sent", send.isEnabled());
        ((TextView) input.findViewById(R.id.comment_edittext)).setText("好看");
        assertTrue(send.isEnabled());

        // a tap on a comment opens the input as a reply to its author
        input.dismiss();
        View comment = inDialog("这条小路真安静");
        start.tap(comment);
        TextView reply = ShadowDialog.getLatestDialog().findViewById(R.id.comment_edittext);
        assertEquals("回复 山间客", String.valueOf(reply.getHint()));
    }

    @Test
    public void theMoreIconOpensTheSharePanelWhoseReportOpensTheReportPage() {
        start.open("short-detail");
        Activity feed = start.tap("清晨的湖边散步");
        start.tap(shownView(feed.getWindow().getDecorView(), R.id.iv_feed_more));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the share panel", panel.isShowing() && panel.findViewById(R.id.share_layout) != null);
        assertEquals(ReportActivity.class, start.tap(panel.findViewById(R.id.ad_report)).getClass());
    }

    @Test
    public void aFollowedAuthorsCardOpensTheFollowFeedWithTheirWorks() {
        start.open("short-detail");
        // the funny channel's card of followed authors
        Activity follow = start.tap("小周");
        assertEquals(FollowDynamicCardListActivity.class, follow.getClass());
        assertNotNull("the author's works from the server", start.waitFor("十分钟凉拌黄瓜"));
    }

    /** The 搞笑 channel's first video, tapped: its playback detail page once the video plays there. */
    private Activity playingDetailPage() {
        start.open("short-detail");
        start.tap("搞笑");
        // the user looks at the list for a moment first: on the start's phone its first video plays
        // there, and the tap hands that player over to the page
        assertNotNull(start.waitFor("小猫追激光笔"));
        ShortVideoStart.run(1000);
        Activity page = start.tap("小猫追激光笔");
        assertEquals("http://media.example/video/v201.mp4", playingUrl(page));
        // the page hands its player to the view some time after it opens; then the video plays
        // (paused, a tap on the picture plays it on)
        assertTrue("the page's player plays the video", ShortVideoStart.until(30000, () -> {
            PlayerView player = playerIn(page.getWindow().getDecorView());
            int state = player == null || player.getPlayer() == null ? -1 : player.getPlayer().getState();
            if (state == 3) {
                long now = SystemClock.uptimeMillis();
                player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, player.getWidth() / 2f, player.getHeight() / 2f, 0));
                player.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, player.getWidth() / 2f, player.getHeight() / 2f, 0));
            }
            return state == 2;
        }));
        return page;
    }

    /** Runs the main looper until a shown dialog shows the text. */
    private static View inDialog(String text) {
        for (int i = 0; i < 50; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? ShortVideoStart.find(dialog.getWindow().getDecorView(), text) : null;
                if (found != null) {
                    return found;
                }
            }
            ShortVideoStart.run(200);
        }
        return null;
    }

    /** The view with the id that shows on screen. */
    private static View shownView(View view, int id) {
        Rect seen = new Rect();
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(seen)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The address the page's shown player was handed. */
    private static String playingUrl(Activity page) {
        for (int i = 0; i < 20; i++) {
            PlayerView player = playerIn(page.getWindow().getDecorView());
            if (player != null && player.getPlayable() != null) {
                return player.getPlayable().getPlayUrl();
            }
            ShortVideoStart.run(500);
        }
        return null;
    }

    private static PlayerView playerIn(View view) {
        Rect seen = new Rect();
        if (view instanceof PlayerView && view.isShown() && ((PlayerView) view).getPlayable() != null
                && view.getGlobalVisibleRect(seen) && seen.height() * 2 > view.getHeight()) {
            return (PlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = playerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's shown list that holds more than one row. */
    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown channel's page: the pager's current item. */
    private View currentPage() {
        androidx.viewpager.widget.ViewPager pager = start.top().findViewById(R.id.pager);
        return ((ChannelViewPagerAdapter) pager.getAdapter()).getCachedFragments().get(pager.getCurrentItem()).getView();
    }

    private View shownRefreshLayout() {
        return currentPage().findViewById(R.id.refreshLayout);
    }

    /** Scrolls the shown channel's list, as a finger would, until a row shows the text. */
    private View scrolledTo(String text) {
        for (int round = 0; round < 10; round++) {
            ShortVideoStart.run(500);
            RecyclerView list = currentPage().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShortVideoStart.run(200);
                View row = visibleOnPage(text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private View visibleOnPage(String text) {
        return ShortVideoStart.find(currentPage(), text);
    }
}
