/*
 * Wraps the notice endpoints of NoticesService as RxJava Singles: the unread-count query, paged
 * like and reply lists, and single-video lookup. Each method builds a string query map, issues the
 * call, subscribes on the network I/O executor and delivers results on the main-thread executor.
 * Three methods create a fresh service from getIvideoService on each call, while getVideoInfo
 * reuses a field created from getIvideoPbService.
 */
package com.heytap.mid_kit.common.network.repo;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.webservices.NoticesService;
import com.heytap.mid_kit.common.player.PlayerConfig;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.info.webservice.pb.PbNotifications;
import com.heytap.yoli.info.webservice.pb.PbReplyNotices;
import com.heytap.yoli.info.webservice.pb.PbUpNotices;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NoticesRepository {
    /**
     * Only getVideoInfo uses this instance; the other methods obtain the service through
     * getIvideoService each time.
     */
    private final NoticesService mWebService = YoliEnvironment.getIvideoPbService().service(NoticesService.class);

    /**
     * 获取消息数量
     */
    public Single<BaseResult<PbNotifications.Notifications>> getNotificationNum(String lastTime) {
        Map<String, String> map = new HashMap<>();
        // Both reply and up notice counts since lastTime are requested together in one call.
        map.put("lasttime", lastTime);
        map.put("notices", "reply,up");
        map.put("businessType", "VIDEO");
        return YoliEnvironment.getIvideoService().service(NoticesService.class)
                .getNotification(map)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }

    /**
     * 获取通知点赞
     */
    public Single<BaseResult<PbUpNotices.UpNotices>> getPraiseListData(long lastId) {
        Map<String, String> map = new HashMap<>();
        map.put("lastId", String.valueOf(lastId));
        // Pages are fixed at 10 items, and lastId marks where the next page starts.
        map.put("size", "10");
        return YoliEnvironment.getIvideoService().service(NoticesService.class)
                .getPraiseNotices(map)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }

    /**
     * 获取评论回复信息
     *
     * @param lastId 上次请求的最后一个ID，用作分页标识
     */
    public Single<BaseResult<PbReplyNotices.ReplyNotices>> getReplyListData(long lastId) {
        Map<String, String> map = new HashMap<>();
        map.put("lastId", String.valueOf(lastId));
        map.put("size", "10");
        return YoliEnvironment.getIvideoService().service(NoticesService.class)
                .getReplyNotices(map)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }

    public Single<BaseResult<PbArticle.Article>> getVideoInfo(String id, String channelId) {
        Map<String, String> map = new HashMap<>();
        map.put("docid", id);
        map.put("source", channelId);
        // The codec key is sent only when the player config reports H.264; otherwise the server
        // receives no codec preference.
        if(PlayerConfig.INSTANCE.isH264()) map.put("ocodectype", "h264");
        return mWebService.getVideoInfo(map)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }
}
