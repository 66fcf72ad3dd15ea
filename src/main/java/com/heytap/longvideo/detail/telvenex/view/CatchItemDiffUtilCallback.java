/*
 * Feeds RecyclerView's DiffUtil a comparison of two ItemBean lists that matches entries only by
 * their sid string. A null list counts as empty, and the identity check and the content check both
 * use the same sid comparison.
 */
package com.heytap.longvideo.detail.telvenex.view;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;

import java.util.List;

public class CatchItemDiffUtilCallback extends DiffUtil.Callback {

    private List<FilmTelveNexBean.ItemBean> oldList;
    private List<FilmTelveNexBean.ItemBean> newList;

    public CatchItemDiffUtilCallback(List<FilmTelveNexBean.ItemBean> oldList
            , List<FilmTelveNexBean.ItemBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return getListSize(oldList);
    }

    @Override
    public int getNewListSize() {
        return getListSize(newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null sids as equal, so two entries that both lack a sid
        // match each other.
        return TextUtils.equals(oldList.get(oldItemPosition).sid
                , newList.get(newItemPosition).sid);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content counts as unchanged whenever the sid matches, so DiffUtil reports no change for
        // a matched entry even if its other fields differ.
        return TextUtils.equals(oldList.get(oldItemPosition).sid
                , newList.get(newItemPosition).sid);
    }

    private int getListSize(List dataList) {
        return null == dataList ? 0 : dataList.size();
    }
}
