/*
 * Carries the details of a playback start as public, serializable fields. H5CommonStat reads it
 * for click reports, and PausePlayDetailDesc wraps it. convert copies the article fields into a
 * new UnifiedVideoArticleEntity and parses contentPageMeta into an H5ContentPageMetaData set as
 * the entity's parameter.
 */
package com.heytap.mid_kit.common.player.playreport;

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import java.io.Serializable;

public class StartPlayDetailDesc implements Serializable {
    public String articleId;

    public String mediaNo;

    public String videoUrl;

    public String title;

    public String pageUrl;

    public String category;

    public String contentProvider;

    /**
     * JSON text that convert passes to H5ContentPageMetaData.parse. Null or empty means no
     * metadata parameter.
     */
    public String contentPageMeta;

    public long startPlayPosition;

    /**
     * 播放触发来源
     */
    public String playSource;

    /**
     * 播放模式
     */
    public String playMode;

    public String sidName;

    public String sid;

    public String actionId;

    /**
     * H5CommonStat uses this both as the slot position and as the "listPosition" report field.
     */
    public int listPosition;

    public UnifiedVideoArticleEntity convert() {
        UnifiedVideoArticleEntity entity = new UnifiedVideoArticleEntity();
        // A null articleId leaves the entity's default id instead of setting null.
        if (articleId != null) {
            entity.setArticleId(articleId);
        }
        entity.setTitle(title);
        entity.getPublisherInfo().setId(mediaNo);
        entity.setVideoUrl(videoUrl);
        entity.setUrl(pageUrl);
        entity.setContinuePosition(startPlayPosition);
        entity.setH5Category(category);
        entity.setH5ContentProvider(contentProvider);
        if (contentPageMeta != null && contentPageMeta.length() > 0) {
            entity.setParameter(H5ContentPageMetaData.parse(contentPageMeta));
        }
        return entity;
    }
}
