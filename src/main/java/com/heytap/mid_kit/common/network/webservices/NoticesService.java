/*
 * Declares GET endpoints for the message center's like, reply and system-notification lists, plus
 * a video detail lookup. Every call takes only a query map and returns a Single of a BaseResult
 * that wraps a protobuf message.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.info.webservice.pb.PbNotifications;
import com.heytap.yoli.info.webservice.pb.PbReplyNotices;
import com.heytap.yoli.info.webservice.pb.PbUpNotices;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getVideoInfo uses the same path and types as RelativeVideoService.getVideoInfo, so a change to
 * that endpoint affects both interfaces.
 */
public interface NoticesService {

    /**
     * 获取视频详情
     */
    @GET("video/videoInfo")
    Single<BaseResult<PbArticle.Article>> getVideoInfo(@QueryMap Map<String, String> data);

    /**
     * 消息中心点赞列表
     */
    @GET("notify/ups")
    Single<BaseResult<PbUpNotices.UpNotices>> getPraiseNotices(@QueryMap Map<String, String> data);

    /**
     * 消息中心评论列表
     */
    @GET("notify/replies")
    Single<BaseResult<PbReplyNotices.ReplyNotices>> getReplyNotices(@QueryMap Map<String, String> data);

    /**
     * 消息中心系统消息列表
     */
    @GET("notify/notification")
    Single<BaseResult<PbNotifications.Notifications>> getNotification(@QueryMap Map<String, String> data);

}
