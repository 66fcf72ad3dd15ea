/*
 * Wraps a group factory so that the whole group uses a single adapter view type. Outwardly it
 * reports only startIndex as its view type, with a count of 1. Inside, setup builds a
 * RecyclerAdHelper over the wrapped factory at the same start index to handle the group's own
 * types. Ad filter and image modes come straight from the wrapped factory. getRecyclerAdHelper
 * returns null until setup has run.
 */
package com.ixtavio.feed.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;

/**
 * 只占用一个视图类型的组合工厂
 */
public abstract class SingleGroupAdViewFactory extends AbsAdViewFactory {

    /**
     * Stays 0 until setup is called.
     */
    private int mItemViewTypeStartIndex;

    /**
     * 视图组工厂
     */
    private final AbsAdViewFactory mAdViewFactory;
    /**
     * 每次{@linkplain #setup(FeedAdNative, AdInteractionListener, AdConfigs, int)}时重新创建
     */
    private RecyclerAdHelper mRecyclerAdHelper;

    public SingleGroupAdViewFactory(@NonNull AbsAdViewFactory groupViewFactory) {
        this.mAdViewFactory = groupViewFactory;
    }

    @Override
    public void setup(@NonNull FeedAdNative feedAdNative,
                      @NonNull AdInteractionListener interactionListener,
                      @NonNull AdConfigs configs, int startIndex) {
        this.mItemViewTypeStartIndex = startIndex;
        // Replaces any previous helper, so references obtained before a later setup become stale.
        this.mRecyclerAdHelper = new RecyclerAdHelper(feedAdNative, mAdViewFactory, startIndex,
                interactionListener, configs);
    }

    @Override
    public boolean containsItemViewType(int viewType) {
        // Only an exact match counts; with startIndex 7, only view type 7 belongs to this factory.
        return mItemViewTypeStartIndex == viewType;
    }

    @Override
    public @Nullable AdFilter getAdFilter() {
        return mAdViewFactory.getAdFilter();
    }

    @Override
    public int[] getSupportImageModes() {
        return mAdViewFactory.getSupportImageModes();
    }

    @Override
    public int getItemViewType(UniqueAd ad) {
        // Every ad maps to the same type regardless of its content, because only one slot is
        // reserved.
        return mItemViewTypeStartIndex;
    }

    @Override
    public int getItemViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewTypeStartIndex() {
        return mItemViewTypeStartIndex;
    }

    public RecyclerAdHelper getRecyclerAdHelper() {
        return mRecyclerAdHelper;
    }
}
