package com.heytap.yoli.plugin.mine.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.feed4.FeedItem;

/** The vip card row: replacing its cards tells the list how many cards there now are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountVipAdapterTest {

    @Test
    public void threeServerCardsReplacingTheTwoDefaultsAreAllAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FragmentActivity activity = controller.setup().get();
        Fragment fragment = new Fragment(android.R.layout.simple_list_item_1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AccountVipAdapter adapter = new AccountVipAdapter(fragment);
        adapter.setDefaultAccountVipData();
        int[] announced = {adapter.getItemCount()};   // the count a list following the notifications knows
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                announced[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced[0] -= itemCount;
            }
        });
        List<FeedItem> fromServer = new ArrayList<>();
        for (String type : new String[] {"video_vip", "mongo_video_vip", "music_vip"}) {
            VipInfoEntity.VipInfo card = new VipInfoEntity.VipInfo();
            card.vipType = type;
            card.isVip = true;
            fromServer.add(card);
        }

        adapter.setDataList(fromServer);

        assertEquals(3, adapter.getItemCount());
        assertEquals(3, announced[0]);
    }
}
