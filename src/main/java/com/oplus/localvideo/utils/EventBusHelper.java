package com.oplus.localvideo.utils;

import com.heytap.common.livedatabus.LiveDataBus;
import com.oplus.localvideo.bean.EditStatusBean;
import com.oplus.localvideo.bean.LocalVideoInfoBean;
import com.oplus.localvideo.bean.SelectedVideoBean;
import com.oplus.localvideo.bean.VideoSelectType;

import java.util.ArrayList;

/**
 * Typed wrappers that each post one value to the LiveDataBus channel named by key. The key string
 * is the only link between poster and observers, so both sides must use exactly the same key.
 * Posting does not check whether anyone is observing.
 */
public class EventBusHelper {
    /**
     * 传递整型值
     * @param key key
     * @param num num
     */
    public static void postInt(String key, int num){
        LiveDataBus.get().with(key).postValue(num);
    }

    /**
     * 传递编辑状态bean
     * @param key key
     * @param editStatusBean editStatusBean
     */
    public static void postBean(String key, EditStatusBean editStatusBean){
        LiveDataBus.get().with(key).postValue(editStatusBean);
    }

    /**
     * 传递选中视频bean
     * @param key key
     * @param selectedVideoBean selectedVideoBean
     */
    public static void postStatus(String key, SelectedVideoBean selectedVideoBean){
        LiveDataBus.get().with(key).postValue(selectedVideoBean);
    }
    /**
     * postVideoSelectType
     *
     * @param key             key
     * @param videoSelectType videoSelectType
     */
    public static void postVideoSelectType(String key, VideoSelectType videoSelectType) {
        LiveDataBus.get().with(key).postValue(videoSelectType);
    }

    /**
     * postVideoList
     * @param key key
     * @param videoList videoList
     */
    public static void postVideoList(String key, ArrayList<LocalVideoInfoBean> videoList) {
        LiveDataBus.get().with(key).postValue(videoList);
    }

    /**
     * postBoolean
     * @param key key
     * @param alert alert
     */
    public static void postBoolean(String key, boolean alert) {
        // The boolean is boxed to Boolean, so observers must expect Boolean rather than primitive
        // values.
        LiveDataBus.get().with(key).postValue(alert);
    }
}
