/*
 * Tells DiffUtil how the old and new mixed rows of the full local video list match, so only
 * changed rows are rebound. Each row carries one of three payloads, and areItemsTheSame tries them
 * in order: a list of local videos, then a recommendation drawer item, then a category. Video rows
 * match when their lists are equal and their view types are equal, recommendation rows when their
 * view types and most drawer fields match, and category rows on view type alone. Content is judged
 * the same only when the two positions are equal, so a matched row that moved is always rebound.
 */
package com.oplus.localvideo.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.heytap.longvideo.list.pb.PbLocalVideoListV2;
import com.oplus.localvideo.bean.LocalVideoInfoBean;
import com.oplus.localvideo.bean.SysAdapterItemInfo;
import com.oplus.localvideo.bean.VideoCategoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用于刷新全盘列表的回调判断
 */
public class SysLocalVideoListDiffUtilCallback extends DiffUtil.Callback {

  /**
   * Both lists are read only; the callback keeps the references it was given, so they must not
   * change while DiffUtil runs.
   */
  private final List<SysAdapterItemInfo> oldItems;
  private final List<SysAdapterItemInfo> newItems;

  public SysLocalVideoListDiffUtilCallback(List<SysAdapterItemInfo> oldItems,
      List<SysAdapterItemInfo> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  /**
   * 判断两个结果
   *
   * @param oldItem 旧数据
   * @param newItem 最新数据
   * @return boolean
   */
  private boolean isSameDrawerItem(PbLocalVideoListV2.DrawerItemVO oldItem,
      PbLocalVideoListV2.DrawerItemVO newItem) {
    // Both drawer items must be non-null; each field is compared with Objects.equals, so two null
    // values count as equal.
    return oldItem != null && newItem != null &&
    Objects.equals(oldItem.getArea(), newItem.getArea()) &&
    Objects.equals(oldItem.getArea(), newItem.getArea())
        && Objects.equals(oldItem.getAiSource(), newItem.getAiSource())
        && Objects.equals(oldItem.getRecommendInfo(), newItem.getRecommendInfo())
        && Objects.equals(oldItem.getRaceId(), newItem.getRaceId())
        && Objects.equals(oldItem.getAllowChaseAlbum(), newItem.getAllowChaseAlbum())
        && Objects.equals(oldItem.getBaseImgColor(), newItem.getBaseImgColor())
        && Objects.equals(oldItem.getCode(), newItem.getCode())
        && Objects.equals(oldItem.getContentType(), newItem.getContentType())
        && Objects.equals(oldItem.getContentTypeName(), newItem.getContentTypeName())
        && Objects.equals(oldItem.getDarkImgUrl(), newItem.getDarkImgUrl())
        && Objects.equals(oldItem.getDeepLink(), newItem.getDeepLink())
        && Objects.equals(oldItem.getDislikeReasonsList(), newItem.getDislikeReasonsList())
        && Objects.equals(oldItem.getDynamicWebpUrl(), newItem.getDynamicWebpUrl())
        && Objects.equals(oldItem.getEndTime(), newItem.getEndTime())
        && Objects.equals(oldItem.getImgUrl(), newItem.getImgUrl())
        && Objects.equals(oldItem.getTitle(), newItem.getTitle())
        && Objects.equals(oldItem.getSource(), newItem.getSource())
        && Objects.equals(oldItem.getLinkValue(), newItem.getLinkValue())
        && Objects.equals(oldItem.getHorizontalIcon(), newItem.getHorizontalIcon());
  }

  /**
   * 判断旧列表是否为空，新列表是否为空，然后根据 position 获取到两个对象，判断两个是否相同：
   * 依次比较视频列表、推荐信息或分类信息，并判断 viewType 是否相同
   *
   * @param oldItemPosition 旧列表位置
   * @param newItemPosition 新列表位置
   * @return 是否相同
   */
  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // If either list is empty no pair can match, so every old row is treated as removed and every
    // new row as inserted.
    if (oldItems.isEmpty() || newItems.isEmpty()) {
      return false;
    }
    SysAdapterItemInfo oldVideo = oldItems.get(oldItemPosition);
    SysAdapterItemInfo newVideo = newItems.get(newItemPosition);
    // A null row on either side never matches anything.
    if (oldVideo == null || newVideo == null) {
      return false;
    }
    //视频信息
    ArrayList<LocalVideoInfoBean> oldVideos = oldVideo.getLocalVideoInfoBeans();
    ArrayList<LocalVideoInfoBean> newVideos = newVideo.getLocalVideoInfoBeans();
    // The video branch is taken only when both rows hold a video list; if only one does, the code
    // falls through to the recommendation and category checks. For example, equal lists with view
    // types 2 and 3 give false.
    if (oldVideos != null && newVideos != null) {
      return oldVideos.equals(newVideos) && oldVideo.getViewType() == newVideo.getViewType();
    } else {
      //推荐信息
      PbLocalVideoListV2.DrawerItemVO oldDrawerItem = oldVideo.getRecommendInfo();
      PbLocalVideoListV2.DrawerItemVO newDrawerItem = newVideo.getRecommendInfo();
      if (oldDrawerItem != null && newDrawerItem != null) {
        return oldVideo.getViewType() == newVideo.getViewType()
            && isSameDrawerItem(oldDrawerItem, newDrawerItem);
      } else {

        //分类
        VideoCategoryBean oldCategory = oldVideo.getVideoCategoryBean();
        VideoCategoryBean newCategory = newVideo.getVideoCategoryBean();
        // Category rows match on view type alone; differences in the category's name or count do
        // not stop a match.
        if (oldCategory != null && newCategory != null) {
          return oldVideo.getViewType() == newVideo.getViewType();
        }
      }
    }
    // Reached when the two rows hold no shared kind of payload, such as a video row against a
    // category row.
    return false;
  }

  /**
   * 获取集合的大小，集合为空时返回0
   * @return int
   */
  private int getListSize(List<SysAdapterItemInfo> list) {
    // Treats a null list as size 0.
    return list == null ? 0 : list.size();
  }

  // 仅按位置判断内容是否相同
  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Matched rows are treated as unchanged only when the old and new indexes are equal; a row
    // matched at old index 2 and new index 3 is rebound.
    return oldItemPosition == newItemPosition;
  }

  @Override
  public int getNewListSize() {
    // Size of the new list, 0 when it is null.
    return getListSize(newItems);
  }

  @Override
  public int getOldListSize() {
    // Size of the old list, 0 when it is null.
    return getListSize(oldItems);
  }
}
