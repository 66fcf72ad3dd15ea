package com.heytap.yoli.plugin.mine.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationBarView;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.mid_kit.common.utils.InsertHelperInstance;
import com.heytap.yoli.axelladapter.playable.constants.PlayMode;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.service.ServiceRouter;
import testenv.UserSteps;

/**
 * The "我的" tab from the main screen: its entries, and the watch history of what was played
 * before (two short videos, two films), which a user opens and deletes an item from, then all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi") // a phone's screen, where the history's first rows show
public class MineFragmentTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    @Test
    public void mineTabListsTheEntriesAndTheHistoryPlayedBefore() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-tab");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 2; i++) {
            // a short video played to its end, stored as the player's tracker stores it
            HistoryMode video = new HistoryMode("短片" + i, "yoli", "", 60, now - i * 1000L);
            video.setVideoId("sv" + i);
            video.setComplete(true);
            video.setContentType(5);
            InsertHelperInstance.getInstance().insertData(video, PlayMode.VANGUARD_ALL);
            // a film watched for ten minutes, stored as the film page stores it
            HistoryDataEntity film = new HistoryDataEntity();
            film.sid = "minefilm" + i;
            film.vid = "fv" + i;
            film.title = "电影" + i;
            film.episodeTitle = "电影" + i;
            film.cpSource = "yoli";
            film.duration = 3600;
            film.second = 600;
            film.historyTime = now - i * 500L;
            ServiceRouter.getService(ITormeFenService.class).saveHistory(film);
        }
        UserSteps.idle(1000);

        Activity main = user.openMineTab();
        assertTrue("the history row shows the films played", UserSteps.waitFor(main, "电影1", 10000));
        assertTrue(UserSteps.shows(main, "电影2"));
        for (int entry : new int[] {R.string.yoli_minetab_collect, R.string.yoli_minetab_mine_download,
                R.string.yoli_minetab_mine_local, R.string.yoli_minetab_follow_list_title}) {
            assertTrue(UserSteps.shows(main, main.getString(entry)));
        }

        UserSteps.tap(main.findViewById(R.id.mine_history_container));
        Activity history = user.next(main);
        assertTrue(history instanceof HistoryActivity);
        assertTrue(UserSteps.waitFor(history, "电影2", 4000));
        assertTrue(UserSteps.shows(history, "电影1"));

        // edit, pick the second film, delete it and confirm
        shadowOf(history).clickMenuItem(R.id.edit);
        UserSteps.idle(500);
        UserSteps.tap(history, "电影2");
        // each history page has a view of that id too: the delete bar is the one under the pager
        ViewGroup content = history.findViewById(R.id.contentLayout);
        NavigationBarView delete = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.history_del);
        delete.getMenu().performIdentifierAction(delete.getMenu().getItem(0).getItemId(), 0);
        UserSteps.idle(500);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the deleted film is gone", UserSteps.waitForNo(history, "电影2", 5000));
        assertTrue(UserSteps.waitFor(history, "电影1", 5000));

        // edit, pick all and delete: the history server's delete-all, then the local records; nothing is left
        shadowOf(history).clickMenuItem(R.id.edit);
        UserSteps.idle(500);
        shadowOf(history).clickMenuItem(R.id.select);
        UserSteps.idle(500);
        // the delete dialog's click throttle counts in real time (1.5 s): a user's tap comes later than that
        Thread.sleep(1600);
        delete.getMenu().performIdentifierAction(delete.getMenu().getItem(0).getItemId(), 0);
        UserSteps.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the history is empty", UserSteps.waitForNo(history, "电影1", 5000));
    }
}
