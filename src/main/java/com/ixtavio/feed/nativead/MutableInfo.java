package com.ixtavio.feed.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.monitor.ExposeStat;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 持久化存储相关信息<br>
 * Mutable information of the advertisement.
 */
public abstract class MutableInfo {

    /**
     * 媒体通过广告id查询UniqueAd<br>
     *
     * @return  UniqueAd reconstructs the query results<br>
     * the result of the reconstruction of the query <br>
     */
    @Nullable
    public abstract UniqueAd getUniqueAd();

    /**
     * 根据key值获取key字段的值；默认false<br>
     * Gets the value of the key field based on the key value; default false
     *
     * @return  key对应的布尔类型Value值；默认false<br>
     * key Correspondent Boolean Value; Default False
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // The cast throws a ClassCastException when the stored value is not a Boolean. When get
        // returns null, the cast succeeds but unboxing throws a NullPointerException. In both
        // cases the catch below falls back to the default.
        try {
            // A missing key or a non-Boolean value never reaches the caller as an exception. Each
            // one yields defaultValue instead.
            return (Boolean) get(key);
        } catch (Exception ignore) {
            // Any exception raised inside get itself also ends up here and is swallowed.
            return defaultValue;
        }
    }

    /**
     * 根据key值获取key字段的值；
     *
     * @return key字段的值；
     */
    public abstract Object get(String key);

    /**
     * 扩展信息为存储预留，可用于存储基础字段以外的信息<br>
     * The extension information is reserved for storage and can be used to store information other than the basic fields.
     *
     * @param key   扩展信息<br> an extended information value
     * @param value 值 <br>the value of extension information
     */
    public abstract void put(String key, Object value);

    /**
     * UniqueAd信息<br>
     * UniqueAd information
     *
     * @param uniqueAd UniqueAd JavaBean
     */
    public abstract void setUniqueAd(UniqueAd uniqueAd);

    /**
     * 判断UniqueAd的pkg非空，则表示非首次访问<br>
     *
     * @return true:pkg非空<br>true Not first access.
     */
    public abstract boolean isVisited();

    /**
     * 广告是否被关闭<br>
     *
     * @return true: ad is closed<br>false: ad is not closed.
     */
    public abstract boolean isClosed();

    /**
     * 广告内容URL列表<br>
     *
     * @return 广告Url<br>
     */
    @Nullable
    public abstract List<String> getContentUrls();

    /**
     * 广告是否是游戏预约广告<br>
     *
     * @return 返回是否是游戏预约广告 true-是游戏预约广告，false-非游戏预约广告<br>Game Booking Advertisement<br>
     */
    public abstract boolean isGameAdReserved();

    /**
     * 获取广告app透传字段<br>
     * cat,tags,callbackurl,sha,prism,sign,rt0,rt,contentTyp<br>
     *
     * @return cat,tags,callbackurl,sha,prism,sign,rt0,rt,contentTyp.<br>
     */
    @Nullable
    public abstract Map<String, String> getAppTransparent();

    /**
     * 广告统计上报信息<br>
     * The Advertising Statistics report information<br>
     *
     * @return 广告统计上报信息<br>
     */
    @NonNull
    public abstract List<Integer> getStatisticCodes();

    /**
     * 获取上报所需数据<br>
     *
     * @return 上报所需数据<br>
     */
    @NonNull
    public abstract JSONObject getRequestSharedData();

    /**
     * 广告曝光数据统计<br>
     * The advertisement exposure data statistics<br>
     *
     * @return 广告曝光数据统计<br>
     */
    @NonNull
    public abstract ExposeStat getExposeStat();

}
