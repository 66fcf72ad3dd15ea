/*
 * Starts the long-video SDK in three timed steps, which initialize runs in a fixed order: player
 * setup, video ad modules, then the search home server. Player setup registers a new
 * LongVideoPlayerPolicy under each business key with VideoPlayPolicy, then registers player
 * strategies through PlayerStrategyInitializer. Each step reads the wall clock before and after
 * and logs the difference in milliseconds, and initialize also logs the total. A null Application
 * stops everything after one error log, so none of the steps runs.
 */
package com.heytap.yoli.utils;

import android.app.Application;
import android.content.Context;

import com.heytap.longvideo.framework.player.listplay.dispatch.PlayerStrategyInitializer;
import com.heytap.yoli.plugin.searchvideo.service.SearchHomeInsertInfo;

import app.ad4.AdModuleInitializer;

import app.log4.YoliLog;

import app.player.policy.VideoPlayPolicy;

import film.LongVideoPlayerPolicy;

/**
 * 长视频sdk
 */
public class LongVideoSDK {

    public static final String TAG = "LongVideoSDK";

    /**
     * Each of the eleven business keys below gets its own LongVideoPlayerPolicy instance built
     * from the same context. A new key is covered only if it gets another registerBizPolicy line
     * here.
     */
    private static void initPlayer(Context context) {
        long startTime = System.currentTimeMillis();
        // 注册各业务的播放策略
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_sh", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_fs", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_letv", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_yst", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_mg", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_channel_sh", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_channel_fs", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_channel_letv", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_channel_yst", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_channel_mg", new LongVideoPlayerPolicy(context));
        VideoPlayPolicy.getInstance(context).registerBizPolicy("bus_live_room_mg", new LongVideoPlayerPolicy(context));
        // Player strategies are registered only after every business policy above, and this call
        // is still inside the timed span.
        new PlayerStrategyInitializer().registerPlayerStrategy();
        long endTime = System.currentTimeMillis();
        // Unlike the other two steps, this one logs with an empty tag. The value is end minus
        // start: a start of 1000 and an end of 1045 log 45.
        YoliLog.info("", "LongSDK initPlayer: " + (endTime - startTime));
    }

    private static void initSearchHomeServer() {
        long startTime = System.currentTimeMillis();
        SearchHomeInsertInfo.INSTANCE.initServer();
        long endTime = System.currentTimeMillis();
        YoliLog.info("LongVideoSDK", "SearchPrepareInsertInfo initVideoAd: " + (endTime - startTime));
    }

    private static void initVideoAd() {
        long startTime = System.currentTimeMillis();
        // 视频广告
        AdModuleInitializer.INSTANCE.initModules();
        long endTime = System.currentTimeMillis();
        YoliLog.info(TAG, "LongSDK initVideoAd: " + (endTime - startTime));
    }

    public static void initialize(Application application) {
        // The null check is the only guard. Past it, the Application serves as the Context for
        // player setup.
        if (application == null) {
            YoliLog.error(TAG, "LongVideoSDK initialize application is null or empty ");
            return;
        }

        long startTime = System.currentTimeMillis();

        // The total logged at the end covers all three steps, including the time each step spends
        // on its own logging.
        initPlayer(application);

        initVideoAd();

        initSearchHomeServer();

        long endTime = System.currentTimeMillis();
        YoliLog.info(TAG, "LongSDK init durantion: " + (endTime - startTime));
    }
}
