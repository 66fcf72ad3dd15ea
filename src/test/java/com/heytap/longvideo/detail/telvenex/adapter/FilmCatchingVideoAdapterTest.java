package com.heytap.longvideo.detail.telvenex.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The catching list tells its RecyclerView of every row, the footer that comes and goes with the data too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCatchingVideoAdapterTest {

    private static SubscribeItemEntity item(String sid) {
        SubscribeItemEntity item = new SubscribeItemEntity();
        item.parentSid = sid;
        return item;
    }

    @Test
    public void footerIsNotifiedWithTheFirstAndLastRows() {
        FilmCatchingVideoAdapter adapter = new FilmCatchingVideoAdapter((item, action) -> { }, new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        });
        int[] rows = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });

        adapter.submitList(new ArrayList<>(Arrays.asList(item("a"), item("b"))));
        assertEquals(adapter.getItemCount(), rows[0]);
        adapter.submitList(new ArrayList<>());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
