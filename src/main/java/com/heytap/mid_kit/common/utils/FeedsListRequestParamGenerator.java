/*
 * A lazily created singleton that builds feed-list request parameters and JSON request bodies
 * while keeping per-channel state across requests. It holds the next-page offset per channel in
 * offsetMap, filled only by setOffset, and pull-down and pull-up counters in refreshTimesMap,
 * changed by updateRefreshTimes, resetRefreshTimesInfo and clearAllRefreshTimesMap. It also holds
 * the last timeline value and one shared firstRefreshTime. generateRequestParamWrap reads this
 * state into a string map, then applies small-video fallbacks or the plain video interest flag,
 * depending on the kind of channel. It changes only firstRefreshTime and never the offsets or
 * counters, so callers update those separately.
 */
package com.heytap.mid_kit.common.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.NumberExtendsKt;
import com.heytap.config.business.SmallVideoChannelConfigManager;
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelRefreshTimes;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ServerTimeChecker;

import app.launch.LaunchParamsUtil;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.pref.PrefsHelper;

import app.channel2.ChannelUtilsKt;

import app.common3.BuildFlags;

/**
 * Generate request body of feeds list
 */
public class FeedsListRequestParamGenerator {
    private static final String TAG = "FeedsListRequestParamGenerator";

    public static final String REQUEST_TIME_KEY = "requestTime";

    /**
     * Volatile together with the double-checked lock in getInstance, so threads never see a partly
     * built instance.
     */
    private static volatile FeedsListRequestParamGenerator instance;

    public static FeedsListRequestParamGenerator getInstance() {
        if (instance == null) {
            synchronized (FeedsListRequestParamGenerator.class) {
                if (instance == null) {
                    instance = new FeedsListRequestParamGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * Key为频道id，value为对应的下一屏的偏移
     */
    private final Map<String, Integer> offsetMap = new ConcurrentHashMap<>();

    /**
     * One value is shared by all channels. It is replaced with server time whenever the requested
     * channel has zero refreshes or no value is set yet, so switching to a new channel restarts
     * it.
     */
    private String firstRefreshTime;

    /**
     * Maps a channel id to its refresh counters. Entries are created lazily on the first
     * updateRefreshTimes call for that channel.
     */
    private final Map<String, ChannelRefreshTimes> refreshTimesMap = new ConcurrentHashMap<>();

    /**
     * 缓存上次记录的时间戳
     */
    private volatile long lastTimeline = 0;

    /**
     * Only non-empty values are added. If both values are empty, an empty map is serialized.
     */
    public RequestBody generateRequestBody(String adSdkTrans, String circulationData) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(adSdkTrans)) {
            params.put("adSdkTrans", adSdkTrans);
        }
        if (!TextUtils.isEmpty(circulationData)) {
            params.put("circulationData", circulationData);
        }
        return generateRequestBody(params);
    }

    /**
     * A null channel id and a channel with no recorded refreshes both give 0.
     */
    public int getRefreshTimes(String channelId) {
        if (channelId == null) {
            return 0;
        }
        ChannelRefreshTimes channelRefreshTimes = refreshTimesMap.get(channelId);
        if (channelRefreshTimes == null) {
            return 0;
        }
        return channelRefreshTimes.getTotalRefreshTimes();
    }

    private int getSubRefreshTimes(String channelId, boolean isPullDown) {
        if (channelId == null) {
            return 0;
        }
        ChannelRefreshTimes channelRefreshTimes = refreshTimesMap.get(channelId);
        if (channelRefreshTimes == null) {
            return 0;
        }
        if (isPullDown) {
            return channelRefreshTimes.getSubPullDownRefreshTimes();
        } else {
            return channelRefreshTimes.getSubPullUpRefreshTimes();
        }
    }

    /**
     * Resets the channel's counters but keeps its map entry. An empty id or an unknown channel is
     * ignored.
     */
    public void resetRefreshTimesInfo(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        ChannelRefreshTimes channelRefreshTimes = refreshTimesMap.get(channelId);
        if (channelRefreshTimes == null) {
            return;
        }

        channelRefreshTimes.reset();
    }

    public void updateRefreshTimes(String channelId, boolean isPullDown) {
        if (channelId == null) {
            return;
        }
        ChannelRefreshTimes channelRefreshTimes = refreshTimesMap.get(channelId);
        if (channelRefreshTimes == null) {
            channelRefreshTimes = new ChannelRefreshTimes();
            refreshTimesMap.put(channelId, channelRefreshTimes);
        }
        if (isPullDown) {
            channelRefreshTimes.pullDown();
        } else {
            channelRefreshTimes.pullUp();
        }
    }

    public void clearAllRefreshTimesMap() {
        refreshTimesMap.clear();
    }

    /**
     * generateRequestBody
     *
     * @param params request params
     * @return requestBody
     */
    public RequestBody generateRequestBody(Map<String, Object> params) {
        // In debug builds, each parameter is logged with its value rendered as JSON.
        if (BuildFlags.isDebug) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                YoliLog.debug(TAG, "key:" + entry.getKey() + ","
                        + "value:" + JsonUnified.toJson(value));

            }
        }
        String jsonStr = JsonUnified.toJson(params);

        // The whole map is sent as one JSON object with the application/json media type.
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }

    /**
     * generate common request params
     *
     * @param channel                channel
     * @param isPullDown             pull down
     * @param isOperationalPullRefresh active refresh
     * @return request params
     */
    public Map<String, String> generateRequestParamWrap(@NonNull Channel channel, boolean isPullDown,
                                                        boolean isOperationalPullRefresh,
                                                        long topTimeStamp, long bottomTimeStamp) {

        Map<String, String> params = new HashMap<>();
        // "__t" and requestTime each read the clock separately, so the two can differ by a few
        // milliseconds.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        params.put("__t", timeStamp);
        // Sends whatever setLastTimeline last stored, which is 0 before the first call.
        params.put("timeline", String.valueOf(getLastTimeline()));
        params.put("toptime", String.valueOf(topTimeStamp));
        params.put("bottomtime", String.valueOf(bottomTimeStamp));
        params.put("count", "10");
        params.put("isPullDown", String.valueOf(isPullDown));
        params.put("channel", channel.getChannelId());
        // The offset is 0 for a pull-down or an operational refresh; otherwise it is the offset
        // last stored for this channel.
        int offset = getOffset(channel.getChannelId(), isPullDown, isOperationalPullRefresh);
        params.put("offset", String.valueOf(offset));
        // isOperationalPullRefresh is passed as the second argument of isActiveRefresh. As a
        // result, a plain pull-down with offset 0 still sends "1", and only an operational refresh
        // sends "0".
        params.put("refresh", isActiveRefresh(offset, isOperationalPullRefresh));
        params.put("fromId", channel.getFromId());
        params.put("type", channel.getType());
        int refreshTimes = getRefreshTimes(channel.getChannelId());
        params.put("refreshTimes", String.valueOf(refreshTimes));
        // For example, if channel A has 3 refreshes and firstRefreshTime is set, the old value is
        // reused. A first request on channel B, with 0 refreshes, overwrites the value for every
        // channel.
        if (refreshTimes == 0 || TextUtils.isEmpty(firstRefreshTime)) {
            // 如果是新 channel 或者刷新次数为 0，时间就是当前时间
            firstRefreshTime = String.valueOf(ServerTimeChecker.getInstance().getServerMillis());
        }
        params.put("firstRefreshTime", firstRefreshTime);
        params.put("subRefreshTimes", String.valueOf(
                getSubRefreshTimes(channel.getChannelId(), isPullDown)));
        params.put("channelSource", channel.getSource());
        if (channel.getChannelConfigId() != null) {
            params.put("channelConfigId", channel.getChannelConfigId());
        }
        // addVideoParams writes this same key again with the same value.
        params.put("showInterest",
                String.valueOf(PrefsHelper.isShowInterestTag() && channel.needShowInterestTags));
        params.put("preAdNumber", "0");
        params.put("enterId", "1");
        // The same key was already put above with the same value, so the map is unchanged.
        params.put("isPullDown", String.valueOf(isPullDown));
        params.put("visitFrom", LaunchParamsUtil.INSTANCE.getPreviousFrom());
        params.put("highLight",
                NumberExtendsKt.toIntString(NewMainModelStatUtils.HAVE_RED_DOT));
        params.put(REQUEST_TIME_KEY, String.valueOf(System.currentTimeMillis()));
        params.put("phoneBrand", Build.BRAND);
        params.put("ouIdStatus",
                NumberExtendsKt.toIntString(AppUtilsVideo.getOuidStatus()));
        params.put("transparent", "");
        // Video channels and tabs get small-video fallbacks, and all other channels get the plain
        // video parameters.
        if (ChannelUtilsKt.isVideoChannel(channel) || channel.isTab()) {
            addSmallVideoParams(channel, isPullDown, isOperationalPullRefresh, params);
        } else {
            addVideoParams(channel, params);
        }
        return params;
    }

    private void addVideoParams(Channel channel, Map<String, String> params) {
        params.put("showInterest",
                String.valueOf(PrefsHelper.isShowInterestTag() && channel.needShowInterestTags));
    }

    private void addSmallVideoParams(Channel channel, boolean isPullDown,
                                     boolean isOperationalPullRefresh, Map<String, String> params) {
        // When the channel has no id, the configured small-video category is used as the id. The
        // channel-dependent values, namely offset, refresh flag, refresh counts and
        // firstRefreshTime, are recomputed against that category so they replace the values
        // written earlier.
        String channelId = SmallVideoChannelConfigManager.getInstance().getCategory();
        if (TextUtils.isEmpty(channel.getChannelId())) {
            params.put("channel", channelId);
            int offset = getOffset(channelId, isPullDown, isOperationalPullRefresh);
            params.put("offset", String.valueOf(offset));
            params.put("refresh", isActiveRefresh(offset, isOperationalPullRefresh));

            int refreshTimes = getRefreshTimes(channelId);
            params.put("refreshTimes", String.valueOf(refreshTimes));
            if (refreshTimes == 0 || TextUtils.isEmpty(firstRefreshTime)) {
                // 如果是新 channel 或者刷新次数为 0，时间就是当前时间
                firstRefreshTime = String.valueOf(ServerTimeChecker.getInstance().getServerMillis());
            }
            params.put("firstRefreshTime", firstRefreshTime);
            params.put("subRefreshTimes", String.valueOf(
                    getSubRefreshTimes(channelId, isPullDown)));
        }
        // fromId, type and channelSource are overridden only when the channel's own value is
        // empty; otherwise the values put by generateRequestParamWrap stay.
        String fromId = SmallVideoChannelConfigManager.getInstance().getCategory();
        if (TextUtils.isEmpty(channel.getFromId())) {
            params.put("fromId", fromId);
        }
        if (TextUtils.isEmpty(channel.getType())) {
            params.put("type", "video");
        }
        String channelSource = SmallVideoChannelConfigManager.getInstance().getSource();
        if (TextUtils.isEmpty(channel.getSource())) {
            params.put("channelSource", channelSource);
        }
    }

    /**
     * 如果是操作触发刷新返回"0"；对应其他任何情况返回"1"
     */
    public String isActiveRefresh(int offset, boolean isPullDown) {
        // Returns "0" only when both conditions hold. For example, offset 0 with false gives "1",
        // and offset 20 with true also gives "1".
        return offset == 0 && isPullDown ? "0" : "1";
    }

    /**
     * The field is volatile and both accessors also synchronize on the instance, so reads and
     * writes of the long are never torn.
     */
    public synchronized void setLastTimeline(long lastTimeline) {
        this.lastTimeline = lastTimeline;
    }

    public synchronized long getLastTimeline() {
        return lastTimeline;
    }

    /**
     * channelId must be non-null when the stored offset is read, because ConcurrentHashMap.get
     * throws on a null key. For example, a pull-up on a channel stored at 20 returns 20, and an
     * unknown channel returns 0.
     */
    public int getOffset(String channelId, boolean isPullDown, boolean isOperationalPullRefresh) {
        int offset;
        if (isOperationalPullRefresh || isPullDown) {
            offset = 0;
        } else {
            Integer offsetInteger = offsetMap.get(channelId);
            offset = offsetInteger != null ? offsetInteger : 0;
        }
        return offset;
    }

    /**
     * ConcurrentHashMap rejects a null channel id or offset with an exception.
     */
    public void setOffset(String channelId, int offset) {
        offsetMap.put(channelId, offset);
    }

    /**
     * Logs all entries on one line as key:value pairs, each followed by a comma. A null or empty
     * map logs nothing.
     */
    public static void log2RequestParam(Map<String, String> param) {
        if (param != null && param.size() > 0) {
            StringBuilder requestParamStr = new StringBuilder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                requestParamStr.append(key)
                        .append(":")
                        .append(value)
                        .append(",");
            }
            YoliLog.info(TAG, requestParamStr.toString());
        }
    }
}
