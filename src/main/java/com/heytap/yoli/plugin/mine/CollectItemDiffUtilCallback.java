package com.heytap.yoli.plugin.mine;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.heytap.yoli.plugin.mine.mode.CollectMode;

import java.util.List;

/**
 * Diff callback for collected-video lists; items are matched only by the video article id,
 * compared with TextUtils.equals so two null ids count as equal.
 */
public class CollectItemDiffUtilCallback extends DiffUtil.Callback {

    private final List<CollectMode> mOldDatas;
    private final List<CollectMode> mNewDatas;

    public CollectItemDiffUtilCallback(List<CollectMode> mOldDatas, List<CollectMode> mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     * <p>
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the two items represent the same object or false if they are different.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Assumes every element and its videoArticleEntity are non-null; a null entry throws here
        // during diff calculation.
        String oldVideoId = mOldDatas.get(oldItemPosition).videoArticleEntity.getId();
        String newVideoId = mNewDatas.get(newItemPosition).videoArticleEntity.getId();
        return TextUtils.equals(oldVideoId, newVideoId);
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * <p>
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * {@link androidx.recyclerview.widget.RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(int, int)} returns
     * {@code true} for these items.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list which replaces the
     *                        oldItem
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares ids again rather than visible fields, so an item whose id is unchanged is never
        // reported as changed and gets no rebind from the diff.
        String oldVideoId = mOldDatas.get(oldItemPosition).videoArticleEntity.getId();
        String newVideoId = mNewDatas.get(newItemPosition).videoArticleEntity.getId();
        return TextUtils.equals(oldVideoId, newVideoId);
    }

    /**
     * A null list is treated as empty, so the diff sees zero items instead of failing on size.
     */
    private int getListSize(final List<CollectMode> list) {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getNewListSize() {
        return getListSize(mNewDatas);
    }

    @Override
    public int getOldListSize() {
        return getListSize(mOldDatas);
    }
}
