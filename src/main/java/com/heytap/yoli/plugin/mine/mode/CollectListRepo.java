/*
 * Builds request parameters for favorites of short videos, long videos and film sheets, and hands
 * them to remote service interfaces that return RxJava Singles. The constructor resolves four
 * service proxies once: the short-video one comes from the ivideo protobuf service and the other
 * three from the long-video main domain. Every method then delegates to one of these proxies. Only
 * getCollectList sets threads, subscribing on the network IO executor and observing on the main
 * thread; the other Singles run wherever the caller subscribes.
 */
package com.heytap.yoli.plugin.mine.mode;

import android.annotation.SuppressLint;

import com.google.protobuf.Any;
import com.heytap.login.UserInfo;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.longvideo.detail.telvenex.webservice.FilmCollectService;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.mid_kit.common.network.webservices.CollectFilmSheetService;
import com.heytap.mid_kit.common.network.webservices.CollectLongService;
import com.heytap.mid_kit.common.network.webservices.CollectShortService;
import com.heytap.mid_kit.common.player.PlayerConfig;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.pb.list.PbVideoPageList;
import com.heytap.video.user.model.favorite.PbFavoriteAdd;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.maintab.webservice.pb.PbMoodResult;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import app.service.ServiceRouter;

public class CollectListRepo {
    /**
     * Sent as the value of relationAppId, not as a key, in the film-sheet add and delete requests,
     * and passed to the film-sheet list query.
     */
    public static final String RELATION_TYPE = "longvideo";
    public static final String RELATION_APP_ID = "relationAppId";
    public static final String KEY_TARGET_ID = "targetId";
    public static final int PAGE_SIZE = 10;
    public static final String FAVORITE_TYPE = "favoriteType";
    private static final String FILM_SHEET_TYPE = "filmSheet";
    private final CollectShortService collectShortService;
    private final CollectLongService collectLongService;
    private final CollectFilmSheetService collectFilmSheetService;
    private final FilmCollectService filmCollectService;

    public CollectListRepo() {
        collectShortService = YoliEnvironment.getIvideoPbService().service(CollectShortService.class);
        collectLongService = LongVideoDomains.INSTANCE.getMainPbDomain().service(CollectLongService.class);
        collectFilmSheetService = LongVideoDomains.INSTANCE.getMainPbDomain().service(CollectFilmSheetService.class);
        filmCollectService = LongVideoDomains.INSTANCE.getMainPbDomain().service(FilmCollectService.class);
    }


    public Single<BaseResult<PbFavoriteAdd.FavoriteAddResponse>> addFilmSheetCollect(String targetId) {
        // Each request map here holds at most six entries, so an initial capacity of 8 avoids a
        // rehash under the default 0.75 load factor.
        Map<String, String> map = new HashMap<>(8);
        map.put(KEY_TARGET_ID, targetId);
        map.put(FAVORITE_TYPE, FILM_SHEET_TYPE);
        map.put(RELATION_APP_ID, RELATION_TYPE);
        return collectFilmSheetService.addFilmSheetCollect(map);
    }

    public Single<BaseResult<Any>> deleteFilmSheetCollect(String... targetIds) {
        Map<String, String> map = new HashMap<>(8);
        // The IDs are sent as one comma-joined value: ("a", "b") becomes "a,b", and a single ID is
        // sent unchanged.
        map.put("targetIds", String.join(",", targetIds));
        map.put(FAVORITE_TYPE, FILM_SHEET_TYPE);
        map.put(RELATION_APP_ID, RELATION_TYPE);
        return collectFilmSheetService.deleteFilmSheetCollect(map);
    }

    public Single<BaseResult<PbFeedList.FeedsList>> getCollectList(int currentPage, int pageSize) {
        Map<String, String> map = new HashMap<>(8);
        // Page number and size travel as strings: page 2 with size 10 becomes page "2" and
        // pagesize "10".
        map.put("page", String.valueOf(currentPage));
        map.put("pagesize", String.valueOf(pageSize));
        // When the player is configured for H.264, ocodectype asks for that codec; otherwise the
        // key is left out entirely.
        if (PlayerConfig.INSTANCE.isH264()) {
            map.put("ocodectype", "h264");
        }
        // Subscribing on network IO keeps the request off the main thread, and the result is
        // delivered back on the main thread for UI work.
        return collectShortService.getCollectList(map)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }


    public Single<BaseResult<PbVideoPageList.VideoPageListV3>> getLongCollectList(int mPage) {
        // Reads the current VIP expiry from the VIP service on each call and sends it with page
        // mPage and a fixed size of 10.
        String vipExpireTime = ServiceRouter.getService(IFilmVipService.class).getVipExpireTime();
        return collectLongService.getLongCollectList(mPage, 10, vipExpireTime);
    }

    public Single<BaseResult<PbVideoPageList.VideoPageListV3>> getFilmSheetCollectList(int mPage) {
        return collectFilmSheetService.getFilmSheetCollectList(mPage, 10, RELATION_TYPE, FILM_SHEET_TYPE);
    }

    @SuppressLint("CheckResult")
    public Single<BaseResult<PbMoodResult.MoodResult>> batchCancelCollectList(String kvs) {
        Map<String, String> queryMap = new HashMap<>(8);
        // source and docid are added only when a cached user exists; without one, the request
        // carries just kvs, type and value.
        UserInfo uniformUserInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        if (uniformUserInfo != null) {
            queryMap.put("source", uniformUserInfo.getUserSource());
            queryMap.put("docid", uniformUserInfo.getNickname());
        }
        queryMap.put("kvs", kvs);
        queryMap.put("type", "favorite");
        queryMap.put("value", "-1");
        return collectShortService.batchCancelCollectList(queryMap);
    }

    public Single<BaseResult<Any>> deleteCollectVideo(String... ids) {
        Map<String, String> map = new HashMap<>(8);
        // Deletes through the film collect service, with the ids comma-joined under sids.
        map.put("sids", String.join(",", ids));
        return filmCollectService.deleteCollectVideo(map);
    }

}
