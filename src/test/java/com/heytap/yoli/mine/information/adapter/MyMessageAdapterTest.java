package com.heytap.yoli.mine.information.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mid_kit.common.message.sdk.bean.Message;
import com.heytap.mid_kit.common.message.sdk.bean.MessageExt;
import com.heytap.mid_kit.common.message.sdk.bean.ResourceInfo;
import com.heytap.yoli.mine.information.viewmodel.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A further page of messages tells the RecyclerView of every row it adds, the divider before the
 * first read message included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyMessageAdapterTest {

    private static Message message(String id) {
        return new Message(id, "", "", null, null, Collections.emptyList(), 0,
                new ResourceInfo("", "", 0, ""), new MessageExt(null), 0, 0L, 0);
    }

    @Test
    public void nextPageIsNotifiedAsInsertedRowsWithItsDivider() {
        MyMessageAdapter adapter = new MyMessageAdapter(new MyMessageAdapter.MessageAdapterCallback() {
            @Override
            public void onUserClick(MessageBean messageBean, int position) {
            }

            @Override
            public void onMessageClick(MessageBean messageBean, int position) {
            }

            @Override
            public void onAssistantClick() {
            }
        }, new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        }, null);
        // offset 5: message 9 is unread, message 1 of the next page is read and gets a divider
        adapter.setData(Collections.singletonList(message("9")), "5", null);
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }
        });

        adapter.addData(Collections.singletonList(message("1")));
        assertEquals(3, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
