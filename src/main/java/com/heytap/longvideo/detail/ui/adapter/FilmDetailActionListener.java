/*
 * Callbacks that detail-page list items use to reach their host: menus and popups for the video
 * info item, event and ad reporting, playback flags, theme resources, tag and series actions, and
 * the trailer dialog.
 */
package com.heytap.longvideo.detail.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.cavideo.longdetail.FilmDetailFlowerAdSdkHelper;
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.TagInfoBean;

/**
 * 电影详情页相关  外部回调
 */
public interface FilmDetailActionListener {

    void showVideoInfoMenu(UnifiedDetailVideoInfoEntity entity, View anchor, View scrollView);

    void showVideoInfoPopup(UnifiedDetailVideoInfoEntity contentEntity, View anchor, View scrollView);

    void onEventReport(String position, String eid);

    void setPlaybackFlags(boolean ignoreUnknownFlags, boolean oldPlayerInUse);

    void applyThemeRes(String sid, DesignThemeRes res);

    /**
     * The default returns null, so callers must cope with a host that supplies no flower ad
     * helper.
     */
    default FilmDetailFlowerAdSdkHelper getFlowerAdHelper() {
        return null;
    }

    /**
     * Tag clicks, series selection and tag exposure are optional for hosts; the defaults do
     * nothing.
     */
    default void onTagClicked(TagInfoBean tagInfoBean) {
    }

    default void onSeriesSelected(String sid) {
    }

    default void onTagExposed(TagInfoBean tagInfoBean) {
    }

    /**
     * 广告上报接口
     */
    void reportAdStat(YoliHeytapAdInfo adInfo, YoliAdStatInfo statInfo);

    void showTrailerDialog(int cardWidthInPx, UnifiedTrailerEntity unifiedTrailerEntity, DialogInterface.OnDismissListener onDismissListener);
}
