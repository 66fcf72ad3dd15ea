/*
 * Contract for the home page preload holder. Callers start loading with refresh or fetchTags and
 * check progress with isPreloadDone and isFetching. They read the film main data, the tab info and
 * the tag codec, or register PreloadListener callbacks for state changes. Auto-preload and forced
 * refresh are toggled through the setters.
 */
package com.heytap.longvideo.home.repository.preload;

import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult;

import app.hooks.StringCodec;
import app.hooks.TaskCallback;

import io.reactivex.Single;

/**
 * 首页需要预加载的数据
 */
public interface HomePreloadManager extends TaskCallback {

    void refresh();

    /**
     * 获取电影精选数据
     */
    UnifiedFilmMainPreloadResult getFilmMainPreload();

    TabInfoResult getTabInfo();

    StringCodec getTagData();

    /**
     * 添加预加载状态监听
     */
    void addCallback(PreloadListener callback);

    /**
     * 移除预加载状态监听
     */
    void removeCallback(PreloadListener callback);

    /**
     * 是否预加载完毕
     */
    boolean isPreloadDone();

    boolean isFetching();

    Single<Boolean> fetchTags();

    void setAutoPreload(boolean isAutoPreload);

    void setForceRefresh(boolean isForce);

    UnifiedFilmMainPreloadResult getFilmMainResult();
}
