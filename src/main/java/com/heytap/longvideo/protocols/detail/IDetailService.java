package com.heytap.longvideo.protocols.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.player2.LifecycleListener;

import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.component.app.service.Service;

/**
 * 详情页的Service接口
 */
@Service(path = "/detail/service/film_detail")
public interface IDetailService extends IService {

    /**
     * 对预加载数据的持有
     */
    class DetailInfo {
        /**
         * Public mutable holder; put and get share it by reference, keyed by video id.
         */
        public String videoId;
        /**
         * Title, cover and url come from preloaded data and may be filled before the detail page
         * opens.
         */
        public String title;
        /**
         * Cover image address shown before the full detail data arrives.
         */
        public String coverUrl;
        /**
         * Preloaded playback address carried into the detail page.
         */
        public String url;
        // 试看结束的类型
        public int type;
        // 试看结束的播放页
        public int page;
        // 试看结束的状态
        public int status;
        // 表示某些时候需要将动态投放的SID带入详情页
        public String sid;
    }

    /**
     * 创建详情页的Intent
     *
     * @param activity 上下文
     * @param data     入参
     * @return 详情页的Intent
     */
    Intent createDetailIntent(Context activity, String data, String title, String sid);

    /**
     * 获取详情页的类
     */
    Class<?> getDetailClass();

    /**
     * 是否可以进入详情页
     *
     * @param context 上下文
     * @return 是否存在状态判断
     */
    boolean canStartDetail(Activity context);

    /**
     * 将详情页回调的对象注入
     *
     * @param playeCallback 详情页回调的对象
     */
    void registerDetailCallback(LifecycleListener playeCallback);

    /**
     * 获取详情页回调的对象
     */
    LifecycleListener getDetailCallback();


    /**
     * 详情页预加载接口
     *
     * @param videoId 视频id
     */
    void putDetailInfo(String videoId, DetailInfo detailInfo);


    /**
     * 获取详情页预加载数据
     *
     * @return 详情页预加载数据
     */
    DetailInfo getDetailInfo(String videoId);
}
