package com.ixtavio.ca.core.apiimpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.FeedUiAdapter;
import com.ixtavio.feed.api.IFeedUiAdapter;

/**
 * Where UI adapters register themselves (each adapter does so in its constructor) and where the
 * SDK reaches them: {@link #getInstance()} answers one adapter that asks every registered one.
 */
public final class FeedUiAdapterHelper {
    private FeedUiAdapterHelper() {
    }

    public static void setFeedUiAdapter(@Nullable FeedUiAdapter uiAdapter) {
        FeedUiAdapterHelperImpl.addUiAdapter(uiAdapter);
    }

    @NonNull
    public static IFeedUiAdapter getInstance() {
        return FeedUiAdapterHelperImpl.getInstance();
    }
}
