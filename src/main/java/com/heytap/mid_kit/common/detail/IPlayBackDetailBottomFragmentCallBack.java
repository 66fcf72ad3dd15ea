package com.heytap.mid_kit.common.detail;

import androidx.fragment.app.FragmentActivity;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Callback through which the playback detail bottom fragment reaches its host for the current
 * video, paging, comments and reporting.
 */
public interface IPlayBackDetailBottomFragmentCallBack {

    /**
     * description:
     * 上报视频播放完毕
     */
    void onVideoFinishReport();

    /**
     * Called when the current video's info changes.
     */
    void onVideoInfoChanged();

    /**
     * @param position  当前选中的Position
     */
    void onVideoSelected(int position , String docId, boolean autoPlay);

    /**
     * description:
     * 获取当前选中视频
     *
     * @return Currently selected video
     */
    DrareVanContentEntity getVideoInfo();

    /**
     * Replaces the entity that getVideoInfo returns.
     */
    void setVideoInfo(DrareVanContentEntity videoInfo);

    /**
     * description:
     * 设置第一次选择index
     * @param currentIndex 第一次初始化选择index
     */
    void setCurrentIndex(int currentIndex);

    /**
     * notConnected is true when there is no network connection.
     */
    void noNetConnected(boolean notConnected);

    void saveChangeVieoList(DrareVanContentEntity infoEntity);

    /**
     * description:
     * reload this crrent video's url of comment view
     */
    void reloadCommentUrl();

    void onContinueTip();

    void onStopTip();

    /**
     * description:
     * 更新评论URL
     */
    void updateCommentUrl(DrareVanContentEntity videoInfo);

    /**
     * Passes the new comment count together with the entity it belongs to, which must not be null.
     */
    void onCommentNumChange(int newCommentNum, @NotNull DrareVanContentEntity drareVanContentEntity);

    String getUrl();

    ComeFromType getComeFrom();


    SourcePageInfo getSourcePageInfo();

    ComeFromType getOldComeFromInfo();

    /**
     * description:
     * 获取绑定activity
     * @return FragmentActivity
     */
    FragmentActivity getAttachedActivity();

    /**
     * recordSelectOnly is true when only the selection should be recorded.
     */
    void onItemClick(boolean recordSelectOnly);

    boolean handleOnItemClick(@NotNull DrareVanContentEntity videoEntity, int index);


    void setTrackParam(boolean isSetDoc);

    /**
     * description:
     * get last doc id
     */
    default String getLastDocId() {
        // Default when the host does not track the last doc id: null.
        return null;
    }


    /**
     * description:
     * set last doc id
     */
    default void setLastDocId(String lastDocId) {
    }

    /**
     * Default start time is 0 when the host does not track it.
     */
    default Long getStartTime() {
        return 0L;
    }


    /**
     * Default does nothing, so getStartTime keeps returning 0 unless both are overridden.
     */
    default void setStartTime(Long startTime) {
    }

}
