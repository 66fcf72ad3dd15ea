/*
 * Builds the ad statistics object for a feed content entity, and holds a set of string constants
 * in the nested ItemMap class. covertStatInfo copies the caller's ad and position arguments onto a
 * new YoliAdStatInfo. It then adds the entity's article id, its source and, when present, its
 * publisher id; it keeps no state.
 */
package com.heytap.mid_kit.common.network.operator;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;

import app.feed.entity.FeedEntityUtilKt;

public class VideoArticleInfoOperator {


    public static YoliAdStatInfo covertStatInfo(DrareVanContentEntity entity,
                                                String fromId, String adType, String adCode,
                                                String adLocation, int position, boolean isDetailPage) {
        YoliAdStatInfo statInfo = new YoliAdStatInfo(0);
        statInfo.setFromId(fromId);
        statInfo.setAdType(adType);
        statInfo.setAdCode(adCode);
        statInfo.setAdLocation(adLocation);
        statInfo.setDetailPage(isDetailPage);
        statInfo.setItemPosition(position);
        // Log reporting is always switched on for stats built here.
        statInfo.setNeedReportLogBusiness(true);
        statInfo.setVideoId(entity.getArticleId());
        statInfo.setVideoSource(FeedEntityUtilKt.getSource3(entity));
        PublisherInfo publisherInfo = FeedEntityUtilKt.getPublisherInfo2(entity);
        // Without publisher info, the video supply is left unset rather than set to an empty
        // value.
        if (publisherInfo != null) {
            statInfo.setVideoSupply(publisherInfo.getId());
        }
        return statInfo;

    }

    /**
     * Groups string constants whose comments describe the card or section each one names; nothing
     * in this class reads them.
     */
    public static class ItemMap {
        /**
         * 图文卡片List
         */
        public static final String ARTICLES = "articles";

        /**
         * 长视频卡片List
         */
        public static final String LONG_VIDEOS = "longVideos";

        /**
         * 标签页面Banner
         */
        public static final String BANNER = "banner";

        /**
         * 标签图标组
         */
        public static final String ICON_GROUPS = "iconGroups";

        /**
         * 长视频-推荐
         */
        public static final String LONG_VIDEO_RECOMMEND = "longVideoRecommend";

        /**
         * 长视频-系列
         */
        public static final String LONG_VIDEO_SERIES = "longVideoSeries";

        /**
         * 长视频-标签页面tag
         */
        public static final String LONG_VIDEO_TAG = "longVideoTag";

        /**
         * 长视频-兴趣标签
         */
        public static final String INTEREST_TAG = "interest";

        /**
         * 推广位
         */
        public static final String TRANSAD = "transad";


        /**
         * 通栏热点
         */
        public static final String SLIDE_TOPICS = "slideTopics";
    }
}
