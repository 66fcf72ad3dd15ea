package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mid_kit.common.bean.HeadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** Without publisher info the detail header row is bound collapsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelativeVideoAdapterTest {

    @Test
    public void headerWithEmptyPushInfoBindsCollapsed() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeVideoAdapter adapter = new RelativeVideoAdapter(activity, activity);
        adapter.setHeadInfo(new HeadInfo("title", 0, 0, false, "source"), "", false);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RelativeVideoAdapter.RelativeVideoHolder holder =
                adapter.onCreateViewHolder(list, RelativeVideoAdapter.ITEM_TYPE_HEADER);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
    }
}
