/*
 * Converts between LikeMode beans and UnifiedVideoArticleEntity objects in both directions, using
 * static methods that share no state. convertToVideoArticleEntity builds a fresh entity from a few
 * LikeMode fields. videoArticleEntityToLikeMode copies a wide set of entity fields onto a new
 * LikeMode. likeModeToVideoArticleEntity hands back the entity the LikeMode already holds.
 */
package com.heytap.mid_kit.common.network.operator;

import com.heytap.video.pb.pojo.shortvideo.VideoBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;

/**
 * Description: LikeMode与VideoArticleEntity的Operator，方便做一些数据的转换
 */
public class LikeModeOperator {

    public static UnifiedVideoArticleEntity convertToVideoArticleEntity(LikeMode likeMode) {
        UnifiedVideoArticleEntity unifiedVideoArticleEntity = new UnifiedVideoArticleEntity();
        unifiedVideoArticleEntity.setArticleId(likeMode.getId());
        unifiedVideoArticleEntity.setImage0(likeMode.getImageUrl());
        unifiedVideoArticleEntity.setTitle(likeMode.getTitle());

        unifiedVideoArticleEntity.setSource(likeMode.getSource());

        unifiedVideoArticleEntity.setVideoUrl(likeMode.getVideoUrl());

        // Length and play count go on the entity's nested video bean; if the new entity has no
        // video bean, these two values are dropped.
        VideoBean videoBean = unifiedVideoArticleEntity.getVideoArticle().getVideo();
        if (videoBean != null) {
            videoBean.setLength(likeMode.getVideoTime());
            videoBean.setViewCnt(likeMode.getPlayCnt());
        }

        return unifiedVideoArticleEntity;
    }

    /**
     * Requires the entity's video article and its video to be non-null, as both are read directly
     * for several fields.
     */
    public static LikeMode videoArticleEntityToLikeMode(UnifiedVideoArticleEntity videoArticleEntity) {
        LikeMode likeMode = new LikeMode(videoArticleEntity);

        likeMode.setImageUrl(videoArticleEntity.getCanPreloadImageUrl());
        likeMode.setSource(videoArticleEntity.getVideoArticle().getSource());
        likeMode.setSourcename(videoArticleEntity.getVideoArticle().getSourceName());
        likeMode.setTitle(videoArticleEntity.getTitle());
        likeMode.setVideoTime(videoArticleEntity.getVideoArticle().getVideo().getLength());
        likeMode.setPlayCnt(videoArticleEntity.getVideoArticle().getVideo().getViewCnt());
        likeMode.setId(videoArticleEntity.getArticleId());

        likeMode.setVideoUrl(videoArticleEntity.getVideoArticle().getVideo().getUrl());
        likeMode.setVideoSize(videoArticleEntity.getVideoSize());
        likeMode.setVideoSizeByte(videoArticleEntity.getVideoSizeByte());
        likeMode.setChannelId(videoArticleEntity.getFromId());
        likeMode.setCommentCnt(videoArticleEntity.getCommentCount());
        likeMode.setLikes(videoArticleEntity.getLikeCnt());
        // The description is always set to an empty string, whatever the entity holds.
        likeMode.setVideoDesc("");

        likeMode.setCommentUrl(videoArticleEntity.getVideoArticle().getCmtUrl());
        likeMode.setStatisticid(videoArticleEntity.getVideoArticle().getStatisticsid());
        likeMode.setStatisticName(videoArticleEntity.getVideoArticle().getStatisticsName());
        likeMode.setShareUrl(videoArticleEntity.getVideoArticle().getUrl());

        likeMode.setStyleType(videoArticleEntity.getStyleType());
        likeMode.setLike(videoArticleEntity.isLike());

        // The date is the conversion time in epoch milliseconds, not a value taken from the
        // entity.
        likeMode.setDate(System.currentTimeMillis());

        likeMode.setPublisherInfo(videoArticleEntity.getPublisherInfoJsonString());

        return likeMode;
    }

    public static UnifiedVideoArticleEntity likeModeToVideoArticleEntity(LikeMode likeMode) {
        // No copy is made: the returned object is the LikeMode's own mVideoArticleEntity field, so
        // changes to it are seen through the LikeMode.
        return likeMode.mVideoArticleEntity;
    }
}
