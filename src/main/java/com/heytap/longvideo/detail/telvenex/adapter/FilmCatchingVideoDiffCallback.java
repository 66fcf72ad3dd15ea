/*
 * Tells DiffUtil how two lists of subscribe items differ. Two items count as the same row when
 * their parentSid matches. They count as unchanged only when parentSid and five display fields all
 * match. Null or empty lists are treated as size zero, so the diff works even before any data
 * exists.
 */
package com.heytap.longvideo.detail.telvenex.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;

import java.util.List;

public class FilmCatchingVideoDiffCallback extends DiffUtil.Callback {
    @NonNull
    private final List<SubscribeItemEntity> oldList;
    @NonNull
    private final List<SubscribeItemEntity> newList;

    public FilmCatchingVideoDiffCallback(@NonNull List<SubscribeItemEntity> oldList,
                                         @NonNull List<SubscribeItemEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        // ListUtils.isEmpty also covers null, so a null list reports 0 and none of the get calls
        // below ever run on it.
        if (ListUtils.isEmpty(newList)) {
            return 0;
        }
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        if (ListUtils.isEmpty(oldList)) {
            return 0;
        }
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // parentSid is the row identity. TextUtils.equals treats two null values as equal, so
        // items without a parentSid all match each other.
        return TextUtils.equals(oldList.get(oldItemPosition).parentSid,
                newList.get(newItemPosition).parentSid);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean equal = TextUtils.equals(oldList.get(oldItemPosition).parentSid,
                newList.get(newItemPosition).parentSid);
        // These fields are compared only when the identity already matches. A change to any one of
        // them, such as a new imgUrl, makes DiffUtil send a change notification for the row
        // instead of a move or an insert.
        return equal
                && TextUtils.equals(oldList.get(oldItemPosition).title,
                newList.get(newItemPosition).title)
                && TextUtils.equals(oldList.get(oldItemPosition).recommendInfo,
                newList.get(newItemPosition).recommendInfo)
                && TextUtils.equals(oldList.get(oldItemPosition).programInfo,
                newList.get(newItemPosition).programInfo)
                && TextUtils.equals(oldList.get(oldItemPosition).markCode,
                newList.get(newItemPosition).markCode)
                && TextUtils.equals(oldList.get(oldItemPosition).imgUrl,
                newList.get(newItemPosition).imgUrl);


    }
}
