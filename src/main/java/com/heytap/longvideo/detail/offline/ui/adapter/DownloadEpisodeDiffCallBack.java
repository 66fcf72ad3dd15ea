/*
 * DiffUtil callback for episode lists in which a null list counts as size 0 and an empty list on
 * either side never matches. Items match only when their source video ids are equal and their
 * download statuses are equal, either both null or the same ordinal, and contents are equal
 * exactly when items are.
 */
package com.heytap.longvideo.detail.offline.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;

import java.util.List;

/**
 * 下载剧集列表diff
 */
public class DownloadEpisodeDiffCallBack extends DiffUtil.Callback {

    private List<DownloadItemEntity> oldList;
    private List<DownloadItemEntity> newList;

    public DownloadEpisodeDiffCallBack(List<DownloadItemEntity> oldList, List<DownloadItemEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    /**
     * Because status is part of identity, a change from PAUSE to FINISHED is reported as a removal
     * plus an insertion rather than a content change.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //1:id是否一致
        if (ListUtils.isEmpty(oldList) || ListUtils.isEmpty(newList)) return false;
        DownloadItemEntity oldItem = oldList.get(oldItemPosition);
        DownloadItemEntity newItem = newList.get(newItemPosition);
        boolean sameId = oldItem.getEpisodeItemBean().getSourceVideoId().equals(newItem.getEpisodeItemBean().getSourceVideoId());
        //2：下载状态是否一致
        FilmDownloadTaskStatus oldStatus  =  oldItem.getDownloadStatus();
        FilmDownloadTaskStatus newStatus  =  newItem.getDownloadStatus();
        // Comparing ordinals of non-null statuses gives the same result as comparing the enum
        // constants.
        boolean sameStatus =  (oldStatus==null && newStatus==null) || (oldStatus != null && newStatus!= null && oldStatus.ordinal() == newStatus.ordinal());
         return sameId && sameStatus;

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
