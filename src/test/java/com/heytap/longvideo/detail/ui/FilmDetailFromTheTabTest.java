package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.FilmScreens;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.unified.comment.base.common.ui.UnifiedBaseReportActivity;
import com.heytap.unified.comment.inner.android_impl.ui.UnifiedCommentAdapter;
import com.heytap.unified.db_impl.impl.UnifiedCommentInfoRoomImpl;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.service.ServiceRouter;
import player.api.MediaPlayer2;
import player.auth.AuthPlayManager;

/**
 * A film tapped in a row of the 影视 tab opens its detail page: the film's title and the detail
 * list's recommendations from the data, and the first episode's play authorisation with its
 * address, which the page keeps for the player, and another episode chosen with its own address;
 * a film watched before, which plays its history's episode from the history's position;
 * the player's danmu settings, and the film's comments on the comment tab, listed once each again
 * when the list is pulled down, whose input bar sends no
 * empty comment and, from the film's link, signs in at a typed one's send and then posts it, and whose actions report a comment; the download panel of a film that a download
 * partner gives, opened from the film's link, where an episode the data marks not downloadable is
 * refused with a toast, and an episode chosen in it once signed in, which the my-downloads page then
 * lists in progress.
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
        assertTrue(screens.waitForPage(FilmDetailActivity.class, 5000));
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
    public void filmWatchedBeforeResumesWhereTheHistoryLeftIt() {
        // the second episode watched to 10 minutes, stored as the film page stores it when left
        HistoryDataEntity watched = new HistoryDataEntity();
        watched.sid = "film1";
        watched.title = "山海之间";
        watched.eid = "film1-e2";
        watched.vid = "film1-v2";
        watched.episode = 2;
        watched.featureType = 1;
        watched.cpSource = "yst";
        watched.supply = "yst";
        watched.duration = 2700;
        watched.second = 600;
        watched.historyTime = System.currentTimeMillis();
        AuthPlayManager.INSTANCE.setAuthPlayBean(null);
        screens = FilmScreens.start("film-detail");
        ServiceRouter.getService(ITormeFenService.class).saveHistory(watched);
        screens.tap("影视");
        assertTrue(screens.waitFor("山海之间", 10000));
        screens.tap("山海之间");
        assertTrue(screens.waitForPage(FilmDetailActivity.class, 5000));
        // on the phone's network the player starts the second episode at the history's 10 minutes, not at zero
        MediaPlayer2 player = PlayControlPanel.Companion.getInstance().getPlayer();
        assertTrue("the second episode plays", screens.until(8000, () -> player.getPlayable() instanceof VideoDetailBean
                && "film1-v2".equals(((VideoDetailBean) player.getPlayable()).getVid())));
        assertTrue("the player stands at " + player.getCurrentPosition() + " ms",
                screens.until(5000, () -> player.getCurrentPosition() == 600_000L));
    }

    private void openLink(String address) {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        screens.open(link.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name)));
    }

    /**
     * The episodes of film3's download panel (film3 is a partner's film), opened from the player's download
     * icon, once the panel's list shows them laid out.
     */
    private RecyclerView openDownloadPanel() {
        openLink("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film3");
        assertTrue(screens.waitFor("小城往事", 8000));
        assertTrue(screens.waitForPage(FilmDetailActivity.class, 5000));
        screens.run(2000);
        view("icon_download").performClick();
        assertTrue("the download panel lists no episodes", screens.until(8000, () -> {
            RecyclerView list = downloadPanelList();
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && !list.isLayoutRequested() && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null;
        }));
        return downloadPanelList();
    }

    /** The episode list of the download panel that shows, or null. */
    private RecyclerView downloadPanelList() {
        RecyclerView list = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.findViewById(screens.top().getResources().getIdentifier("rv_positive", "id", screens.top().getPackageName()));
            list = found != null && dialog.isShowing() ? (RecyclerView) found : list;
        }
        return list;
    }

    /** The row of the panel's episode at that position, as the list shows it. */
    private View episode(RecyclerView episodes, int position) {
        RecyclerView.ViewHolder row = episodes.findViewHolderForAdapterPosition(position);
        assertTrue("the download panel shows no episode at " + position, row != null);
        return row.itemView;
    }

    @Test
    public void downloadIconListsTheEpisodesOfAPartnersFilm() {
        // the page asks the activity's display whether the screen is mirrored, as on a device
        System.setProperty("robolectric.createActivityContexts", "true");
        screens = FilmScreens.start("film-detail");
        RecyclerView episodes = openDownloadPanel();
        assertEquals(3, episodes.getAdapter().getItemCount());
        // the data marks the third episode not downloadable: a tap on it says so and asks for no sign-in
        episode(episodes, 2).performClick();
        screens.run(1000);
        assertEquals(screens.top().getString(R.string.download_episode_adapter_038e), ShadowToast.getTextOfLatestToast());
        assertFalse(com.heytap.login.LoginManager.Companion.getInstance().isLocalLogin());
    }

    @Test
    public void episodeChosenForDownloadIsListedInMyDownloads() {
        System.setProperty("robolectric.createActivityContexts", "true");
        screens = FilmScreens.start("film-detail");
        screens.signIn();
        // the first episode, chosen once signed in
        episode(openDownloadPanel(), 0).performClick();
        screens.run(3000);
        // on the phone's mobile network, with traffic downloads not allowed, the task waits paused
        openLink("yoli://yoli.com/download/longvideo/videodownload");
        assertTrue(screens.waitFor(screens.top().getString(R.string.film_detail_offline_paused), 8000));
        assertTrue(screens.shows(screens.top().getString(R.string.film_detail_offline_downloading)));
    }

    @Test
    public void anotherEpisodeChosenKeepsItsAddress() {
        openFilm();
        // each episode is as wide as the list: the second comes on screen as a swipe brings it
        RecyclerView episodes = (RecyclerView) view("list_episode");
        episodes.scrollToPosition(1);
        screens.run(1000);
        screens.tap("第2集");
        assertTrue(screens.until(5000, () -> AuthPlayManager.INSTANCE.getAuthPlayBean() != null
                && "http://topic.vom.api-host.example/media/film1-e2.mp4".equals(AuthPlayManager.INSTANCE.getAuthPlayBean().getUrl())));
    }

    @Test
    public void commentTabListsTheFilmsCommentsAndTakesOne() {
        openFilm();
        // a tap on the player shows its controls, whose danmu icon opens the danmu settings
        View player = screens.top().findViewById(R.id.film_player_view);
        long now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        screens.run(600);
        screens.top().findViewById(R.id.danmu_icon).performClick();
        screens.run(1000);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue("the danmu settings", settings.isShowing() && settings.findViewById(R.id.settings_panel).isShown());
        settings.dismiss();

        screens.tap("longvideo comments count hint");
        // the comment kit's list shows the data's two comments for the film (docId film1) with their authors
        ViewGroup list = screens.top().findViewById(R.id.cl_comment);
        ConcatAdapter adapter = (ConcatAdapter) ((RecyclerView) list.getChildAt(0)).getAdapter();
        assertTrue(adapter.getAdapters().get(0) instanceof UnifiedCommentAdapter);
        assertTrue(screens.waitFor("风景拍得太美了", 10000));
        assertEquals(2, adapter.getAdapters().get(0).getItemCount());
        assertTrue(screens.shows("山里人") && screens.shows("第二集的重逢让人落泪"));

        // the input bar opens the input: an empty comment is not sent, a typed one may be
        screens.top().findViewById(R.id.fake_edit_text).performClick();
        assertTrue("the comment input", screens.until(5000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.send_btn) != null));
        Dialog input = ShadowDialog.getLatestDialog();
        View send = input.findViewById(R.id.send_btn);
        assertFalse("an empty comment is not sent", send.isEnabled());
        ((TextView) input.findViewById(R.id.comment_edittext)).setText("好看");
        assertTrue(send.isEnabled());
        input.dismiss();

        // a long press on a comment opens its actions, whose report opens the report page
        screens.find("风景拍得太美了").performLongClick();
        assertTrue("the comment's actions", screens.waitFor("Report", 5000));
        View report = screens.find("Report");
        ListView actions = (ListView) report.getParent();
        actions.performItemClick(report, actions.indexOfChild(report), 0);
        screens.run(3000);
        assertTrue(screens.waitForPage(UnifiedBaseReportActivity.class, 5000));
        assertTrue("the data's report reasons", screens.waitFor("垃圾广告", 5000));
    }

    @Test
    public void commentListPulledDownListsTheFilmsCommentsOnceEach() throws Exception {
        openFilm();
        // the comment store outlives a test: no comment sent earlier on the phone waits there for review
        Executors.newSingleThreadExecutor().submit(() -> new UnifiedCommentInfoRoomImpl(RuntimeEnvironment.getApplication()).deleteAll()).get();
        screens.tap("longvideo comments count hint");
        assertTrue(screens.waitFor("风景拍得太美了", 10000));
        RecyclerView comments = (RecyclerView) ((ViewGroup) screens.top().findViewById(R.id.cl_comment)).getChildAt(0);
        ConcatAdapter adapter = (ConcatAdapter) comments.getAdapter();
        assertTrue("the data's two comments", screens.until(5000, () -> adapter.getAdapters().get(0).getItemCount() == 2
                && !comments.hasPendingAdapterUpdates()));

        // a finger pulls the list down from its top and lets go: the list loads the film's comments again
        SmartRefreshLayout pull = (SmartRefreshLayout) view("recyclerView_comment_result_refresh");
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 50, 0));
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, 150, 50 + i * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 150, 850, 0));
        assertTrue("the list reloads", screens.until(8000, () -> pull.getState() == RefreshState.None
                && !comments.hasPendingAdapterUpdates() && !comments.isLayoutRequested()));

        // the data's two comments, each in one row, and the list's footer
        assertEquals(2, adapter.getAdapters().get(0).getItemCount());
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, rowsShowing(comments, "风景拍得太美了"));
        assertEquals(1, rowsShowing(comments, "第二集的重逢让人落泪"));
    }

    /** How many rows of the list show the text. */
    private static int rowsShowing(RecyclerView list, String text) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            rows += found.isEmpty() ? 0 : 1;
        }
        return rows;
    }

    @Test
    public void commentSentFromTheFilmsLinkSignsInAndIsPosted() {
        String film = "yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film1";
        screens = FilmScreens.start("film-detail");
        openLink(film);
        assertTrue(screens.waitFor("山海之间", 10000));
        screens.tap("longvideo comments count hint");
        assertTrue(screens.waitFor("风景拍得太美了", 10000));
        screens.top().findViewById(R.id.fake_edit_text).performClick();
        assertTrue("the comment input", screens.until(5000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.send_btn) != null));
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.comment_edittext)).setText("冬天和家人再看");
        // the send asks for sign-in, which signs the account in and comes back to the film (not to the
        // account app's settings); the comment is then posted
        input.findViewById(R.id.send_btn).performClick();
        for (int t = 0; t < 10000 && !com.heytap.login.LoginManager.Companion.getInstance().isLocalLogin(); t += 400) {
            screens.run(400);
        }
        screens.run(1500);
        assertTrue(screens.waitForPage(FilmDetailActivity.class, 5000));
        // the server takes it: the tab counts it
        assertTrue(screens.waitFor("longvideo comments count hint 3", 10000));
        input.dismiss();

        // the film opened again lists it first, under the account's name, until the server has reviewed it
        screens.back();
        openLink(film);
        assertTrue(screens.waitFor("山海之间", 10000));
        screens.tap("longvideo comments count hint");
        assertTrue(screens.waitFor("风景拍得太美了", 10000));
        RecyclerView list = (RecyclerView) ((ViewGroup) screens.top().findViewById(R.id.cl_comment)).getChildAt(0);
        list.scrollToPosition(0);
        assertTrue(screens.waitFor("冬天和家人再看", 5000));
        assertTrue(screens.shows("测试的观众"));
    }
}
