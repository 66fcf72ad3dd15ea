/*
 * Keeps the detail page adapter's items in step with outside state. updateDetailList trims the
 * adapter to the items that come before the first section-type entry. updateChaseAlbumStatus
 * pushes the chase flag into style-type 210 items. updateDownloadStatus sets or resets the cached
 * flag on the episodes of the first style-type 211 item. The two status methods read the adapter's
 * current data list, change the matching entities in place, and then call notifyItemChanged with a
 * payload, so only those rows rebind. markCachedEpisodes is static and works on any pair of
 * download and episode lists.
 */
package com.heytap.longvideo.detail.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.feed.entity.FeedEntityUtilKt;
import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

/**
 * 剧集item adapter 数据同步
 * 目前主要包括：
 * 1.追剧状态发生改变时更新
 * 2.剧集缓存改变时更新
 */
public class EpisodeAdapterUtils {

    private static final String TAG = "FilmUpDetailAdapterUtil";

    /**
     * 确保显示详情页时，只保留详情条目
     */
    public void updateDetailList(FilmDetailAdapter filmDetailAdapter) {
        //在所有更多剧集的分段集合中找到第一个styleType
        List<DrareVanContentEntity> firstSectionList = getListBeforeFirstSection(filmDetailAdapter);
        // An empty result covers both an empty adapter and a list whose very first item is a
        // section type; in either case the adapter is cleared.
        if (ListUtils.isEmpty(firstSectionList)) {
            filmDetailAdapter.clearAll();
        } else {
            filmDetailAdapter.replaceDataList(firstSectionList);
        }
    }

    /**
     * 更新修改某个位置的条目
     */
    public void updateChaseAlbumStatus(FilmDetailAdapter filmDetailAdapter, boolean isTelveNex) {
        // A null adapter or an empty data list makes this a no-op.
        if (filmDetailAdapter == null) {
            return;
        }
        List<DrareVanContentEntity> list = filmDetailAdapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Every style-type 210 item is updated, not only the first; the int status is 1 when
        // isTelveNex is true and 0 otherwise.
        for (int i = 0; i < list.size(); i++) {
            if (210 == list.get(i).getStyleType()) {
                UnifiedDetailVideoInfoEntity mediaInfoEntity = FeedEntityUtilKt.castTo(list.get(i), UnifiedDetailVideoInfoEntity.class);
                if (mediaInfoEntity != null) {
                    mediaInfoEntity.getMediaDetail().setChaseAlbumStatus(isTelveNex ? 1 : 0);
                    mediaInfoEntity.isTelveNex = isTelveNex;
                    // The "ChaseAlbumStatus" payload reaches onBindViewHolder, so the holder can
                    // refresh just that state instead of doing a full rebind.
                    filmDetailAdapter.notifyItemChanged(i, "ChaseAlbumStatus");
                }
            }
        }
    }

    /**
     * 1.如果缓存列表包含该剧集则，该剧集是设置缓存标签
     */
    public void updateDownloadStatus(FilmDetailAdapter detailAdapter, List<FilmDownloadEntity> downloadEntities) {
        if (detailAdapter == null) {
            YoliLog.info(TAG, "updateDownloadStatus detailAdapter == null");
            return;
        }
        List<DrareVanContentEntity> list = detailAdapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            YoliLog.info(TAG, "updateDownloadStatus list isEmpty");
            return;
        }
        UnifiedDetailCommonEntity positiveItem = null;
        int positiveIndex = -1;

        // Only the first item of style type 211 is used; the loop stops there, and a null cast
        // result is skipped.
        for (int i = 0; i < list.size(); i++) {
            UnifiedDetailCommonEntity entity = FeedEntityUtilKt.castTo(list.get(i), UnifiedDetailCommonEntity.class);
            if (entity != null && 211 == entity.getStyleType()) {
                positiveItem = entity;
                positiveIndex = i;
                break;
            }
        }
        if (positiveItem == null || positiveItem.getMediaDetail() == null) {
            YoliLog.info(TAG, "updateDownloadStatus positiveItem is null");
            return;
        }
        // A null or empty download list means nothing is cached, so every episode's flag is reset
        // to false and the row is notified with the episode list as payload.
        if (ListUtils.isEmpty(downloadEntities)) {
            // 所有剧集状态置为初始
            ArrayList<EpisodeBean.EpisodesBean> childEpisodeList = positiveItem.getMediaDetail().getEpisodes();
            resetEpisodeDownloadStatus(childEpisodeList);
            detailAdapter.notifyItemChanged(positiveIndex, childEpisodeList);
            YoliLog.info(TAG, "updateDownloadStatus downloadEntities isEmpty");
            return;
        }
        // Only the first download entity's sid is compared with the item's sid; on a mismatch
        // nothing is changed or notified.
        if (!TextUtils.equals(positiveItem.getMediaDetail().getMetadata().getSid(), downloadEntities.get(0).getSid())) {
            YoliLog.info(TAG, "updateDownloadStatus sid not equal");
            return;
        }
        //更新剧集是否缓存的标签信息
        ArrayList<EpisodeBean.EpisodesBean> episodeBeans = positiveItem.getMediaDetail().getEpisodes();
        markCachedEpisodes(downloadEntities, episodeBeans);

        //增量更新
        detailAdapter.notifyItemChanged(positiveIndex, episodeBeans);
    }

    /**
     * 重置剧集缓存状态
     */
    private static void resetEpisodeDownloadStatus(List<EpisodeBean.EpisodesBean> childList) {
        // Null beans are skipped; every other episode ends with cached set to false.
        if (ListUtils.isEmpty(childList)) {
            YoliLog.info(TAG, "resetEpisodeDownloadStatus childList is empty");
            return;
        }
        for (EpisodeBean.EpisodesBean bean : childList) {
            if (bean == null) {
                continue;
            }
            bean.setCached(false);
        }
    }

    /**
     * 标记剧集缓存状态
     *
     * @param downloadEntities 剧集缓存集合
     * @param childList        剧集展示列表
     */
    public static void markCachedEpisodes(@Nullable final List<FilmDownloadEntity> downloadEntities,
                                          @Nullable List<EpisodeBean.EpisodesBean> childList) {
        // A null list on either side leaves all flags untouched, but an empty download list still
        // runs the loop and sets every episode to false.
        if (downloadEntities == null || childList == null) {
            return;
        }

        // Works on a copy so removals never touch the caller's list; each download can mark at
        // most one episode. Example: downloads [A, B] and episodes [a, b, c], where A matches a
        // and B matches c: a becomes true and the copy shrinks to [B], b becomes false, c becomes
        // true.
        ArrayList<FilmDownloadEntity> tempDownloadList = new ArrayList<>(downloadEntities);
        for (EpisodeBean.EpisodesBean bean : childList) {
            boolean isCached = false;
            Iterator<FilmDownloadEntity> downloadIterator = tempDownloadList.iterator();
            while (downloadIterator.hasNext()) {
                FilmDownloadEntity downloadEntity = downloadIterator.next();
                // Both sides are keyed as (vid, eid, null) triples, and matching is left to
                // PositionUtil.isSameEpisodeKey, which also gets the bean's feature-video flag.
                Triple<String, String, String> d1 = new Triple<>(downloadEntity.getVid(), downloadEntity.getEid(), null);
                Triple<String, String, String> d2 = new Triple<>(bean.getVid(), bean.getEid(), null);
                if (PositionUtil.instance.isSameEpisodeKey(d1, d2, bean.isFeatureVideo())) {
                    isCached = true;
                    downloadIterator.remove();
                    break;
                }
            }
            // Set for every episode, so a stale true flag is overwritten with false when no
            // download matches.
            bean.setCached(isCached);
        }
    }


    /**
     * 在所有更多剧集的分段集合中找到第一个styleType
     */
    private List<DrareVanContentEntity> getListBeforeFirstSection(FilmDetailAdapter filmDetailAdapter) {
        List<DrareVanContentEntity> sourceList = filmDetailAdapter.getDataList();
        // Scans a copy of the adapter list for the first item whose style type is 1, 12, 13, 225
        // or 34.
        ArrayList<DrareVanContentEntity> list = new ArrayList<>(sourceList);
        if (ListUtils.isEmpty(list)) {
            return list;
        }
        int firstSectionIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStyleType() == 1 ||
                    sourceList.get(i).getStyleType() == 12 ||
                    sourceList.get(i).getStyleType() == 13 ||
                    sourceList.get(i).getStyleType() == 225 ||
                    list.get(i).getStyleType() == 34) {
                firstSectionIndex = i;
                break;
            }
        }
        // Index 0 gives an empty list, a later index gives the items before it, and no match gives
        // the whole copy. Example: types [210, 211, 12, 5] give index 2, so the first two items
        // are returned.
        if (firstSectionIndex == 0) {
            return new ArrayList<>();
        } else if (firstSectionIndex > 0) {
            return list.subList(0, firstSectionIndex);
        } else {
            return list;
        }
    }

    /**
     * 是否包含类的详情item
     */
    public boolean hasSpecialStyleItem(FilmDetailAdapter filmDetailAdapter) {
        // Returns true on the first item of style type 12, 13 or 225, and false for a null or
        // empty list; types 1 and 34 do not count here.
        List<DrareVanContentEntity> sourceList = filmDetailAdapter.getDataList();
        if (ListUtils.isEmpty(sourceList)) {
            return false;
        }
        boolean hasSpecialItem = false;
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).getStyleType() == 12 ||
                    sourceList.get(i).getStyleType() == 13 ||
                    sourceList.get(i).getStyleType() == 225) {
                hasSpecialItem = true;
                break;
            }
        }
        return hasSpecialItem;
    }
}
