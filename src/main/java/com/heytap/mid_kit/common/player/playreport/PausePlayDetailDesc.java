/*
 * Describes a paused or ended playback: the start description plus position, duration, error and
 * speed. convert builds a UnifiedVideoArticleEntity from startInfo alone, copying the same fields
 * as StartPlayDetailDesc.convert, and returns null when startInfo is absent.
 */
package com.heytap.mid_kit.common.player.playreport;

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import java.io.Serializable;

public class PausePlayDetailDesc implements Serializable {

    public StartPlayDetailDesc startInfo;

    public long curPosition;

    public long duration;

    public String errorCode;

    public String errorMsg;

    public String speed;

    public UnifiedVideoArticleEntity convert() {
        if (startInfo == null) {
            return null;
        }
        UnifiedVideoArticleEntity entity = new UnifiedVideoArticleEntity();
        // A null articleId leaves the entity's default id instead of setting null.
        if (startInfo.articleId != null) {
            entity.setArticleId(startInfo.articleId);
        }
        entity.setTitle(startInfo.title);
        entity.getPublisherInfo().setId(startInfo.mediaNo);
        entity.setVideoUrl(startInfo.videoUrl);
        entity.setUrl(startInfo.pageUrl);
        entity.setContinuePosition(startInfo.startPlayPosition);
        entity.setH5Category(startInfo.category);
        entity.setH5ContentProvider(startInfo.contentProvider);
        // The parameter stays unset when contentPageMeta is null or empty.
        if (startInfo.contentPageMeta != null && startInfo.contentPageMeta.length() > 0) {
            entity.setParameter(H5ContentPageMetaData.parse(startInfo.contentPageMeta));
        }
        return entity;
    }

}
