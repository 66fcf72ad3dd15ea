package com.heytap.yoli.plugin.mine.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationBarView;
import com.heytap.longvideo.award.AwardHtmlActivity;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.yoli.commoninterface.app.database.AppDatabase;
import com.heytap.yoli.mine.information.ui.AssistantActivity;
import com.heytap.yoli.mine.information.ui.SplitEntryInformationActivity;
import com.heytap.yoli.payhistory.ui.activity.PayHistoryActivity;
import com.heytap.yoli.plugin.follow.FollowListActivity;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.ui.CollectActivity;
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity;
import com.heytap.yoli.push.VideoPushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.ServiceRouter;
import testenv.UserSteps;

/**
 * The "我的" tab's entries once the user has signed in from its account card: each opens its page,
 * which lists what the server holds for that user's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class MineTabEntriesTest {

    private UserSteps user;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-entries");
        main = user.signIn();
    }

    @After
    public void closePages() {
        user.closePages();
    }

    private Activity open(int entry) throws Exception {
        return user.openFrom(main, main.getString(entry));
    }

    @Test
    public void favouritesListTheSessionsFilmsAndDeleteOne() throws Exception {
        Activity page = open(R.string.yoli_minetab_collect);
        assertTrue(page instanceof CollectActivity);
        assertTrue(UserSteps.waitFor(page, "收藏的纪录片", 10000));
        assertTrue(UserSteps.shows(page, "收藏的动画片"));

        // edit with no film picked: the delete bar shows, off, and its delete asks nothing and removes nothing
        shadowOf(page).clickMenuItem(R.id.edit);
        UserSteps.idle(500);
        NavigationBarView delete = page.findViewById(R.id.del_bottom);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(delete.isEnabled());
        Dialog shown = ShadowDialog.getLatestDialog();
        delete.getMenu().performIdentifierAction(R.id.mine_collect_delete, 0);
        UserSteps.idle(500);
        assertSame("no delete dialog", shown, ShadowDialog.getLatestDialog());
        assertTrue(UserSteps.shows(page, "收藏的纪录片"));
        assertTrue(UserSteps.shows(page, "收藏的动画片"));

        // pick the first film, delete it and confirm; the server's reloaded list holds only the other
        UserSteps.tap(page, "收藏的纪录片");
        assertTrue(delete.isEnabled());
        delete.getMenu().performIdentifierAction(R.id.mine_collect_delete, 0);
        UserSteps.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int t = 0; t < 10000 && UserSteps.shows(page, "收藏的纪录片"); t += 200) {
            UserSteps.idle(200);
        }
        assertFalse("the deleted film is gone", UserSteps.shows(page, "收藏的纪录片"));
        assertTrue(UserSteps.waitFor(page, "收藏的动画片", 4000));
    }

    @Test
    public void favouritesShortVideoTabDeletesThePickedVideo() throws Exception {
        Activity page = open(R.string.yoli_minetab_collect);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(UserSteps.waitFor(page, "收藏的湖边短片", 10000));
        assertTrue(UserSteps.shows(page, "收藏的做饭短片"));
        // edit, pick the first video, delete it and confirm; the page opened again lists only the other
        shadowOf(page).clickMenuItem(R.id.edit);
        UserSteps.idle(500);
        UserSteps.tap(page, "收藏的湖边短片");
        NavigationBarView delete = page.findViewById(R.id.del_bottom);
        delete.getMenu().performIdentifierAction(R.id.mine_collect_delete, 0);
        UserSteps.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(UserSteps.waitForNo(page, "收藏的湖边短片", 5000));
        Activity again = open(R.string.yoli_minetab_collect);
        ((ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(UserSteps.waitFor(again, "收藏的做饭短片", 10000));
        assertFalse("the deleted video is gone", UserSteps.shows(again, "收藏的湖边短片"));
    }

    @Test
    public void followsListTheFollowedAuthors() throws Exception {
        Activity page = open(R.string.yoli_minetab_follow_list_title);
        assertTrue(page instanceof FollowListActivity);
        assertTrue(UserSteps.waitFor(page, "关注的作者小林", 10000));
        assertTrue(UserSteps.shows(page, "关注的作者阿周"));
        // an author whose page was taken down: the tap says so and opens nothing
        UserSteps.tap(page, "下架的作者老陈");
        assertEquals(page.getString(R.string.yoli_minetab_follow_remove_shelves), ShadowToast.getTextOfLatestToast());
        assertNull(user.next(page));
    }

    @Test
    public void watchHistoryDeleteAllLeavesTheSignedInHistoryEmpty() throws Exception {
        String[] titles = {"看过的电影甲", "看过的电影乙"};
        for (int i = 0; i < titles.length; i++) {
            // a film watched, stored as the film page stores it from its play data; it goes up to the history server
            HistoryDataEntity film = new HistoryDataEntity();
            film.sid = "watched" + i;
            film.title = titles[i];
            film.episodeTitle = titles[i];
            film.horizontalIcon = "";
            film.cpSource = "yst";
            film.supply = "yst";
            film.sourceAlbumId = "yst-watched" + i;
            film.sourceVideoId = "yst-watched" + i + "-v1";
            film.sourceSite = "0";
            film.duration = 3600;
            film.second = 600;
            film.historyTime = System.currentTimeMillis() - i * 500L;
            ServiceRouter.getService(ITormeFenService.class).saveHistory(film);
        }
        Activity history = user.openLink("yoli://yoli.com/mine_tab_yoli/history");
        assertTrue(history instanceof HistoryActivity);
        assertTrue(UserSteps.waitFor(history, titles[0], 10000));
        assertTrue(UserSteps.shows(history, titles[1]));

        // edit, pick all, delete and confirm: the server's delete-all, then the user's own records
        shadowOf(history).clickMenuItem(R.id.edit);
        UserSteps.idle(500);
        shadowOf(history).clickMenuItem(R.id.select);
        UserSteps.idle(500);
        ViewGroup content = history.findViewById(R.id.contentLayout);
        NavigationBarView delete = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.history_del);
        // the delete dialog's click throttle counts in real time (1.5 s): a user's tap comes later than that
        Thread.sleep(1600);
        delete.getMenu().performIdentifierAction(delete.getMenu().getItem(0).getItemId(), 0);
        UserSteps.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String empty = history.getString(R.string.st_page_status_view_070c);
        assertTrue("the history is empty", UserSteps.waitFor(history, empty, 5000));
        assertFalse(UserSteps.shows(history, titles[0]));
        assertFalse(UserSteps.shows(history, titles[1]));

        // opened again, the history stays empty
        Activity again = user.openLink("yoli://yoli.com/mine_tab_yoli/history");
        assertTrue(UserSteps.waitFor(again, empty, 10000));
        assertFalse(UserSteps.shows(again, titles[0]));
        assertFalse(UserSteps.shows(again, titles[1]));
    }

    @Test
    public void payHistoryListsTheProgramsBought() throws Exception {
        Activity page = open(R.string.yoli_minetab_education_pay_history);
        assertTrue(page instanceof PayHistoryActivity);
        assertTrue(UserSteps.waitFor(page, "已购影片甲", 10000));
        assertTrue(UserSteps.shows(page, "已购影片乙"));
    }

    @Test
    public void taskCentreOpensTheConfiguredTaskPage() throws Exception {
        Activity page = open(R.string.yoli_minetab_mine_task_center);
        assertTrue(page instanceof AwardHtmlActivity);
        assertEquals("http://media.example/awards/task_center.html", page.getIntent().getStringExtra("url"));
    }

    /** Taps the tab's message icon; answers the message centre that its entry page hands over to. */
    private Activity openMessageCentre() throws Exception {
        UserSteps.tap(main.findViewById(R.id.mine_message));
        Activity entry = user.next(main);
        Activity centre = user.next(entry);
        for (int t = 0; t < 10000 && centre == null; t += 200) {
            UserSteps.idle(200);
            centre = user.next(entry);
        }
        return centre;
    }

    @Test
    public void messageCentreListsNotificationsAndMyMessages() throws Exception {
        Activity page = openMessageCentre();
        assertTrue(page instanceof SplitEntryInformationActivity);
        assertTrue(UserSteps.waitFor(page, "湖边摄影师", 10000));
        assertTrue(UserSteps.shows(page, "湖边的日落新作"));
        // the other notification's video is gone (its status): the row says so in place of its title
        assertTrue(UserSteps.shows(page, "厨房阿周"));
        assertTrue(UserSteps.shows(page, page.getString(R.string.message_video_deleted)));
        assertFalse(UserSteps.shows(page, "今天做一道红烧鱼"));
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(UserSteps.waitFor(page, "路过的小王", 10000));
        assertTrue(UserSteps.shows(page, "爱看湖的小李"));
    }

    @Test
    public void assistantRowOpensTheAssistantPage() throws Exception {
        // an app push of the assistant's style reaches the device, as the push SDK hands it over; the device keeps it
        DataMessage message = new DataMessage();
        message.setMessageType(4098);
        message.setTaskID("task-9");
        message.setMessageID("9");
        message.setContent("{\"rule\":\"video_rule_app_push\",\"level\":2,\"title\":\"湖边新片上线\",\"content\":\"今晚开播\","
                + "\"appPushStyle\":4,\"expiredTime\":" + (System.currentTimeMillis() + 86_400_000L) + "}");
        Robolectric.buildService(VideoPushService.class).create().get().processMessage(main.getApplication(), message);
        UserSteps.idle(2000);
        try {
            Activity centre = openMessageCentre();
            assertTrue("the assistant row heads the notifications", UserSteps.waitFor(centre, "湖边新片上线", 10000));
            UserSteps.tap(centre, "湖边新片上线");
            Activity page = user.next(centre);
            assertTrue(page instanceof AssistantActivity);
            // the assistant's messages from the server, with the one the device keeps
            assertTrue(UserSteps.waitFor(page, "本周湖边片单", 10000));
            assertTrue(UserSteps.shows(page, "会员活动开始了"));
            assertTrue(UserSteps.shows(page, "今晚开播"));
        } finally {
            // the device's push store outlives the test's application: empty it again
            Thread clear = new Thread(() -> AppDatabase.getInstance().getPushDao().deleteAll());
            clear.start();
            clear.join();
        }
    }
}
