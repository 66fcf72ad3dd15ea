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

import java.util.Arrays;

/** Showing or hiding the subscribe list's end marker tells its RecyclerView of the footer row added or removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmSubscribeVideoAdapterTest {

    @Test
    public void endMarkerIsNotifiedAsAnInsertedAndRemovedRow() {
        FilmSubscribeVideoAdapter adapter = new FilmSubscribeVideoAdapter(null, null, new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        });
        adapter.setData(Arrays.asList(new SubscribeItemEntity(), new SubscribeItemEntity()));
        int[] rows = {adapter.getItemCount()};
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

        adapter.setIsShowEnd(true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
        adapter.setIsShowEnd(false);
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
