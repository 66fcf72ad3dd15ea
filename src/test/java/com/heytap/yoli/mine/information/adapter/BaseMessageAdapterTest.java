package com.heytap.yoli.mine.information.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.click.ClickListener;

/** Appending messages to a shown list tells its RecyclerView of the rows inserted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMessageAdapterTest {

    @Test
    public void appendedMessagesAreNotifiedAsInsertedRows() {
        AssistantAdapter adapter = new AssistantAdapter(RuntimeEnvironment.getApplication(),
                new ClickListener<>(), new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        });
        adapter.setData(Arrays.asList(new VideoPushMessage(), new VideoPushMessage()));
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }
        });

        adapter.appendData(Collections.singletonList(new VideoPushMessage()));
        assertEquals(3, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
