package com.heytap.yoli.plugin.detailfeed.feed.adapteritem;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedActionListener;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adapteritem.ItemContext;

/** The action listener stored on an item context can be cleared by setting null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailFeedItemContextTest {

    @Test
    public void settingNullClearsTheActionListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        ItemContext itemContext = new ItemContext(fragment);
        IDetailFeedActionListener listener = (IDetailFeedActionListener) Proxy.newProxyInstance(
                IDetailFeedActionListener.class.getClassLoader(),
                new Class<?>[]{IDetailFeedActionListener.class}, (proxy, method, args) -> null);
        DetailFeedItemContextKt.setDetailFeedActionListener(itemContext, listener);
        assertSame(listener, DetailFeedItemContextKt.getDetailFeedActionListener(itemContext));

        DetailFeedItemContextKt.setDetailFeedActionListener(itemContext, null);
        assertNull(DetailFeedItemContextKt.getDetailFeedActionListener(itemContext));
    }
}
