/*
 * Turns a feed ad request into a protobuf (PB) mix-ad request, sends it over OkHttp through
 * MixAdManager, and converts each returned Ad entity into a FeedNativeAdImpl for the listener.
 * loadAd runs on an IO pool thread. buildMixAdRequest and createExtJson assemble the parameters,
 * handleResponse walks the position map, and parseMixAdEntity combines the build helpers into one
 * ad, with parseSubItems adding card children. Registered MixAdInjection objects can change the
 * request builder, supply builders and observe parsed ads at fixed points. The timing fields, the
 * response code and the statInfo JSON are loader-wide state that each load overwrites and the
 * AdLoader getters expose; per-ad statistics are gathered in a StatCollector and fired once the ad
 * is built.
 */
package com.ixtavio.ca.core.loader;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.core.api.params.Correlation;
import com.ixtavio.ca.core.api.params.IServerBidding;
import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.innerapi.provider.IAdLoaderListener;
import com.ixtavio.ca.core.innerapi.provider.MixAdInjection;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.ServerBidding;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.impl.EnhanceStyleImpl;
import com.ixtavio.ca.core.nativead.impl.InteractiveImpl;
import com.ixtavio.ca.core.nativead.impl.ItemInfoImpl;
import com.ixtavio.ca.core.provider.MarketSupportChecker;
import com.ixtavio.ca.core.utils.NetworkHelper;
import com.ixtavio.ca.mixadpb.api.IHttpRequest;
import com.ixtavio.ca.mixadpb.api.IHttpResponse;
import com.ixtavio.ca.mixadpb.api.MixAdManager;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.ca.mixadpb.innerapi.RequestUtils;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.mixadpb.proto.AppInfo;
import com.ixtavio.ca.mixadpb.proto.AppointmentInfo;
import com.ixtavio.ca.mixadpb.proto.BlockingTag;
import com.ixtavio.ca.mixadpb.proto.EnhanceStyle;
import com.ixtavio.ca.mixadpb.proto.Interactive;
import com.ixtavio.ca.mixadpb.proto.Item;
import com.ixtavio.ca.mixadpb.proto.LBSInfo;
import com.ixtavio.ca.mixadpb.proto.LiveInfo;
import com.ixtavio.ca.mixadpb.proto.Mat;
import com.ixtavio.ca.mixadpb.proto.MixRequest;
import com.ixtavio.ca.mixadpb.proto.Tag;
import com.ixtavio.ca.mixadpb.proto.Track;
import com.ixtavio.cmn.an.crypt.Md5Tool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.ptc.json.JsonTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.instant.InstantTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.FeedAdManager;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.AppointmentInfoImpl;
import com.ixtavio.feed.nativead.impl.BlockingTagImpl;
import com.ixtavio.feed.nativead.impl.BrandReportStrategyImpl;
import com.ixtavio.feed.nativead.impl.ExtraInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.LabelImpl;
import com.ixtavio.feed.nativead.impl.LbsInfoImpl;
import com.ixtavio.feed.nativead.impl.LiveInfoImpl;
import com.ixtavio.feed.nativead.impl.MaterialImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorsImpl;
import com.ixtavio.feed.nativead.impl.TriggerConditionImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PB格式广告加载器，对接融合广告请求接口
 */
public class PbMixAdLoader implements AdLoader {
    private static final String TAG = "PbMixAdLoader";
    /**
     * Optional observer that parseMixAdEntity tells about every parsed entity, including ones that
     * end up null after a failure or a filter; it is set through setStatListener.
     */
    private ParseCallback statListener;

    /**
     * Callback fired at the end of each parseMixAdEntity call with the source entity and its
     * result. feedNativeAd is null when parsing threw or filterAd rejected the ad. groupNativeAds
     * is the grouping list passed in, or null when no grouping applies.
     */
    public interface ParseCallback {
        void onAdParsed(@NonNull Ad adEntity, @NonNull BaseRequest baseRequest, String posId, String moduleId
                , @Nullable List<FeedNativeAdImpl> groupNativeAds, @Nullable FeedNativeAdImpl feedNativeAd);
    }

    /**
     * 收集解析过程中的统计，广告解析完成后统一上报
     */
    public static class StatCollector {
        /**
         * Keyed by statistic code, so adding a second Stat with the same code replaces the first.
         * For example, two oversized monitor URL lists both use code 23 and only the later one is
         * kept; sub-item errors share that code too.
         */
        private final Map<Integer, Stat> statMap = new HashMap<>();

        /**
         * Returns this so calls can chain; the stat is only stored here and is not fired until
         * fireAll.
         */
        public StatCollector addStat(@NonNull Stat stat) {
            statMap.put(stat.getStatisticCode(), stat);
            return this;
        }

        /**
         * Attaches the finished ad to every collected stat. parseMixAdEntity calls this right
         * before fireAll because the ad does not exist yet while its stats are being collected.
         */
        public StatCollector bindFeedNativeAd(FeedNativeAd feedNativeAd) {
            for (Map.Entry<Integer, Stat> entry : statMap.entrySet()) {
                Stat stat = entry.getValue();
                if (stat != null) {
                    stat.setFeedNativeAd(feedNativeAd);
                }
            }
            return this;
        }

        /**
         * Fires each stored stat and removes it through the iterator while walking, which leaves
         * the map empty, so a second fireAll call fires nothing. Null values are skipped but still
         * removed.
         */
        public void fireAll() {
            for (Iterator<Map.Entry<Integer, Stat>> it = statMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, Stat> entry = it.next();
                Stat stat = entry.getValue();
                if (stat != null) {
                    stat.fire();
                }
                it.remove();
            }
        }
    }

    private final Context context;
    /**
     * The three timings start at -1, meaning not measured; loadAd resets them on each load and
     * derives parseTime only when both earlier phases completed.
     */
    private long prepareTime = -1;
    private long requestTime = -1;
    private long parseTime = -1;
    /**
     * Stays -101 until a response supplies a code; handleResponse overwrites it with
     * MixAdResponse.getCode(), even on the empty-data failure path.
     */
    private int respondCode = -101;
    /**
     * Shared across loads and never cleared, so a key written by an earlier load stays until a
     * later load writes the same key. getExtraJson returns this same object, not a new one.
     */
    private final JSONObject statInfo = new JSONObject();

    /**
     * NetworkHelper is initialised here so that createHttpRequest can later obtain its
     * OkHttpClient.
     */
    public PbMixAdLoader(Context context) {
        this.context = context;
        NetworkHelper.init(context);
    }

    @Override
    public String getTraceId() {
        // A fixed identifier for this loader type, not a per-request trace id.
        return "pb";
    }

    @Override
    public long getPrepareTime() {
        return prepareTime;
    }

    @Override
    public long getRequestTime() {
        return requestTime;
    }

    @Override
    public long getParseTime() {
        return parseTime;
    }

    @Override
    public String getStatInfo() {
        return statInfo.toString();
    }

    @Override
    public JSONObject getExtraJson() {
        return statInfo;
    }

    @Override
    public int getRet() {
        return respondCode;
    }

    public void setStatListener(ParseCallback statListener) {
        this.statListener = statListener;
    }

    /**
     * Records one diagnostic value into statInfo. Empty keys and null values are ignored, and
     * strings longer than 1024 characters are cut to their first 1024. Any exception from
     * JSONObject.put is logged instead of thrown, so error paths can call this without further
     * guarding.
     */
    private void setStatInfo(String type, Object value) {
        LogTool.dArray(TAG, "setStatInfo: type = ", type, ", value = ", value);
        if (TextUtils.isEmpty(type) || value == null) {
            return;
        }
        try {
            if (value instanceof String) {
                String v = (String) value;
                if (v.length() > 1024) {
                    value = v.substring(0, 1024);
                }
            }
            statInfo.put(type, value);
        } catch (Throwable e) {
            LogTool.w(TAG, "setStatInfo: ", e);
        }
    }

    @Override
    public void loadAd(@NonNull AdRequest adRequest, @NonNull IAdLoaderListener adLoaderListener) {
        // All network and parsing work runs on the IO pool, so loadAd returns at once. The
        // listener is then called from that pool thread, either by handleResponse or by the catch
        // below.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                long beginTime = System.currentTimeMillis();
                // Resetting keeps a failed load from reporting timings left over from the previous
                // one.
                prepareTime = -1;
                requestTime = -1;
                parseTime = -1;
                try {
                    // The mix-ad layer is initialised before MixAdManager is used; parseAdEntity2
                    // and getMixSortBytes make the same call first.
                    Providers.getInstance(context).initializeMixAd();
                    MixAdRequest mixAdRequest = buildMixAdRequest(context, adRequest);
                    prepareTime = System.currentTimeMillis() - beginTime;
                    MixAdManager mixAdManager = MixAdManager.getInstance();
                    MixAdResponse mixAdResponse = mixAdManager.reqMixAd(context, mixAdRequest, createHttpRequest());
                    // Request time excludes preparation. Counting from beginTime, if building
                    // finishes at 40 ms and the response arrives at 340 ms, prepareTime is 40 and
                    // requestTime is 300.
                    requestTime = System.currentTimeMillis() - beginTime - prepareTime;
                    handleResponse(mixAdResponse, adRequest, adLoaderListener);
                } catch (Exception e) {
                    LogTool.w(TAG, "loadAd: ", e);
                    String errMsg = FeedUtilities.getExceptionMessage(e);
                    adLoaderListener.onFailed(10004, "internal error:" + errMsg);
                    setStatInfo("loadAd", errMsg);
                } finally {
                    long totalTime = System.currentTimeMillis() - beginTime;
                    // parseTime is the remainder of the total. Continuing the example, a total of
                    // 400 ms gives 400 - 40 - 300 = 60. If either earlier phase threw before it
                    // was measured, parseTime stays -1.
                    if (prepareTime >= 0 && requestTime >= 0) {
                        parseTime = totalTime - prepareTime - requestTime;
                    }
                    LogTool.dArray(TAG, "loadAd: mPrepareTime = ", prepareTime, ", mRequestTime = ", requestTime,
                            ", mParseTime = ", parseTime, ", totalTime = ", totalTime);
                }
            }
        });
    }

    /**
     * 解析PB广告实体中的增强样式
     * @param adEntity PB广告实体
     * @return EnhanceStyleImpl
     */
    @Nullable
    private static EnhanceStyleImpl buildEnhanceStyle(@NonNull Ad adEntity) {
        // Returns null when the entity has no enhance style. A missing or non-numeric id becomes
        // 0, and a null type becomes an empty string.
        EnhanceStyle enhanceStyle = adEntity.enhanceStyle;
        EnhanceStyleImpl enhanceStyleImpl = null;
        if (enhanceStyle != null) {
            enhanceStyleImpl = new EnhanceStyleImpl.Builder()
                    .setId(toLongOr(enhanceStyle.id, 0L))
                    .setType(toStringOrEmpty(enhanceStyle.type))
                    .setStyleInfo(enhanceStyle.styleInfo)
                    .build();
        }
        LogTool.dArray(TAG, "EnhanceStyleImpl = ", enhanceStyleImpl);
        return enhanceStyleImpl;
    }

    /**
     * A null ext map and a map that fails conversion both give null, which callers treat as no
     * extension data.
     */
    @Nullable
    private static JSONObject buildExtJson(@NonNull Ad adEntity) {
        Map<String, String> adExt = adEntity.ext;
        if (adExt != null) {
            try {
                return FeedUtilities.mapToJSONObject(adExt);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Resolution order is the request's own type codes, then those of its view factory, then the
     * ActionUtilities defaults when no factory exists. A factory that returns null yields null,
     * and createExtJson then leaves supportTypes out.
     */
    private static int[] resolveTypeCodes(@NonNull BaseRequest adRequest) {
        int[] supportTypes = adRequest.getSupportTypeCodes();
        if (supportTypes == null) {
            AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
            if (adViewFactory != null) {
                supportTypes = adViewFactory.getSupportTypeCodes();
            } else {
                supportTypes = ActionUtilities.getDefaultSupportTypeCodes(null);
            }
        }
        return supportTypes;
    }

    /**
     * Unlike the type codes there is no default here: the request's modes win, then the factory's,
     * and null is returned when neither exists.
     */
    @Nullable
    private static int[] resolveImageModes(@NonNull BaseRequest adRequest) {
        AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
        int[] supportSpecs = adRequest.getSupportImageModes();
        if (supportSpecs == null && adViewFactory != null) {
            supportSpecs = adViewFactory.getSupportImageModes();
        }
        return supportSpecs;
    }

    /**
     * LBS info is built only when the entity carries a non-empty keyword; the coordinates come
     * from the request, not from the entity.
     */
    @Nullable
    private static LbsInfoImpl buildLbsInfo(@NonNull Ad adEntity, @NonNull BaseRequest adRequest) {
        LBSInfo adLbsInfo = adEntity.lbsInfo;
        LbsInfoImpl lbsInfoImpl = null;
        if (adLbsInfo != null && !TextUtils.isEmpty(adLbsInfo.lbsKeyWord)) {
            lbsInfoImpl = new LbsInfoImpl.Builder()
                    .setKeyword(toStringOrEmpty(adEntity.lbsInfo.lbsKeyWord))
                    .setLocation(adRequest.getLat(), adRequest.getLon())
                    .build();
        }
        LogTool.dArray(TAG, "getLbsInfo: ", lbsInfoImpl);
        return lbsInfoImpl;
    }

    /**
     * Server interaction types are first mapped through mapSupportAbility, so server type 2 lands
     * in the type 1 branch and server type 18 in the type 2 branch. Both of those branches return
     * null for advertorial ads. Any other mapped type returns a plain object holding only its type
     * and map data.
     */
    @Nullable
    private static InteractiveImpl buildInteractive(@NonNull Ad adEntity, boolean isAdvertorial) {
        Interactive adInteractive = adEntity.interactive;
        InteractiveImpl interactiveImpl = null;
        if (adInteractive != null && adInteractive.type != null && adInteractive.data != null) {
            Map<String, String> data = adInteractive.data;
            int type = mapSupportAbility(adInteractive.type.intValue());
            InteractiveImpl.Builder builder = new InteractiveImpl.Builder()
                    .setType(type)
                    .setMapData(data);
            if (type == 1) {
                if (!isAdvertorial) {
                    // Each value falls back to a default when it is missing or unparseable, and
                    // some are bounded. hoverValidPercent goes through clamp with bounds 0 and
                    // 100, accel3 is at least 11, accRecInterval at least 30 and acceleration at
                    // least 50. For example, accel3 "8" gives 11.0 and a missing accRecInterval
                    // gives 60.
                    interactiveImpl = builder
                            .setHoverAppearCountDown(toIntOr(data.get("hoverAppearCountDown"), 3000))
                            .setHoverFadeCountDown(toIntOr(data.get("hoverFadeCountDown"), 4000))
                            .setHoverValidPercent(FeedUtilities.clamp(toIntOr(data.get("hoverValidPercent"), 70), 0, 100))
                            .setAcceleration(Math.max((float) toDoubleOr(data.get("accel3"), 20.0), 11.0F))
                            .setAccRecInterval(Math.max(toIntOr(data.get("accRecInterval"), 60), 30))
                            .setMainTitle(toStringOrEmpty(data.get("mainTitle")))
                            .setSubTitle(toStringOrEmpty(data.get("subTitle")))
                            .setShakeWaitTimeMill(toIntOr(data.get("shakeWaitTimeMill"), 500))
                            .setAdExposeMeasure(toIntOr(data.get("adExposeMeasure"), 100))
                            .setAccelerationOld(Math.max(toIntOr(data.get("acceleration"), 300), 50))
                            .setShakeMethod(toIntOr(data.get("accelCalcMethod"), 0))
                            .build();
                }

            } else if (type == 2) {
                if (!isAdvertorial) {
                    try {
                        // The type 2 branch needs an up_layer_video JSON string. When that string
                        // is absent the result stays null, and malformed JSON is caught and also
                        // gives null. Missing v, w, h or dr fields become an empty string or 0
                        // through optString and optInt.
                        String brokenMat = data.get("up_layer_video");
                        if (null != brokenMat) {
                            JSONObject jsonObject = new JSONObject(brokenMat);
                            String url = jsonObject.optString("v");
                            int width = jsonObject.optInt("w");
                            int height = jsonObject.optInt("h");
                            int duration = jsonObject.optInt("dr");
                            interactiveImpl = builder.setBrokenWindowMat(url)
                                    .setBrokenWindowAppearCountDown(toLongOr(data.get("appear_count_down"), 0L))
                                    .setBrokenWindowMatWidth(width)
                                    .setBrokenWindowMatHeight(height)
                                    .setBrokenWindowMatDuration(duration)
                                    .setBrokenWindowCachePercent(toIntOr(data.get("cache_ratio"), 50))
                                    .build();
                        }
                    } catch (Exception e) {
                        LogTool.w(TAG, "parse broken wind error ", e);
                        interactiveImpl = null;
                    }
                }
            } else {
                interactiveImpl = builder.build();
            }
        } else {
            // Without usable interactive data, an entity with ten or more sub-items is still given
            // type 16 with an empty map. parseMixAdEntity turns that type into image mode 95, so
            // parseSubItems runs for the entity.
            List<Item> subItems = adEntity.subItem;
            if (subItems != null && !subItems.isEmpty() && adEntity.subItem.size() >= 10) {
                interactiveImpl = new InteractiveImpl.Builder()
                        .setType(16)
                        .setMapData(new HashMap<String, String>())
                        .build();
            }
        }
        LogTool.dArray(TAG, "getInteractive: ", interactiveImpl, ", adInteractive = ", adInteractive);
        return interactiveImpl;
    }

    /**
     * Returns null unless the entity has an appointment whose type is present and non-zero.
     */
    @Nullable
    private static AppointmentInfoImpl buildAppointmentInfo(@NonNull Ad adEntity) {
        AppointmentInfo adAppointmentInfo = adEntity.appointmentInfo;
        if (adAppointmentInfo == null || adAppointmentInfo.type == null || adAppointmentInfo.type.intValue() == 0) {
            return null;
        }
        // Tracks are serialised into a JSON array string. A track missing its event or URL list
        // still adds an empty object, so the array keeps one entry per track. For example, one
        // track with an event and a single URL gives one object holding the event and a
        // one-element urls array.
        String trackings = "";
        if (adAppointmentInfo.trackings != null) {
            JSONArray jsonArray = new JSONArray();
            for (Track track : adAppointmentInfo.trackings) {
                JSONObject jsonObject = new JSONObject();
                if (track.event != null && track.urls != null) {
                    try {
                        jsonObject.put("event", track.event);
                        JSONArray jsonArray2 = new JSONArray();
                        for (String url : track.urls) {
                            jsonArray2.put(url);
                        }
                        jsonObject.put("urls", jsonArray2);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                jsonArray.put(jsonObject);
            }
            trackings = jsonArray.toString();
        }
        // Missing numeric fields become 0 and missing strings become empty, through toLong, toInt
        // and toStringOrEmpty. The trace id comes from the entity, not from the appointment.
        return new AppointmentInfoImpl.Builder()
                .setId(toLong(adAppointmentInfo.id))
                .setType(toInt(adAppointmentInfo.type))
                .setTraceId(toStringOrEmpty(adEntity.traceId))
                .setTitle(toStringOrEmpty(adAppointmentInfo.title))
                .setDesc(toStringOrEmpty(adAppointmentInfo.desc))
                .setBeginTime(toLong(adAppointmentInfo.beginTime))
                .setEndTime(toLong(adAppointmentInfo.endTime))
                .setAlertAheadTime(toInt(adAppointmentInfo.alertAheadTime))
                .setAlertType(toInt(adAppointmentInfo.alertType))
                .setMemo(toStringOrEmpty(adAppointmentInfo.memo))
                .setDeeplinkUrl(toStringOrEmpty(adAppointmentInfo.deeplinkUrl))
                .setTargetUrl(toStringOrEmpty(adAppointmentInfo.targetUrl))
                .setInstantUrl(toStringOrEmpty(adAppointmentInfo.instantUrl))
                .setTrackings(trackings)
                .build();
    }

    /**
     * Live info is produced only for type code 8 with live data present. A live type of 1 also
     * needs the view factory, when it is an AdViewFactory, to report supportTkLive for the final
     * image mode; other factory kinds and a null factory pass. parseMixAdEntity therefore calls
     * this only after adjusting specType.
     */
    @Nullable
    private static LiveInfoImpl buildLiveInfo(@NonNull BaseRequest adRequest, @NonNull Ad adEntity, int specType) {
        LiveInfoImpl liveInfoImpl = null;
        String typeCode = adEntity.typeCode;
        LiveInfo adLiveInfo = adEntity.liveInfo;
        if (String.valueOf(8).equals(typeCode) && adLiveInfo != null) {
            int liveType = toInt(adLiveInfo.liveType);
            AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
            if (liveType != 1 || !(adViewFactory instanceof AdViewFactory) || ((AdViewFactory) adViewFactory).supportTkLive(specType)) {
                liveInfoImpl = new LiveInfoImpl.Builder()
                        .setLiveStreamUrl(toStringOrEmpty(adLiveInfo.liveStreamUrl))
                        .setLiveSdkTransparent(toStringOrEmpty(adLiveInfo.liveSdkTransparent))
                        .setOpenRoomId(toStringOrEmpty(adLiveInfo.openRoomId))
                        .setRequestId(toStringOrEmpty(adLiveInfo.requestId))
                        .setLiveType(liveType)
                        .setPosition(toInt(adLiveInfo.position))
                        .build();
            } else {
                LogTool.dArray(TAG, "getLiveInfo: !supportTkLive imageMode = ", specType);
            }
        }
        LogTool.dArray(TAG, "getLiveInfo: ", liveInfoImpl, ", typeCode = ", typeCode, ", adLiveInfo = ", adLiveInfo);
        return liveInfoImpl;
    }

    /**
     * Parses a label from a JSON string. An empty or malformed string, or one without a name,
     * gives null. Colours that fail to parse become 0 through parseColorOrZero.
     */
    @Nullable
    private static LabelImpl buildLabel(String str) {
        JSONObject jsonObject = toJSONObject(str);
        if (jsonObject == null) {
            return null;
        }
        String name = jsonObject.optString("name");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new LabelImpl.Builder()
                .setName(name)
                .setDayColor(parseColorOrZero(jsonObject.optString("dayColor")))
                .setNightColor(parseColorOrZero(jsonObject.optString("nightColor")))
                .build();
    }

    /**
     * Builds the click action and picks its type; the live fields come from liveInfoImpl, so
     * buildLiveInfo must run first. isWebNecessary is true unless the filter has special config 1,
     * and isMarketSp is set only by config 2. With no filter the values are true and false.
     */
    @NonNull
    private static ActionImpl buildAction(@NonNull Context context, @NonNull Ad adEntity,
            JSONObject extJsonObject, @NonNull BaseRequest baseRequest, boolean isAdvertorial, @Nullable LiveInfoImpl liveInfoImpl) {
        String instantCreateIcon = "";
        AdFilter adFilter = getAdFilter(baseRequest);
        boolean isWebNecessary;
        boolean isMarketSp;
        if (adFilter != null) {
            isWebNecessary = !adFilter.hasSpecialConfig(context, 1);
            isMarketSp = adFilter.hasSpecialConfig(context, 2);
        } else {
            isWebNecessary = true;
            isMarketSp = false;
        }
        String urlType = toStringOrEmpty(adEntity.urlType);
        String dplUrl = toStringOrEmpty(adEntity.dplUrl);
        String pkg = toStringOrEmpty(adEntity.pkg);

        // A deeplink counts as a market deeplink when it is non-empty and urlType equals MARKET,
        // ignoring case. Such links get a clientTraceId, the MD5 of the entity trace id, or of a
        // fresh unique id when that is empty. The URL-encoded market module is added after it when
        // present, so "x?a=1" becomes "x?a=1&clientTraceId=<md5>&m=<module>".
        boolean marketDp = !TextUtils.isEmpty(dplUrl) && "MARKET".equalsIgnoreCase(urlType);
        String clientTraceId = null;
        if (marketDp) {
            if (TextUtils.isEmpty(adEntity.traceId)) {
                clientTraceId = Md5Tool.md5(IdUtilities.generateUniqueId());
            } else {
                clientTraceId = Md5Tool.md5(adEntity.traceId);
            }
            dplUrl = dplUrl + "&clientTraceId=" + clientTraceId;
            String marketModule = baseRequest.getMarketModule();
            if (!TextUtils.isEmpty(marketModule)) {
                dplUrl = dplUrl + "&m=" + FeedUtilities.urlEncode(marketModule);
            }
        }

        String wxAppletId = toStringOrEmpty(adEntity.wechatAppletId);
        String wxAppletPath = toStringOrEmpty(adEntity.wechatAppletPath);
        int position = 0;
        int liveType = 0;
        String openRoomId = "";
        String requestId = "";
        String liveSdkTransparent = "";
        // The live fields stay at zero or empty values unless buildLiveInfo accepted the entity,
        // which keeps type 6 unreachable in that case.
        if (liveInfoImpl != null) {
            liveType = liveInfoImpl.getLiveType();
            position = liveInfoImpl.getPosition();
            openRoomId = liveInfoImpl.getOpenRoomId();
            requestId = liveInfoImpl.getRequestId();
            liveSdkTransparent = liveInfoImpl.getLiveSdkTransparent();
        }

        String wxExtInfo = "";
        int type;
        // Type precedence: advertorial ads are always 1. A market-special filter gives 4 when a
        // deeplink or package exists, else 1. Otherwise, type code 3 gives 3; code 7 with an
        // applet id gives 5; code 8 with live type 1, room id, request id and non-zero position
        // gives 6; code 9 with native page support gives 7 when ext carries externalAdm. Every
        // remaining case is 2 with a deeplink and 1 without.
        if (isAdvertorial) {
            type = 1;
        } else {
            if (isMarketSp) {
                if (!TextUtils.isEmpty(dplUrl) || !TextUtils.isEmpty(pkg)) {
                    type = 4;
                } else {
                    type = 1;
                }
            } else {
                if ("3".equals(adEntity.typeCode)) {
                    type = 3;
                } else if (String.valueOf(7).equals(adEntity.typeCode) && !TextUtils.isEmpty(wxAppletId)) {
                    type = 5;
                } else if (String.valueOf(8).equals(adEntity.typeCode) && liveType == 1
                        && !TextUtils.isEmpty(openRoomId)
                        && !TextUtils.isEmpty(requestId)
                        && position != 0) {
                    type = 6;
                } else if (String.valueOf(9).equals(adEntity.typeCode)
                        && Providers.getInstance(context).getSupports().isSupportWxNativePage()) {
                    Map<String, String> extMap = adEntity.ext;
                    if (extMap != null) {
                        wxExtInfo = toStringOrEmpty(extMap.get("externalAdm"));
                        if (!TextUtils.isEmpty(wxExtInfo)) {
                            type = 7;
                        } else if (!TextUtils.isEmpty(dplUrl)) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                    } else if (!TextUtils.isEmpty(dplUrl)) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                } else if (!TextUtils.isEmpty(dplUrl)) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
        }

        // instantCreateIcon stays an empty string when there is no ext JSON or the key is absent,
        // since optString returns an empty string for missing keys.
        if (extJsonObject != null) {
            instantCreateIcon = extJsonObject.optString("instantCreateIcon");
        }

        ActionImpl actionImpl = new ActionImpl.Builder()
                .setType(type)
                .setTargetUrl(toStringOrEmpty(adEntity.targetUrl))
                .setDeeplinkUrl(dplUrl)
                .setInstantAppUrl(toStringOrEmpty(adEntity.instantUrl))
                .setInstantCreateIcon(instantCreateIcon)
                .setWebNecessary(isWebNecessary)
                .setMarketDp(marketDp)
                .setClientTraceId(clientTraceId)
                .setWxMiniProgramId(wxAppletId)
                .setWxMiniProgramPath(wxAppletPath)
                .setTkPosition(position)
                .setTkRoomId(openRoomId)
                .setTkRequestId(requestId)
                .setTkTrans(liveSdkTransparent)
                .setPackageName(toStringOrEmpty(adEntity.pkg))
                .setWxExtInfo(wxExtInfo)
                .build();
        LogTool.dArray(TAG, "getAction: action = ", actionImpl);
        return actionImpl;
    }

    /**
     * Returns null when NetworkHelper has no client or when creating the wrapper throws; the
     * result is handed to reqMixAd as is. The wrapper keeps this loader, so HTTP timings and codes
     * land in the same statInfo.
     */
    private IHttpRequest createHttpRequest() {
        PbHttpRequest httpRequest = null;
        try {
            OkHttpClient client = NetworkHelper.getOkHttpClient();
            if (client != null) {
                httpRequest = new PbHttpRequest(client, this);
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "getHttpRequest: ", e);
        }
        LogTool.dArray(TAG, "getHttpRequest: httpRequest = ", httpRequest);
        return httpRequest;
    }

    private MixAdRequest buildMixAdRequest(@NonNull Context context, @NonNull AdRequest adRequest) throws Exception {
        // The caller's ext JSON is copied through a string round trip, so the keys added below go
        // into a new object and the request's own JSON is left untouched. If the copy fails, an
        // empty object is used instead.
        JSONObject extJSONObject = adRequest.getExtJson();
        JSONObject extJSONObject2 = null;
        if (extJSONObject != null) {
            try {
                extJSONObject2 = new JSONObject(extJSONObject.toString());
            } catch (JSONException e) {
                LogTool.w(TAG, "prepareMixAdRequest: ", e);
            }
        }

        if (extJSONObject2 == null) {
            extJSONObject2 = new JSONObject();
        }

        // Lists are sent as comma-joined strings, so posIndexes {0, 3} become "0,3". joinIntArray
        // returns null for an empty array, and org.json's put with a null value drops the key.
        // cycleCount takes the down or up count depending on isDown, and adCount is added only for
        // positive request counts. Failures here are logged and recorded but do not stop the
        // request.
        try {
            extJSONObject2.put("type", 0);
            extJSONObject2.put("posIndex", joinIntArray(adRequest.getPosIndexes()));
            extJSONObject2.put("advertorialPosId", joinStringArray(adRequest.getAdvertorialPosIds()));
            extJSONObject2.put("cycleCount", adRequest.isDown() ? adRequest.getDownCycleCount() : adRequest.getUpCycleCount());
            extJSONObject2.put("source", adRequest.getSource());
            extJSONObject2.put("adAbTestSid", adRequest.getAdAbTestSid());
            if (adRequest.getRequestCount() > 0) {
                extJSONObject2.put("adCount", adRequest.getRequestCount());
            }

        } catch (Exception e) {
            LogTool.w(TAG, "prepareMixAdRequest", e);
            setStatInfo("prepareMixAdRequest", FeedUtilities.getExceptionMessage(e));
        }
        // createExtJson then adds the SDK and capability keys to the same object before it is
        // flattened into the string map sent with the request.
        JSONObject repairExtJSONObject = createExtJson(context, adRequest, extJSONObject2);
        final Map<String, String> extMap = FeedUtilities.jsonToMap(repairExtJSONObject);
        LogTool.dArray(TAG, "prepareMixAdRequest: extJson =", repairExtJSONObject, ", extMap = ", extMap);
        // Cached pre-request values are used only while they are not expired. classifyByAge and
        // enterId then fall back to Providers, and enterId finally to "0". The web UA likewise
        // prefers the request's own value.
        PreRequestDataManager.ChangedInfo changedInfo = PreRequestDataManager.getInstance(context).changedInfo;
        PreRequestDataManager.UnChangedInfo unChangedInfo = PreRequestDataManager.getInstance(context).unChangedInfo;
        String classifyByAge = null;
        String enterId = null;
        if (!changedInfo.isExpired()) {
            classifyByAge = changedInfo.classifyByAge;
            enterId = changedInfo.enterId;
        }
        if (TextUtils.isEmpty(classifyByAge)) {
            classifyByAge = Providers.getInstance(context).getClassifyByAge();
        }
        String webUA = adRequest.getWebUA();
        if (TextUtils.isEmpty(webUA)) {
            webUA = Providers.getInstance(context).getWebUA();
        }
        if (TextUtils.isEmpty(enterId)) {
            enterId = Providers.getInstance(context).getEnterId();
            if (TextUtils.isEmpty(enterId)) {
                enterId = "0";
            }
        }
        String channel;
        // Only the first position id is used for the channel. Without an explicit channel, the
        // prefix before the first underscore is taken, so "news_top" gives "news". A position id
        // with no underscore makes substring throw, which loadAd reports as failure 10004.
        final String posId = adRequest.getPosIds()[0];
        if (TextUtils.isEmpty(adRequest.getChannel())) {
            channel = posId.substring(0, posId.indexOf("_"));
        } else {
            channel = adRequest.getChannel();
        }

        String parModuleId = adRequest.getParModuleId() != null ? adRequest.getParModuleId() : "";
        Correlation correlation = adRequest.getCorrelation();
        Map<String, String> mediaTransparent = buildMediaTransparent(context, adRequest);
        final MixAdRequest.Builder builder = new MixAdRequest.Builder()
                .setPlatform(adRequest.getModuleId(), parModuleId, enterId,
                        !TextUtils.isEmpty(adRequest.getSsoid()) ? adRequest.getSsoid() : "", channel,
                        adRequest.getSystemId(), adRequest.getScenesId(), FeedAdManager.getInstance(context).getSDKVersionCode())
                .setInstantVersion(unChangedInfo.getInstantVersion())
                .setPosId(adRequest.getPosIds())
                .setPkg(unChangedInfo.getPkgName(), unChangedInfo.getAppVerCode(), unChangedInfo.getAppVerName())
                .setExtMap(extMap)
                .setLocation(adRequest.getLat(), adRequest.getLon())
                .setAppOuidStatus(Providers.getInstance(this.context).isAppOuidStatus(adRequest.isAppOuidStatus()))
                .setHttpHead("Scenes-Id", String.valueOf(adRequest.getScenesId()))
                .setWeather(correlation != null ? correlation.getWeather() : null)
                .setTemperature(correlation != null ? correlation.getTemperature() : null)
                .setQuery(repairExtJSONObject.optString("keyword"))
                .setContentAdCount(adRequest.requestContentAdCount)
                .setAdCount(adRequest.requestCount)
                .setClassifyByAge(classifyByAge)
                .setMacAddress(RequestUtils.getMacAddress(context))
                .setAndroidId(RequestUtils.getAnId(context))
                .setOri(RequestUtils.getOriByClockWise(context))
                .setAppStoreVerName(RequestUtils.getAppStoreVerName(context))
                .setAppStoreVerCode(RequestUtils.getAppStoreVerCode(context))
                .setCarrier(RequestUtils.getNetOperator(context))
                .setQueryIntentTagIds(adRequest.getQueryIntentTagIds())
                .setWebUA(webUA)
                .setMediaExps(adRequest.getMediaExps())
                .setMediaTransparent(mediaTransparent);
        // The two wx version fields are added only when native page support is reported, matching
        // the type 7 decision in buildAction.
        MarketSupportChecker supports = Providers.getInstance(context).getSupports();
        if (supports.isSupportWxNativePage()) {
            builder.setWXAppSupportAPI(supports.getWxAppSupportApi());
            builder.setOpenSdkVersion(supports.getOpenSdkVersion());
        }
        // Injections run last, after every standard field is set, so each one sees the complete
        // builder and the flattened ext map before build.
        forEachInjection(adRequest, new InjectionVisitor() {
            @Override
            public void accept(@NonNull MixAdInjection injection) {
                injection.onPrepareRequest(builder, extMap);
            }
        });
        MixAdRequest mixAdRequest = builder.build();
        LogTool.dArray(TAG, "prepareMixAdRequest: ", mixAdRequest);
        return mixAdRequest;
    }

    /**
     * Adds SDK version, request id and capability flags to the given object, creating one when it
     * is null, and returns that same object; both request builders here use it. Any exception is
     * logged and the partly filled object is still returned.
     */
    public static JSONObject createExtJson(@NonNull Context context, @NonNull BaseRequest baseRequest, JSONObject extJsonObject) {
        if (extJsonObject == null) {
            extJsonObject = new JSONObject();
        }
        try {
            extJsonObject.put("sdkVersionCode", FeedAdManager.getInstance(context).getSDKVersionCode());
            extJsonObject.put("sdkVersion", FeedAdManager.getInstance(context).getSDKVersion());
            extJsonObject.put("requestId", baseRequest.getRequestId());
            extJsonObject.put("supportAppointment", Providers.getInstance(context).getSupports().isAppointmentSupported());
            int[] supportTypes = resolveTypeCodes(baseRequest);
            if (supportTypes != null) {
                extJsonObject.put("supportTypes", joinIntArray(supportTypes));
            }
            int[] supportImageModes = resolveImageModes(baseRequest);
            if (supportImageModes != null) {
                extJsonObject.put("supportSpecs", imageModesToSpecCode(supportImageModes));
            }
            extJsonObject.put("supportInstantCreateIcon", true);
            extJsonObject.put("supportLbs", true);
            // Abilities come from the request when it lists any. Otherwise the default set is 1
            // and 3, plus 2, 8, 7 and 27 for filter configs 4, 16, 256 and 1024, plus 10 when
            // config 32 is set, minor mode is off and the live manager is initialised. Ability 4
            // is added in both cases when the UI helper has config 2. The list is sorted before
            // joining, so a filter with configs 4 and 1024 gives "1,2,3,27".
            List<Integer> supportAdAbilityList = new ArrayList<>();
            int[] supportAdAbility = baseRequest.supportAdAbility;
            if (supportAdAbility != null && supportAdAbility.length > 0) {
                for (int ability : supportAdAbility) {
                    supportAdAbilityList.add(ability);
                }
            } else {
                supportAdAbilityList.add(1);
                AdFilter adFilter = getAdFilter(baseRequest);
                if (adFilter != null && adFilter.hasSpecialConfig(context, 4)) {
                    supportAdAbilityList.add(2);
                }
                if (adFilter != null && adFilter.hasSpecialConfig(context, 16)) {
                    supportAdAbilityList.add(8);
                }
                if (adFilter != null && adFilter.hasSpecialConfig(context, 256)) {
                    supportAdAbilityList.add(7);
                }
                if (adFilter != null && adFilter.hasSpecialConfig(context, 1024)) {
                    supportAdAbilityList.add(27);
                }
                supportAdAbilityList.add(3);
                boolean hasTkLiveConfig = adFilter != null && adFilter.hasSpecialConfig(context, 32);
                boolean minorMode = Providers.getInstance(context).isMinorMode();
                boolean initSuccess = Providers.getInstance(context).getTkLiveManager().isInitSuccess(context);
                LogTool.iArray(TAG, "hasTkLiveConfig=" + hasTkLiveConfig + ",isMinor=" + minorMode + ",isTkInit=" + initSuccess);
                if (hasTkLiveConfig && !minorMode && initSuccess) {
                    supportAdAbilityList.add(10);
                }
            }
            if (FeedUiAdapterHelperImpl.getInstance().hasSpecialConfig(context, 2)) {
                supportAdAbilityList.add(4);
            }
            Collections.sort(supportAdAbilityList);
            extJsonObject.put("supportAdAbility", joinIntList(supportAdAbilityList));
            extJsonObject.put("supportMarketDetail", Providers.getInstance(context).getSupports().isMarketDetailSupported());
        } catch (Exception e) {
            LogTool.w(TAG, "createExtJSONObject", e);
        }
        return extJsonObject;
    }

    /**
     * Starts from the provider-wide map and then copies the request's entries over it, so a key
     * present in both takes the request's value. The result is always a new map, empty when
     * neither source has entries.
     */
    public static Map<String, String> buildMediaTransparent(Context context, BaseRequest adRequest) {
        Map<String, String> mediaTransparent = new HashMap<>();
        Map<String, String> mediaTransparent2 = Providers.getInstance(context).getMediaTransparent();
        if (!mediaTransparent2.isEmpty()) {
            mediaTransparent.putAll(mediaTransparent2);
        }
        Map<String, String> requestMediaTransparent = adRequest.mediaTransparent;
        if (requestMediaTransparent != null && !requestMediaTransparent.isEmpty()) {
            mediaTransparent.putAll(requestMediaTransparent);
        }
        return mediaTransparent;
    }

    /**
     * Callback that forEachInjection applies to each injection.
     */
    public interface InjectionVisitor {
        /**
         * 对 injection 执行操作
         *
         * @param injection MixAdInjection
         */
        void accept(@NonNull MixAdInjection injection);
    }

    /**
     * Calls the visitor on each injection of the request, in list order. A throwing injection is
     * logged and reported with stat code 128, and the remaining injections still run. With no
     * injections nothing happens.
     */
    public static void forEachInjection(@NonNull BaseRequest baseRequest,
            InjectionVisitor injectionVisitor) {
        List<MixAdInjection> mixAdInjections = getMixAdInjections(baseRequest);
        if (mixAdInjections == null || mixAdInjections.isEmpty()) {
            return;
        }
        for (MixAdInjection mixAdInjection : mixAdInjections) {
            try {
                injectionVisitor.accept(mixAdInjection);
            } catch (Throwable e) {
                LogTool.w(TAG, "foreachMixAdInjection: " + FeedUtilities.getExceptionMessage(e));
                Stat.newStat(null, 128).putStatMsg("foreachMixAdInjection").fire();
            }
        }
    }

    /**
     * Factory asked of each injection in turn by createFromInjection.
     */
    public interface InjectionFactory<T> {
        /**
         * 使用 injection 构建对象
         *
         * @param injection MixAdInjection
         * @return 构建的对象
         */
        @Nullable
        T create(@NonNull MixAdInjection injection);
    }

    /**
     * Returns the first non-null value produced, trying injections in the order getMixAdInjections
     * lists them; once one answers, later injections are not asked. Throwing injections are
     * logged, reported with stat 128 and skipped. Null comes back when none answers, and callers
     * then fall back to a default builder.
     */
    @Nullable
    private static <T> T createFromInjection(@NonNull BaseRequest baseRequest,
            InjectionFactory<T> createFactory) {
        List<MixAdInjection> mixAdInjections = getMixAdInjections(baseRequest);
        if (mixAdInjections == null || mixAdInjections.isEmpty()) {
            return null;
        }
        for (MixAdInjection mixAdInjection : mixAdInjections) {
            try {
                T value = createFactory.create(mixAdInjection);
                if (value != null) {
                    return value;
                }
            } catch (Throwable e) {
                LogTool.w(TAG, "mixAdInjectionCreate: " + FeedUtilities.getExceptionMessage(e));
                Stat.newStat(null, 128).putStatMsg("mixAdInjectionCreate").fire();
            }
        }
        return null;
    }

    /**
     * Turns the response into a listener callback. A missing response, data entity or data, or an
     * empty position map, fails at once with 10002, carrying the response code when a response
     * exists. Otherwise injections see the raw position map first, then each requested position is
     * parsed, and the method ends with onLoaded or with onFailed 10002 or 10003.
     */
    private void handleResponse(@Nullable MixAdResponse mixAdResponse, @NonNull AdRequest adRequest,
            @NonNull IAdLoaderListener adLoaderListener) {
        LogTool.iArray(TAG, "onAdLoad: adRequest.requestId = ", adRequest.getRequestId(), " listener = ", adLoaderListener);
        if (mixAdResponse == null || mixAdResponse.getDataEntity() == null || mixAdResponse.getDataEntity().data == null || mixAdResponse.getDataEntity().data.posMap == null || mixAdResponse.getDataEntity().data.posMap.isEmpty()) {
            if (mixAdResponse != null) {
                respondCode = mixAdResponse.getCode();
            }
            adLoaderListener.onFailed(10002, "ad entity is null" + (mixAdResponse != null ? ": " + mixAdResponse.getCode() : ""));
            return;
        }
        final Map<String, AdPosData> posMap = mixAdResponse.getDataEntity().data.posMap;
        forEachInjection(adRequest, new InjectionVisitor() {
            @Override
            public void accept(@NonNull MixAdInjection injection) {
                injection.onAdLoad(posMap);
            }
        });

        respondCode = mixAdResponse.getCode();
        // The read time and data length from the response are stored under fixed keys for later
        // reporting through getStatInfo.
        MixAdResponse.StatInfo statInfo = mixAdResponse.getStatInfo();
        setStatInfo("readInputStreamTime", statInfo.getReadInputStreamTime());
        setStatInfo("inputStreamDataLength", statInfo.getDataLength());
        JSONObject posCountJson = new JSONObject();

        LogTool.iArray(TAG, "onAdLoad: mRespondCode = ", respondCode, " adPosDataEntities.keySet() = ", posMap.keySet());
        List adList = new ArrayList<>();
        // Regular position ids come first and advertorial ids after them. firstAdEntity, whose ext
        // drives applyExtJson, is therefore taken from the earliest regular position that returned
        // ads.
        List<String> posIdList = new ArrayList<>(Arrays.asList(adRequest.getPosIds()));
        String[] advertorialPosIds = adRequest.getAdvertorialPosIds();
        if (advertorialPosIds != null && advertorialPosIds.length > 0) {
            posIdList.addAll(Arrays.asList(advertorialPosIds));
        }

        Ad firstAdEntity = null;
        boolean isAcceptOptionAd = false;
        int groupBasic = 0;
        AdFilter adFilter = null;
        AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
        if (adViewFactory != null) {
            adFilter = adViewFactory.getAdFilter();
        }
        // Every ad of a position is parsed when the filter accepts optional ads, more than one ad
        // was requested, or the request allows it; otherwise only the first ad of each position is
        // used. Because && binds tighter than ||, the filter test applies only to its own clause.
        if (adFilter != null && adFilter.acceptOptionAd(context) || adRequest.getRequestCount() > 1 || adRequest.isAcceptOptionAd()) {
            isAcceptOptionAd = true;
        }
        setStatInfo("acceptOptionAd", isAcceptOptionAd);
        // groupBasic decides how ads reach the listener: 0 lists every parsed ad, 1 lists the
        // first ad of each position and 2 lists only the first ad overall. Any other value lists
        // nothing. For example, with positions A and B returning three and two ads and optional
        // ads accepted, 0 gives five entries, 1 gives two and 2 gives one.
        if (adFilter != null) {
            groupBasic = adFilter.getGroupBasic(context);
        }

        // 全部广告位的聚合列表
        List<FeedNativeAdImpl> allGroupNativeAds = new ArrayList<>();
        for (String posId : posIdList) {
            AdPosData adPosData = posMap.get(posId);
            if (adPosData == null || adPosData.ads == null || adPosData.ads.isEmpty()) {
                continue;
            }
            List<Ad> adEntities = adPosData.ads;
            int adEntitySize = adEntities.size();
            int count = adEntitySize;
            if (!isAcceptOptionAd) {
                count = 1;
            }
            LogTool.iArray(TAG, "onAdLoad: posId = ", posId, ", adEntities.size = ", adEntitySize,
                    ", acceptOptionAd = ", isAcceptOptionAd, ", count = ", count);
            try {
                // The server's ad count for each position is recorded before the count is cut to
                // one.
                posCountJson.put(posId, adEntitySize);
            } catch (Exception e) {
                LogTool.w(TAG, "parse ad: save server ad count error: posId = " + posId);
            }
            // 当前广告位的聚合列表
            List<FeedNativeAdImpl> posGroupNativeAds = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Ad adEntity = adEntities.get(i);
                if (firstAdEntity == null) {
                    firstAdEntity = adEntity;
                }
                // In modes 1 and 2, each ad is given the grouping list that later ads are still
                // being appended to; in mode 0 it is given null.
                List<FeedNativeAdImpl> groupNativeAds = null;
                if (groupBasic == 2) {
                    groupNativeAds = allGroupNativeAds;
                } else if (groupBasic == 1) {
                    groupNativeAds = posGroupNativeAds;
                }
                // posIndex -1 and a null stat map and request id mark ads from this batch path, as
                // opposed to parseAdEntity2; isAloneRequest is false here.
                FeedNativeAdImpl feedNativeAd = parseMixAdEntity(adEntity, adRequest, groupNativeAds, posId, adRequest.getModuleId(), -1, null, null, false);
                if (feedNativeAd != null) {
                    if (groupBasic == 0) {
                        adList.add(feedNativeAd);
                    }
                    posGroupNativeAds.add(feedNativeAd);
                    allGroupNativeAds.add(feedNativeAd);
                }
            }

            if (groupBasic == 1 && !posGroupNativeAds.isEmpty()) {
                adList.add(posGroupNativeAds.get(0));
            }
        }
        setStatInfo("originalAdCountList", posCountJson);
        if (groupBasic == 2 && !allGroupNativeAds.isEmpty()) {
            adList.add(allGroupNativeAds.get(0));
        }

        // Only the first entity's ext is applied to preferences on this path. buildExtraInfo
        // applies ext per ad only for requests that are not AdRequest instances.
        if (firstAdEntity != null) {
            JSONObject extJsonObject = buildExtJson(firstAdEntity);
            applyExtJson(context, extJsonObject);
        }

        // An empty list means one of two things. If no position returned entities, the load fails
        // with 10002. If entities arrived but all were dropped by parse errors or filtering, it
        // fails with 10003 together with the collected stat info.
        if (adList.isEmpty()) {
            if (firstAdEntity == null) {
                adLoaderListener.onFailed(10002, "ad entity is null: " + respondCode);
            } else {
                adLoaderListener.onFailed(10003, "ad parse error:" + getStatInfo());
            }
        } else {
            adLoaderListener.onLoaded(adList);
        }
    }

    /**
     * Builds one FeedNativeAdImpl from an entity and returns null when any step throws or filterAd
     * rejects the result; in both cases the parse callback still runs. The order matters: the
     * image mode is fixed before live info and materials, live info before the action, and the
     * action before the final interaction text.
     */
    private FeedNativeAdImpl parseMixAdEntity(
            @NonNull final Ad adEntity,
            @NonNull BaseRequest adRequest,
            @Nullable List<FeedNativeAdImpl> groupNativeAds,
            String posId,
            String moduleId,
            int posIndex,
            Map<String, String> statMap,
            @Nullable String requestId, boolean isAloneRequest) {
        StatCollector statCollector = new StatCollector();
        FeedNativeAdImpl feedNativeAd = null;
        try {
            LogTool.iArray(TAG, "parseMixAdEntity: adEntity = ", adEntity, ", adRequest = ", adRequest);

            boolean isSupportAppointment = Providers.getInstance(context).getSupports().isAppointmentSupported();

            // The image mode comes from globalSpec when that maps to a known value, and from
            // styleCode otherwise; see convertImageMode.
            int specType = convertImageMode(toStringOrEmpty(adEntity.styleCode), toStringOrEmpty(adEntity.globalSpec));

            AppointmentInfoImpl appointmentInfoImpl = buildAppointmentInfo(adEntity);

            LbsInfoImpl lbsInfoImpl = null;
            // Interaction type starts at 3 and is chosen in priority order. An appointment of type
            // 1, or of type 2 when appointments are supported, gives 4. Otherwise LBS info gives
            // 5. Otherwise type codes 1, 3, 7 and 8 give 2 when filter config 64 is set or a
            // button text is present, and 1 if not. Type code 2 with a package keeps 3, and
            // everything else becomes 1.
            int interactionType = 3;
            if (appointmentInfoImpl != null && ((isSupportAppointment && appointmentInfoImpl.getType() == 2) || appointmentInfoImpl.getType() == 1)) {
                interactionType = 4;
            } else {
                lbsInfoImpl = buildLbsInfo(adEntity, adRequest);
                if (lbsInfoImpl != null) {
                    interactionType = 5;
                } else {
                    if ("1".equals(adEntity.typeCode) || String.valueOf(7).equals(adEntity.typeCode)
                            || String.valueOf(8).equals(adEntity.typeCode)
                            || "3".equals(adEntity.typeCode)) {

                        AdFilter adFilter = getAdFilter(adRequest);
                        if ((adFilter != null && adFilter.hasSpecialConfig(context, 64))
                                || !TextUtils.isEmpty(adEntity.btnText)) {
                            interactionType = 2;
                        } else {
                            interactionType = 1;
                        }
                    } else if (!"2".equals(adEntity.typeCode) || TextUtils.isEmpty(adEntity.pkg)) {
                        interactionType = 1;
                    }
                }
            }

            JSONObject extJsonObject = buildExtJson(adEntity);

            // Advertorial status comes from ext isAdvertorial equal to 1, and it changes the
            // interactive, action, button and ad text decisions below.
            boolean isAdvertorial = isAdvertorial(extJsonObject);

            InteractiveImpl interactiveImpl = buildInteractive(adEntity, isAdvertorial);

            // Card-style interactive types force their own image modes: 16 becomes 95, 17 becomes
            // 97 and 33 becomes 98, which later triggers parseSubItems. This runs before
            // buildLiveInfo because the live support check uses the final mode.
            if (null != interactiveImpl) {
                switch (interactiveImpl.getType()) {
                    case 16:
                        specType = 95;
                        break;
                    case 17:
                        specType = 97;
                        break;
                    case 33:
                        specType = 98;
                        break;
                }
            }

            LiveInfoImpl liveInfoImpl = buildLiveInfo(adRequest, adEntity, specType);

            // A missing button text falls back to the default details label.
            String btnText = TextUtils.isEmpty(adEntity.btnText) ? "查看详情" : adEntity.btnText;

            final ActionImpl actionImpl = buildAction(context, adEntity, extJsonObject, adRequest, isAdvertorial, liveInfoImpl);
            // Action type 4, the market-special case in buildAction, always shows the open label
            // as an interaction type 2 button.
            if (actionImpl.getType() == 4) {
                btnText = "打开";
                interactionType = 2;
            }

            // The overlay may first force the details button, then replace the text for the
            // resulting type with its own text when that is non-empty.
            AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
            if (adViewFactory != null) {
                AdOverlay adOverlay = adViewFactory.getAdOverlay();
                if (adOverlay != null) {
                    if (adOverlay.shouldShowToViewDetail(interactionType)) {
                        interactionType = 2;
                        btnText = "查看详情";
                    }
                    String btnText2 = adOverlay.getCustomInteractionText(interactionType, actionImpl);
                    if (!TextUtils.isEmpty(btnText2)) {
                        btnText = btnText2;
                    }
                }
            }

            // Advertorial ads and ads with buttonHidden 1 end with interaction type 1, overriding
            // all earlier choices; buildExtraInfo receives this final value.
            if (isAdvertorial || (extJsonObject != null && extJsonObject.optInt("buttonHidden") == 1)) {
                interactionType = 1;
            }

            MaterialImpl adLogo = buildAdLogo(adEntity);
            // An injection can supply a pre-configured builder; the first non-null one is used,
            // and a plain builder otherwise. The standard fields below are set on it either way.
            FeedNativeAdImpl.Builder builder = createFromInjection(adRequest, new InjectionFactory<FeedNativeAdImpl.Builder>() {
                @Nullable
                @Override
                public FeedNativeAdImpl.Builder create(@NonNull MixAdInjection injection) {
                    return injection.createFeedNativeAdBuilder(adEntity);
                }
            });
            if (builder == null) {
                builder = new FeedNativeAdImpl.Builder();
            }

            builder.setId(toStringOrEmpty(adEntity.id))
                    .setPosId(posId)
                    .setTitle(toStringOrEmpty(adEntity.title))
                    .setSubTitle(toStringOrEmpty(adEntity.subTitle))
                    .setInteractionText(btnText)
                    .setAdFlagText(buildAdText(adEntity, isAdvertorial, extJsonObject))
                    .setInteractionType(interactionType)
                    .setImageMode(specType)
                    .setMaterials(buildMaterials(adEntity, specType))
                    .setAppInfo(buildAppInfo(adEntity, extJsonObject, adLogo))
                    .setAction(actionImpl)
                    .setMonitors(buildStatisticMonitors(this.context, adEntity, adRequest, extJsonObject, null, 0L, statCollector))
                    .setExtraInfo(buildExtraInfo(adEntity, posId, moduleId, extJsonObject, adRequest, isAdvertorial, interactionType, posIndex, statMap, requestId, specType))
                    .setBlockingTags(buildBlockingTags(adEntity.blockingTags))
                    .setDuration(toInt(adEntity.videoDuration) * 1000L)
                    .setBrandLogo(adLogo)
                    .setAppointmentInfo(appointmentInfoImpl)
                    .setGroupNativeAds(groupNativeAds)
                    .setLbsInfoImpl(lbsInfoImpl)
                    .setInteractive(interactiveImpl)
                    .setLiveInfo(liveInfoImpl)
                    .setEnhanceStyle(buildEnhanceStyle(adEntity));
            // Only an explicit 1 enables pre-install; null and any other value leave it off.
            Integer preInstall = adEntity.preInstallCapability;
            boolean preInstallEntity = false;
            if (preInstall != null && preInstall.intValue() == 1) {
                preInstallEntity = true;
            }
            builder.setPreInstallCapability(preInstallEntity);
            // For the video modes 4, 8, 15 and 17, the first mat becomes the video cover, while
            // buildMaterials uses the video URL as the single material.
            if (specType == 4
                    || specType == 17
                    || specType == 15
                    || specType == 8
            ) {
                List<Mat> mats = adEntity.mats;
                if (mats != null && !mats.isEmpty()) {
                    Mat matEntity = mats.get(0);
                    MaterialImpl material = new MaterialImpl.Builder(toStringOrEmpty(matEntity.url))
                            .setMd5(matEntity.md5)
                            .setSize(toLong(matEntity.size))
                            .build();
                    builder.setVideoCover(material);
                }

            }

            // In card modes, parseSubItems builds each child from this builder and then writes the
            // container's title, action, monitors and materials back over it.
            if (specType == 95 || specType == 97 || specType == 98) {
                parseSubItems(adEntity, adRequest, builder, extJsonObject, interactiveImpl, statCollector, specType);
            }

            final FeedNativeAdImpl.Builder parsedBuilder = builder;
            // Injections receive the builder after every standard field is set, so their changes
            // win over the parsed values.
            forEachInjection(adRequest, new InjectionVisitor() {
                @Override
                public void accept(@NonNull MixAdInjection injection) {
                    injection.onParseAd(adEntity, parsedBuilder);
                }
            });
            feedNativeAd = builder.build();
            LogTool.iArray(TAG, "parseMixAdEntity: feedNativeAd = ", feedNativeAd);
            // Stats collected during parsing are bound to the finished ad and fired only here, so
            // they are dropped when an earlier step threw.
            statCollector.bindFeedNativeAd(feedNativeAd).fireAll();
            feedNativeAd.getMutableInfo().getExposeStat().setFeedNativeAd(feedNativeAd);
            feedNativeAd.getMutableInfo().setRequestSharedData(adRequest.requestSharedData);
        } catch (Exception e) {
            LogTool.w(TAG, "parseMixAdEntity:", e);
            setStatInfo("parseMixAdEntity", FeedUtilities.getExceptionMessage(e));
        }
        String filterReason;
        // Filtering runs on the fully built ad. A non-empty reason marks its expose stat as
        // filtered, tracks parse detail code 4001 and drops the ad.
        if (feedNativeAd != null && !TextUtils.isEmpty(filterReason = filterAd(context, adEntity, adRequest, feedNativeAd))) {
            feedNativeAd.getMutableInfo().getExposeStat().onFiltered(filterReason);
            OBusTrackUtils.trackSdkRequestParseDetail("ad_parse_detail", 4001, filterReason, isAloneRequest,
                    new OBusTrackUtils.OBusFieldBuilder(), feedNativeAd);
            feedNativeAd = null;
        }
        if (statListener != null) {
            statListener.onAdParsed(adEntity, adRequest, posId, moduleId, groupNativeAds, feedNativeAd);
        }
        return feedNativeAd;
    }

    /**
     * Builds each sub-item by reusing the parent builder: item fields are set, a child ad is built
     * and kept when getInvalidReason is empty, and the builder moves on to the next item. After
     * the loop, the container fields from the interactive map are written back over the last
     * item's values, so this must run before the parent build. Without map data or sub-items
     * nothing changes.
     */
    private void parseSubItems(@NonNull Ad adEntity,
            @NonNull BaseRequest adRequest, @NonNull FeedNativeAdImpl.Builder builder, JSONObject extJsonObject,
            @Nullable InteractiveImpl interactive, @Nullable StatCollector statCollector, int specType) {
        if (interactive == null || interactive.getMapData() == null) {
            return;
        }
        Map<String, String> interactiveMap = interactive.getMapData();
        if (adEntity.subItem == null || adEntity.subItem.isEmpty()) {
            return;
        }
        long endTime = toLong(adEntity.endTime);
        List<FeedNativeAdImpl> subCardList = new ArrayList<>();
        // Fields not set per item, such as the ad id, position and extra info, keep the parent's
        // values in every child.
        for (int i = 0; i < adEntity.subItem.size(); i++) {
            Item item = adEntity.subItem.get(i);
            if (item == null) {
                continue;
            }
            builder.setImageMode(specType);
            String title = toStringOrEmpty(item.title);
            builder.setTitle(title);
            builder.setSubTitle(toStringOrEmpty(item.subTitle));
            String targetUrl = toStringOrEmpty(item.targetUrl);
            String dplUrl = toStringOrEmpty(item.dplUrl);
            String instantUrl = toStringOrEmpty(item.instantUrl);
            int actionType;
            // Per item, an instant URL wins over a deeplink, which wins over the plain target,
            // giving action types 3, 2 and 1.
            if (!TextUtils.isEmpty(instantUrl)) {
                actionType = 3;
            } else if (!TextUtils.isEmpty(dplUrl)) {
                actionType = 2;
            } else {
                actionType = 1;
            }
            builder.setAction(new ActionImpl.Builder()
                    .setType(actionType)
                    .setTargetUrl(targetUrl)
                    .setDeeplinkUrl(dplUrl)
                    .build());
            // A null mats list gives null materials here, because buildMaterialList is passed no
            // list to fill.
            List<MaterialImpl> subMaterials = buildMaterialList(item.mats, null);
            builder.setMaterials(subMaterials);
            // Monitor URLs for a child carry its zero-based index and its title, so the third item
            // replaces both index placeholders with "2".
            Map<String, String> replaceMap = new HashMap<>();
            String indexValue = String.valueOf(i);
            replaceMap.put("${PMP_SHOW_INDEX}", indexValue);
            replaceMap.put("__PMP_SHOW_INDEX__", indexValue);
            replaceMap.put("__CONTENT__", title);
            StatisticMonitorsImpl statisticMonitors = buildStatisticMonitors(this.context, adEntity, adRequest, extJsonObject, replaceMap, endTime, statCollector);
            builder.setMonitors(statisticMonitors);
            ItemInfoImpl.Builder itemInfoBuilder = new ItemInfoImpl.Builder();
            itemInfoBuilder.setType(toInt(item.itemType));
            Map<String, String> extMap = item.ext;
            if (extMap != null) {
                // The heat icon type is set before the heat value is parsed, so a non-numeric or
                // missing heatValue leaves the icon set and only skips the value.
                try {
                    itemInfoBuilder.setHeatIconType(extMap.get("heatIconType"));
                    itemInfoBuilder.setHeatValue(Long.parseLong(item.ext.get("heatValue")));
                } catch (Exception e) {
                    // ignore
                }
            }
            // Null tags and tags with empty values are skipped.
            if (item.tags != null && !item.tags.isEmpty()) {
                List<String> tags = new ArrayList<>();
                for (Tag tag : item.tags) {
                    if (tag == null || TextUtils.isEmpty(tag.value)) {
                        continue;
                    }
                    tags.add(tag.value);
                }
                itemInfoBuilder.setTags(tags);
            }
            builder.setItemInfo(itemInfoBuilder.build());
            FeedNativeAdImpl feedNativeAd = builder.build();
            String invalidReason = feedNativeAd.getInvalidReason();
            // Invalid children are left out and, when a collector is given, reported as
            // subItemAbnormal under code 23. Because the collector keys by code, a later code 23
            // stat replaces this one.
            if (TextUtils.isEmpty(invalidReason)) {
                LogTool.iArray(TAG, "parseSubItem: feedNativeAd = ", feedNativeAd);
                subCardList.add(feedNativeAd);
            } else {
                LogTool.iArray(TAG, "parseSubItem: invalidReason = ", invalidReason, ", feedNativeAd = ", feedNativeAd);
                if (statCollector != null) {
                    statCollector.addStat(Stat.newStat(this.context, 23)
                            .putStatType("subItemAbnormal")
                            .putStatMsg(Stat.newStatMsgObject()
                                    .put("invalidReason", invalidReason)
                                    .put("title", title)
                                    .put("index", indexValue).getStatMsg()));
                }
            }
        }
        // The container gets index -1 in its monitors and no collector, so it produces no
        // oversized-URL stats. Its title comes from name, its subtitle from desc, and it has no
        // item info. Its action uses the h5 and deeplink entries with web not required.
        builder.setImageMode(specType);
        String mapDataTitle = toStringOrEmpty(interactiveMap.get("name"));
        builder.setSubItems(subCardList);
        builder.setItemInfo(null);
        builder.setTitle(mapDataTitle);
        builder.setSubTitle(interactiveMap.get("desc"));
        Map<String, String> replaceMap = new HashMap<>();
        replaceMap.put("${PMP_SHOW_INDEX}", "-1");
        replaceMap.put("__PMP_SHOW_INDEX__", "-1");
        replaceMap.put("__CONTENT__", mapDataTitle);
        StatisticMonitorsImpl statisticMonitors = buildStatisticMonitors(this.context, adEntity, adRequest, extJsonObject, replaceMap, endTime, null);
        builder.setMonitors(statisticMonitors);
        String targetUrl = interactiveMap.get("h5");
        String dplUrl = interactiveMap.get("deeplink");
        int actionType;
        if (!TextUtils.isEmpty(dplUrl)) {
            actionType = 2;
        } else {
            actionType = 1;
        }
        builder.setAction(new ActionImpl.Builder()
                .setType(actionType)
                .setTargetUrl(targetUrl)
                .setDeeplinkUrl(dplUrl)
                .setWebNecessary(false)
                .build());
        // The container image comes from the v field of the picUrl JSON; missing or malformed data
        // leaves the materials null.
        List<MaterialImpl> subMaterials = null;
        try {
            String picUrlJsonStr = interactiveMap.get("picUrl");
            if (picUrlJsonStr != null) {
                String url = new JSONObject(picUrlJsonStr).optString("v");
                if (!TextUtils.isEmpty(url)) {
                    subMaterials = new ArrayList<>();
                    subMaterials.add(new MaterialImpl.Builder(url).build());
                }
            }
        } catch (Exception e) {
            // ignore
        }
        builder.setMaterials(subMaterials);
    }

    /**
     * Decodes one serialised Ad and builds it through parseMixAdEntity with isAloneRequest true,
     * after injections have seen the entity. Returns null when the bytes decode to null or parsing
     * fails inside parseMixAdEntity. Exceptions from initialisation or decoding reach the caller.
     */
    @Nullable
    public FeedNativeAdImpl parseAdEntity2(
            @NonNull final BaseRequest adRequest,
            @Nullable List<FeedNativeAdImpl> groupNativeAds,
            @NonNull String posId,
            @NonNull String moduleId, @NonNull byte[] adEntityBytes,
            int posIndex,
            Map<String, String> statMap,
            @Nullable String requestId) throws Exception {
        Providers.getInstance(context).initializeMixAd();
        MixAdManager mixAdManager = MixAdManager.getInstance();
        final Ad adEntity = mixAdManager.parseAdEntity(context, adEntityBytes);
        FeedNativeAdImpl feedNativeAd = null;
        if (adEntity != null) {
            forEachInjection(adRequest, new InjectionVisitor() {
                @Override
                public void accept(@NonNull MixAdInjection injection) {
                    injection.onAdLoad(adEntity);
                }
            });
            feedNativeAd = parseMixAdEntity(adEntity, adRequest, groupNativeAds, posId, moduleId, posIndex, statMap, requestId, true);
        }
        LogTool.iArray(TAG, "parseAdEntity: adEntity = ", adEntity != null ? "not null" : "null",
                "feedNativeAd = ", feedNativeAd == null ? "null" : "not null");
        return feedNativeAd;
    }

    /**
     * 获取 {@link Ad} 广告实体 byte 字节集合
     *
     * @param adEntity 广告实体
     * @return byte 字节集合
     */
    @Nullable
    public byte[] convertAdEntityToBytes2(Ad adEntity) {
        // Returns null instead of throwing when serialisation fails.
        try {
            MixAdManager mixAdManager = MixAdManager.getInstance();
            return mixAdManager.convertAdEntityToBytes(context, adEntity);
        } catch (Exception e) {
            LogTool.w(TAG, "convertAdEntityToBytes: ", e);
            return null;
        }
    }

    /**
     * 使用 byte 集合解析 {@link MixRequest} 广告请求实体
     *
     * @param adRequestBytes 广告请求实体 byte 字节
     * @return {@link MixRequest} 广告请求实体
     */
    @Nullable
    public MixRequest parseMixRequest(byte[] adRequestBytes) {
        // Null or empty input returns null without touching the manager; decode errors also give
        // null.
        if (adRequestBytes != null && adRequestBytes.length > 0) {
            try {
                MixAdManager mixAdManager = MixAdManager.getInstance();
                return mixAdManager.parseMixRequestEntity(context, adRequestBytes);
            } catch (Exception e) {
                LogTool.w(TAG, "parseMixRequest: ", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the transparent request used for mix sorting. It copies the request's ext JSON the
     * same way buildMixAdRequest does, adds only the createExtJson keys, and lets injections
     * adjust the builder last.
     */
    private MixSortSdkTransparentRequest buildMixSortRequest(@NonNull Context context, @NonNull BaseRequest adRequest) {
        JSONObject extJSONObject = adRequest.getExtJson();
        JSONObject extJSONObject2 = null;
        if (extJSONObject != null) {
            try {
                extJSONObject2 = new JSONObject(extJSONObject.toString());
            } catch (JSONException e) {
                LogTool.w(TAG, "createMixTransparentRequest: ", e);
            }
        }
        if (extJSONObject2 == null) {
            extJSONObject2 = new JSONObject();
        }

        JSONObject repairExtJSONObject = createExtJson(context, adRequest, extJSONObject2);
        final Map<String, String> extMap = FeedUtilities.jsonToMap(repairExtJSONObject);
        LogTool.dArray(TAG, "createMixTransparentRequest: extJson =", repairExtJSONObject, ", extMap = ", extMap);

        Map<String, String> mediaTransparent = buildMediaTransparent(context, adRequest);
        final MixSortSdkTransparentRequest.Builder builder = new MixSortSdkTransparentRequest.Builder()
                .setVersionCode(FeedAdManager.getInstance(context).getSDKVersionCode())
                .setInstantVersion(InstantTool.getVersion(context))
                .setExtMap(extMap)
                .setMediaTransparent(mediaTransparent);
        MarketSupportChecker supports = Providers.getInstance(context).getSupports();
        if (supports.isSupportWxNativePage()) {
            builder.setWXAppSupportAPI(supports.getWxAppSupportApi());
            builder.setOpenSdkVersion(supports.getOpenSdkVersion());
        }
        forEachInjection(adRequest, new InjectionVisitor() {
            @Override
            public void accept(@NonNull MixAdInjection injection) {
                injection.onPrepareRequest(builder, extMap);
            }
        });
        MixSortSdkTransparentRequest mixSortRequest = builder.build();
        LogTool.dArray(TAG, "createMixTransparentRequest: ", mixSortRequest);
        return mixSortRequest;
    }

    /**
     * Initialises the mix-ad layer first, as loadAd does, then returns the serialised sorting
     * data; exceptions reach the caller.
     */
    @Nullable
    public byte[] getMixSortBytes(@NonNull BaseRequest adRequest) throws Exception {
        Providers.getInstance(context).initializeMixAd();
        MixAdManager mixAdManager = MixAdManager.getInstance();
        MixSortSdkTransparentRequest mixSortRequest = buildMixSortRequest(context, adRequest);
        return mixAdManager.getMixSortSdkTransparent(context, mixSortRequest);
    }

    /**
     * Adapts an OkHttpClient to the IHttpRequest interface used by MixAdManager, writing HTTP
     * diagnostics into its owner's statInfo.
     */
    public static class PbHttpRequest implements IHttpRequest {
        public final OkHttpClient client;
        public final PbMixAdLoader owner;

        public PbHttpRequest(OkHttpClient client, PbMixAdLoader owner) {
            this.client = client;
            this.owner = owner;
        }

        /**
         * Performs a blocking POST on the calling thread. Headers with null values are skipped and
         * a null body is sent as an empty one. Any failure is recorded under syncPostRequest and
         * turned into a null result.
         */
        @Override
        public IHttpResponse syncPostRequest(Context context, String url, byte[] data, Map<String, String> headers) {
            LogTool.iArray(TAG, "syncPostRequest: url = ", url, ", headers = ", headers);
            try {
                Request.Builder builder = new Request.Builder();
                if (headers != null) {
                    for (String name : headers.keySet()) {
                        String value = headers.get(name);
                        if (value != null) {
                            builder.addHeader(name, value);
                        }
                    }
                }
                builder.post(RequestBody.create(null, data != null ? data : new byte[0]));
                Request request = builder.url(url).build();
                // httpCode is set to -101 before the call, so a call that throws leaves -101
                // recorded; a completed call overwrites it with the real status.
                owner.setStatInfo("httpCode", -101);
                Call call = client.newCall(request);
                long beginTime = System.currentTimeMillis();
                final Response response = call.execute();
                long requestTime = System.currentTimeMillis() - beginTime;
                owner.setStatInfo("httpRequestTime", requestTime);
                LogTool.dArray(TAG, "syncPostRequest: response = ", response, ", requestTime = ", requestTime);
                if (response == null) {
                    return null;
                }
                owner.setStatInfo("httpCode", response.code());
                // The wrapper keeps the live response, and reading and closing go through its
                // body. Exceptions from each accessor are recorded instead of thrown.
                return new IHttpResponse() {
                    @Override
                    public InputStream getInputStream() {
                        // Each call asks the body for its byte stream; a missing body gives null.
                        try {
                            if (response.body() != null) {
                                return response.body().byteStream();
                            }
                        } catch (Throwable e) {
                            owner.setStatInfo("getInputStream", FeedUtilities.getExceptionMessage(e));
                        }
                        return null;
                    }

                    @Override
                    public Map<String, String> getResponseHeaders() {
                        try {
                            return getHeaderMap(response.headers().newBuilder().build());
                        } catch (Throwable e) {
                            owner.setStatInfo("getResponseHeaders", FeedUtilities.getExceptionMessage(e));
                        }
                        return null;
                    }

                    @Override
                    public int getCode() {
                        return response.code();
                    }

                    @Override
                    public String getErrMsg() {
                        return response.message();
                    }

                    @Override
                    public void close() {
                        // Closing the body's stream also releases the response in OkHttp; a null
                        // stream means there is nothing to close.
                        try {
                            InputStream inputStream = getInputStream();
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Throwable e) {
                            LogTool.w(TAG, "Close netResponse exception!", e);
                        }
                    }
                };
            } catch (Throwable e) {
                owner.setStatInfo("syncPostRequest", FeedUtilities.getExceptionMessage(e));
                return null;
            }
        }

        /**
         * Maps each header name to one value. OkHttp's Headers.get returns the last value for a
         * repeated name, so earlier duplicates are lost. Returns null for null headers or on
         * failure.
         */
        private Map<String, String> getHeaderMap(Headers headers) {
            if (headers == null) {
                return null;
            }
            try {
                Iterator<String> it = headers.names().iterator();
                Map<String, String> headerMap = new HashMap<>();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key != null) {
                        headerMap.put(key, headers.get(key));
                    }
                }
                return headerMap;
            } catch (Exception e) {
                owner.setStatInfo("getResponseHeaderMap", FeedUtilities.getExceptionMessage(e));
            }
            return null;
        }
    }

    /**
     * Returns null when the request has no view factory or the factory has no filter; callers
     * treat null as having no special configs.
     */
    @Nullable
    private static AdFilter getAdFilter(@NonNull BaseRequest adRequest) {
        AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
        AdFilter adFilter = null;
        if (adViewFactory != null) {
            adFilter = adViewFactory.getAdFilter();
        }
        return adFilter;
    }

    /**
     * Collects the injections of the request's ServerBidding entries, skipping other bidding types
     * and null injections. Returns null rather than an empty list when nothing is found.
     */
    @Nullable
    public static List<MixAdInjection> getMixAdInjections(@NonNull BaseRequest baseRequest) {
        IServerBidding[] serverBidding = baseRequest.getServerBidding();
        if (serverBidding == null || serverBidding.length == 0) {
            return null;
        }
        List<MixAdInjection> mixAdInjections = null;
        for (IServerBidding bidding : serverBidding) {
            if (!(bidding instanceof ServerBidding)) {
                continue;
            }
            MixAdInjection mixAdInjection = ((ServerBidding) bidding).getMixAdInjection(baseRequest);
            if (mixAdInjection != null) {
                if (mixAdInjections == null) {
                    mixAdInjections = new ArrayList<>();
                }
                mixAdInjections.add(mixAdInjection);
            }
        }
        return mixAdInjections;
    }

    /**
     * Persists response-wide switches from an ext object: requestSuccessStat is written only when
     * the key exists, and commonStrategy is parsed when present.
     */
    public static void applyExtJson(Context context, JSONObject extJsonObject) {
        LogTool.dArray(TAG, "extJsonObject extJsonObject = ", extJsonObject);
        if (extJsonObject == null) {
            return;
        }
        if (extJsonObject.has("requestSuccessStat")) {
            PreferenceUtilities.putBoolean(context, "request_success_stat", extJsonObject.optBoolean("requestSuccessStat", false));
        }
        if (extJsonObject.has("commonStrategy")) {
            parseCommonStrategy(context, extJsonObject.optString("commonStrategy"));
        }
    }

    /**
     * Parses the strategy string and stores its values. webOccludeRemoveTime and
     * disableSdkRemoteDownload are written only when present, but disableSdkMixStat is always
     * written, as 0 when missing, so a strategy without it clears an earlier value. Malformed JSON
     * is logged and nothing is stored.
     */
    private static void parseCommonStrategy(Context context, String json) {
        LogTool.dArray(TAG, "parseCommonStrategy: json = ", json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("webOccludeRemoveTime")) {
                PreferenceUtilities.putLong(context, "web_occlude_remove_time",
                        jsonObject.optLong("webOccludeRemoveTime", 100L));
            }
            PreferenceUtilities.putInt(context, "disableSdkMixStat", jsonObject.optInt("disableSdkMixStat"));
            if (jsonObject.has("disableSdkRemoteDownload")) {
                PreferenceUtilities.putInt(context, "disableSdkRemoteDownload",
                        jsonObject.optInt("disableSdkRemoteDownload"));
            }
        } catch (Exception e) {
            LogTool.w(TAG, "parseCommonStrategy: ", e);
        }
    }

    /**
     * Returns the commonStrategy string of ext as a JSON object. Gives null when ext is null, the
     * key is empty or the string is not valid JSON.
     */
    @Nullable
    private static JSONObject getCommonStrategy(@NonNull Ad adEntity, @Nullable JSONObject extJsonObject) {
        if (extJsonObject == null) {
            return null;
        }
        try {
            String commonStrategy = extJsonObject.optString("commonStrategy");
            if (!TextUtils.isEmpty(commonStrategy)) {
                return new JSONObject(commonStrategy);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "getCommonStrategyJSONObject: ", e);
        }
        return null;
    }

    /**
     * Assembles the per-ad extra info: trigger conditions from trackStrategy and the overlay,
     * brand reporting, schedule data, statistics maps and many ext flags. A null ext is replaced
     * by an empty object, so every optString and optInt below falls back to its default.
     */
    private ExtraInfoImpl buildExtraInfo(@NonNull Ad adEntity,
            String posId,
            String moduleId,
            @Nullable JSONObject extJsonObject,
            @NonNull BaseRequest adRequest,
            boolean isAdvertorial,
            int interactionType,
            int posIndex,
            Map<String, String> statMap,
            @Nullable String requestId, int specType) {
        ExtraInfoImpl.Builder builder = new ExtraInfoImpl.Builder();
        LogTool.dArray(TAG, "getExtraInfo: extJsonObject = ", extJsonObject);
        if (extJsonObject == null) {
            extJsonObject = new JSONObject();
        }
        JSONObject commonStrategy = getCommonStrategy(adEntity, extJsonObject);
        if (commonStrategy == null) {
            commonStrategy = new JSONObject();
        }

        // handleResponse runs only for AdRequest instances, so for any other request each ad's ext
        // is applied here instead.
        if (!(adRequest instanceof AdRequest)) {
            applyExtJson(context, extJsonObject);
        }
        String msgId;
        // The explicit requestId argument wins; otherwise the request's own id becomes the message
        // id.
        if (TextUtils.isEmpty(requestId)) {
            msgId = adRequest.getRequestId();
        } else {
            msgId = requestId;
        }
        LogTool.dArray(TAG, "getExtraInfo: commonStrategyJSONObject = ", commonStrategy);
        long minC = -1;
        String trackStrategy = extJsonObject.optString("trackStrategy");
        LogTool.dArray(TAG, "getExtraInfo: trackStrategy = ", trackStrategy);
        // Each strategy entry is read as event, ts, pix and interval, with interval defaulting to
        // 60 for event 1 and to 0 otherwise. Entries whose pix lies outside 0 to 1, including the
        // -1 default when pix is missing, are reported with stat 139 and skipped.
        if (!TextUtils.isEmpty(trackStrategy)) {
            try {
                JSONArray jsonArray = new JSONArray(trackStrategy);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    int event = object.optInt("event");
                    int ts = object.optInt("ts", -1);
                    float pix = (float) object.optDouble("pix", -1);
                    long minC2 = object.optLong("interval", event == 1 ? 60 : 0);
                    if (pix < 0 || pix > 1) {
                        LogTool.w(TAG, "trackStrategy error event:" + event + " pix:" + pix);
                        try {
                            Stat.newStat(context, 139)
                                    .setFeedNativeAd(null)
                                    .putRequestId(adRequest.requestId)
                                    .putTraceId(adEntity.traceId)
                                    .putStatCode(String.valueOf(event))
                                    .putStatMsg("pix:" + pix)
                                    .fire();
                        } catch (Throwable e) {
                            // ignore
                        }
                        continue;
                    }
                    // A non-negative ts builds a trigger condition with its duration capped at
                    // 5000. Event 1 sets the expose condition and remembers its interval; event 2
                    // sets the autoplay condition. For example, event 1 with ts 8000 and pix 0.5
                    // gives duration 5000, ratio 0.5 and interval 60. Event 3 sets the quick-open
                    // ratio even without ts.
                    if (ts >= 0) {
                        TriggerConditionImpl triggerCondition = new TriggerConditionImpl.Builder()
                                .setVisibleDuration(Math.min(ts, 5000))
                                .setVisibleAreaRatio(pix)
                                .setReportInterval(minC2)
                                .build();
                        if (event == 1) {
                            minC = minC2;
                            builder.setExposeTriggerCondition(triggerCondition);
                        } else if (event == 2) {
                            builder.setAutoPlayTriggerCondition(triggerCondition);
                        }
                    }
                    if (event == 3) {
                        builder.setQuickOpenAppVisibleAreaRatio(pix);
                    }
                }
            } catch (Exception e) {
                setStatInfo("trackStrategy", FeedUtilities.getExceptionMessage(e));
            }
        }

        // An overlay expose condition replaces the server's. Its interval is used when
        // non-negative, else the server's event 1 interval, else 60. So an overlay interval of -1
        // with a server interval of 30 gives 30.
        AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
        if (adViewFactory != null) {
            AdOverlay adOverlay = adViewFactory.getAdOverlay();
            if (adOverlay != null) {
                ExtraInfo.TriggerCondition overlayExposeTriggerCondition = adOverlay.getExposeTriggerCondition();
                if (overlayExposeTriggerCondition != null) {
                    long overlayMinC = overlayExposeTriggerCondition.getReportInterval();
                    if (overlayMinC >= 0) {
                        minC = overlayMinC;
                    }
                    if (minC < 0) {
                        minC = 60;
                    }
                    TriggerConditionImpl triggerCondition = new TriggerConditionImpl.Builder()
                            .setVisibleDuration(overlayExposeTriggerCondition.getVisibleDuration())
                            .setVisibleAreaRatio(overlayExposeTriggerCondition.getVisibleAreaRatio())
                            .setReportInterval(minC)
                            .build();
                    LogTool.dArray(TAG, "getExtraInfo: overlayExposeTriggerCondition = ", overlayExposeTriggerCondition,
                            ", triggerCondition = ", triggerCondition);
                    builder.setExposeTriggerCondition(triggerCondition);
                }
            }
        }

        // Brand reporting is configured only when the string parses; missing flags default to
        // false and the delay to 0.
        String brandReportStrategy = extJsonObject.optString("brandReportStrategy");
        if (!TextUtils.isEmpty(brandReportStrategy)) {
            try {
                JSONObject jsonObject = new JSONObject(brandReportStrategy);
                boolean exposeReportNew = jsonObject.optBoolean("exposeReportNew", false);
                boolean playBeginReportNew = jsonObject.optBoolean("playBeginReportNew", false);
                int playReportDelay = jsonObject.optInt("playReportDelay", 0);
                BrandReportStrategyImpl brandReportStrategyImpl = new BrandReportStrategyImpl.Builder()
                        .setExposeReportNew(exposeReportNew)
                        .setPlayBeginReportNew(playBeginReportNew)
                        .setPlayReportDelay(playReportDelay)
                        .build();
                builder.setBrandReportStrategy(brandReportStrategyImpl);
                LogTool.dArray(TAG, "BRSJson = ", brandReportStrategyImpl);
            } catch (Exception e) {
                setStatInfo("BRSJson", FeedUtilities.getExceptionMessage(e));
            }
        }

        // UI helper config 1 discards the market CPD value even when the request supplies one.
        String marketCpd = adRequest.getMarketCpd();
        if (!TextUtils.isEmpty(marketCpd) && FeedUiAdapterHelperImpl.getInstance().hasSpecialConfig(context, 1)) {
            LogTool.d(TAG, "getExtraInfo: marketCpd abandon");
            marketCpd = null;
        }

        String scheduleIcon = null;
        String scheduleTopicIcon = null;
        final Map<String, String> injectionInfo = new HashMap<>();
        // Every injection's info map is merged in order, so a later injection overwrites an
        // earlier one's key.
        forEachInjection(adRequest, new InjectionVisitor() {
            @Override
            public void accept(@NonNull MixAdInjection injection) {
                Map<String, String> map = injection.createInjectionInfo(adEntity);
                if (map != null) {
                    injectionInfo.putAll(map);
                }
            }
        });
        AdFilter adFilter = getAdFilter(adRequest);
        boolean isOpenInstallApp = adFilter != null && adFilter.hasSpecialConfig(context, 128);
        // Click deduplication is held to 0 through 10000 ms, so -5 becomes 0 and 20000 becomes
        // 10000.
        long reportClickInterval = extJsonObject.optLong("clickDeduplicateMills", 0);
        if (reportClickInterval < 0) {
            reportClickInterval = 0;
        }
        reportClickInterval = Math.min(reportClickInterval, 10000L);

        int scheduleDate = -1;
        int topicColor = -16777216;
        // One try covers the reminder, the icons and the colour. Malformed reminderInfo JSON
        // therefore skips the icon and colour steps too, while a bad time number is caught on its
        // own. The schedule date stays -1 and the topic colour keeps its default when they are not
        // parsed.
        try {
            String reminderInfoStr = extJsonObject.optString("reminderInfo");
            if (!TextUtils.isEmpty(reminderInfoStr)) {
                String timeStr = new JSONObject(reminderInfoStr).optString("time");
                if (!TextUtils.isEmpty(timeStr)) {
                    try {
                        scheduleDate = Integer.parseInt(timeStr);
                    } catch (Exception e) {
                        LogTool.d(TAG, "parse scheduleDate error", e);
                    }
                }
            }
            List<Mat> mats = adEntity.mats;
            // A null or empty mats list for specType 38 leaves the schedule icons at their
            // defaults.
            if (specType == 38 && mats != null && !mats.isEmpty()) {
                // For image mode 38 the first mat is the schedule icon and, when there are at
                // least three mats, the third is the topic icon.
                scheduleIcon = mats.get(0).url;
                if (mats.size() > 2) {
                    scheduleTopicIcon = mats.get(2).url;
                }
            }
            String colorStr = extJsonObject.optString("color");
            if (!TextUtils.isEmpty(colorStr)) {
                topicColor = Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            LogTool.d(TAG, "parse schedule error", e);
        }
        // Quick open needs quickOpenApp 1, is disabled for interaction type 1, and is turned off
        // by filter config 512.
        boolean isQuickOpenApp = extJsonObject.optInt("quickOpenApp", 0) == 1;
        if (interactionType == 1) {
            isQuickOpenApp = false;
        }
        if (isQuickOpenApp && adFilter != null) {
            isQuickOpenApp = !adFilter.hasSpecialConfig(context, 512);
        }

        // Later puts win: the request's stat transparent map can replace the base ids, and the
        // ad's mediaTrack values replace both.
        Map<String, String> stat = new HashMap<>();
        stat.put("requestId", toStringOrEmpty(msgId));
        stat.put("traceId", toStringOrEmpty(adEntity.traceId));
        stat.put("posId", toStringOrEmpty(posId));
        stat.put("adId", toStringOrEmpty(adEntity.id));

        Map<String, String> mediaTrackTransparent = JsonTool.jsonString2Map(extJsonObject.optString("mediaTrack"));
        Map<String, String> medioTrackStatMsg = adRequest.getStatTransparent();
        if (medioTrackStatMsg != null) {
            stat.putAll(medioTrackStatMsg);
        }
        if (mediaTrackTransparent != null) {
            stat.putAll(mediaTrackTransparent);
        }
        // persistentExpireTime is read in seconds, defaults to 604800 and is capped at 1296000,
        // then added to the current time in milliseconds. A server value of 2000000 is cut to the
        // cap.
        builder.setTkRef(extJsonObject.optString("tk_ref"))
                .setTkCon(extJsonObject.optString("tk_con"))
                .setTraceId(toStringOrEmpty(adEntity.traceId))
                .setChannel(toStringOrEmpty(adEntity.channel))
                .setMarketModule(adRequest.getMarketModule())
                .setMarketCpd(marketCpd)
                .setTopped(extJsonObject.optInt("isToppedAd") == 1)
                .setAdvertorial(isAdvertorial)
                .setRequestId(msgId)
                .setModuleId(moduleId)
                .setPersistentEnable(extJsonObject.optBoolean("persistentEnable", true))
                .setPersistentExpireTime(System.currentTimeMillis() + Math.min(extJsonObject.optLong("persistentExpireTime", 604800L), 1296000L) * 1000L)
                .setWebResourceUrl(extJsonObject.optString("webResourceUrl"))
                .setWebResourceListUrl(extJsonObject.optString("webResourceListUrl"))
                .setStatTransparentMap(stat)
                .setMediaTransparent(toJSONObject(extJsonObject.optString("mediaTransparent")))
                .setQuickOpenApp(isQuickOpenApp)
                .setWebWithVideo(commonStrategy.optInt("webWithVideo", 0))
                .setAdSource(0)
                .setDownloadToken(adEntity.downloadToken)
                .setFilterUninstallDpAd(extJsonObject.optBoolean("filterUninstallDpAd"))
                .setPosIndex(posIndex)
                .setJsWhiteListSwitch(commonStrategy.optInt("jsWhiteListSwitch"))
                .setJsWhiteList(commonStrategy.optString("jsWhiteList"))
                .setRpBatchNo(extJsonObject.optString("rpBatchNo"))
                .setAdvertorialLabel(buildLabel(extJsonObject.optString("label")))
                .setOpenInstallApp(isOpenInstallApp)
                .setContentAd(toInt(adEntity.adMode) == 1)
                .setReportClickInterval(reportClickInterval)
                .setDisplayAdText(extJsonObject.optString("displayAdText"))
                .setStatMap(statMap)
                .setRewardAmount(adRequest.getRewardAmount())
                .setRewardName(adRequest.getRewardName())
                .setScheduleIcon(scheduleIcon)
                .setScheduleIcon2(scheduleTopicIcon)
                .setScheduleDate(scheduleDate)
                .setScheduleTopicColor(topicColor)
                .setInjectionInfo(injectionInfo)
                .setButtonHidden(extJsonObject.optInt("buttonHidden") == 1)
                .setServerTypeCode(adEntity.typeCode);
        ExtraInfoImpl extraInfo = builder.build();
        LogTool.dArray(TAG, "getExtraInfo: extraInfo = ", extraInfo);
        return extraInfo;
    }

    /**
     * Monitor URL lists longer than 15 are cut to their first 15, and when a collector is given,
     * an abnormal-size stat with code 23 is queued. Shorter lists and null are returned as they
     * are. For example, 20 URLs give a new list of 15.
     */
    public static List<String> cutMonitorUrls(@Nullable Context context, int urlType, @Nullable List<String> urls, @Nullable StatCollector statCollector) {
        if (urls == null) {
            return null;
        }
        try {
            int urlSize = urls.size();
            if (urlSize > 15) {
                if (statCollector != null) {
                    statCollector.addStat(Stat.newStat(context, 23)
                            .putStatType("monitorUrlSizeAbnormal")
                            .putStatMsg(Stat.newStatMsgObject()
                                    .put("urlSize", urlSize)
                                    .put("urlType", urlType)
                                    .getStatMsg()));
                }
                List<String> tmp = new ArrayList<>(urls.subList(0, Math.min(urlSize, 15)));
                LogTool.wArray(TAG, "cutMonitorUrls: urlType = ", urlType, ", urlSize = ", urlSize, ", result = ", tmp);
                return tmp;
            }
        } catch (Exception e) {
            // ignore
        }
        return urls;
    }

    /**
     * Maps server interaction types to local ones: 1 to 0, 2 to 1 and 18 to 2. Other values pass
     * through unchanged, so server type 16 stays 16.
     */
    private static int mapSupportAbility(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 18:
                return 2;
            default:
                return type;
        }
    }

    /**
     * Video modes 4, 8, 15 and 17 get a single material built from the video URL; all other modes
     * use the entity's mats. On failure the message is recorded and whatever was added so far is
     * returned.
     */
    private List<MaterialImpl> buildMaterials(@NonNull Ad adEntity, int specType) {
        List<MaterialImpl> materialList = new ArrayList<>();
        try {
            if (specType == 4
                    || specType == 17
                    || specType == 15
                    || specType == 8) {
                materialList.add(new MaterialImpl.Builder(toStringOrEmpty(adEntity.videoUrl)).build());
                return materialList;
            }
            materialList = buildMaterialList(adEntity.mats, materialList);
        } catch (Exception e) {
            LogTool.w(TAG, "getMaterial", e);
            setStatInfo("getMaterial", FeedUtilities.getExceptionMessage(e));
        }
        LogTool.dArray(TAG, "getMaterial: materialList = ", materialList);
        return materialList;
    }

    /**
     * Appends one material per mat to the given list, or to a new list when none is given. Null
     * mats return the given list untouched, which may be null. The aspect ratio is width over
     * height when both are positive, so 1280 by 720 gives about 1.78, and 0 otherwise.
     */
    private List<MaterialImpl> buildMaterialList(List<Mat> mats, @Nullable List<MaterialImpl> materialList) {
        if (mats != null) {
            try {
                if (materialList == null) {
                    materialList = new ArrayList<>();
                }
                for (Mat mat : mats) {
                    float aspectRatio = 0;
                    if (mat.width != null && mat.height != null && mat.width > 0 && mat.height > 0) {
                        aspectRatio = mat.width * 1.0f / mat.height;
                    }
                    materialList.add(new MaterialImpl.Builder(toStringOrEmpty(mat.url))
                            .setMd5(toStringOrEmpty(mat.md5))
                            .setAspectRatio(aspectRatio)
                            .setSize(toLong(mat.size)).build());
                }
            } catch (Exception e) {
                LogTool.w(TAG, "getMaterial", e);
                setStatInfo("getMaterial", FeedUtilities.getExceptionMessage(e));
            }
        }
        LogTool.dArray(TAG, "getMaterial: materialList = ", materialList);
        return materialList;
    }

    @Nullable
    private static MaterialImpl buildAdLogo(@NonNull Ad adEntity) {
        MaterialImpl adLogo = buildMaterial(adEntity.adLogo);
        LogTool.dArray(TAG, "getAdLogo: ", adLogo);
        return adLogo;
    }

    /**
     * Returns null for a null mat or when building fails; the aspect ratio follows the same rule
     * as buildMaterialList.
     */
    private static MaterialImpl buildMaterial(Mat mat) {
        if (mat == null) {
            return null;
        }
        float aspectRatio = 0.0F;
        try {
            int width = toInt(mat.width);
            int height = toInt(mat.height);
            if (width > 0 && height > 0) {
                aspectRatio = width / 1.0F / height;
            }
        } catch (Exception e) {
            // ignore
        }
        MaterialImpl material = null;
        try {
            material = new MaterialImpl.Builder(toStringOrEmpty(mat.url))
                    .setMd5(toStringOrEmpty(mat.md5))
                    .setSize(toLong(mat.size))
                    .setAspectRatio(aspectRatio)
                    .build();
        } catch (Exception e) {
            // ignore
        }
        return material;
    }

    /**
     * Creates one monitor per track event, except event 211, whose URLs are templated into
     * monitors for six fixed ids afterwards. Builders come from injections when one supplies them.
     * With no tracks an empty container is returned.
     */
    private static StatisticMonitorsImpl buildStatisticMonitors(@NonNull Context context, @NonNull final Ad adEntity,
            @NonNull BaseRequest adRequest, JSONObject extJsonObject, @Nullable Map<String, String> replaceMap, long endTime,
            @Nullable StatCollector statCollector) {
        List<Track> track = adEntity.tracks;
        StatisticMonitorsImpl statisticMonitors = new StatisticMonitorsImpl();
        if (track == null || track.isEmpty()) {
            return statisticMonitors;
        }
        boolean needVisibleTrack = extJsonObject != null && extJsonObject.optInt("visibleTrack") == 1;
        List<String> trackUrls210 = null;
        List types = null;
        Track track201 = null;
        for (Track it : track) {
            final int eventCode = toInt(it.event);
            // When several 211 tracks exist, the last one wins, since each overwrites the saved
            // URLs, types and track.
            if (eventCode == 211) {
                trackUrls210 = cutMonitorUrls(context, eventCode, it.urls, statCollector);
                types = it.urlsReportSdk;
                track201 = it;
            } else {
                StatisticMonitorImpl.Builder stamScopeBuilder = createFromInjection(adRequest, new InjectionFactory<StatisticMonitorImpl.Builder>() {
                    @Nullable
                    @Override
                    public StatisticMonitorImpl.Builder create(@NonNull MixAdInjection injection) {
                        return injection.createStatisticMonitorBuilder(adEntity, eventCode);
                    }
                });

                Long timeInterval = it.timeInterval;
                if (stamScopeBuilder == null) {
                    stamScopeBuilder = new StatisticMonitorImpl.Builder(eventCode);
                }
                StatisticMonitorImpl monitor = stamScopeBuilder
                        .setMonitorUrls(cutMonitorUrls(context, eventCode, it.urls, statCollector))
                        .setVisibleTrackMonitor(needVisibleTrack)
                        .setMonitorSdkTypes(it.urlsReportSdk)
                        .setReplaceMap(replaceMap)
                        .setEndTime(endTime)
                        .setTimeInterval(timeInterval == null ? 0L : timeInterval.longValue())
                        .setTrackSdkTransparent(it.trackSdkTransparent)
                        .build();
                LogTool.dArray(TAG, "getStaticMonitors: statisticMonitor = ", monitor,
                        "monitorUrls.detail = ", monitor.getMonitorUrls());
                statisticMonitors.addStatisticMonitor(monitor);
            }
        }
        LogTool.dArray(TAG, "getStaticMonitors: videoTrackUrls = ", trackUrls210);
        // The merge runs after the loop so it can find monitors already created for these ids. For
        // each id the $enterId$ placeholder is replaced, then an existing monitor's settings are
        // copied and its URLs appended after the templated ones. For example, template
        // "u?e=$enterId$" and an existing 101 monitor with ["v"] give a 101 monitor with the
        // templated URL first and "v" after it.
        if (trackUrls210 != null && !trackUrls210.isEmpty()) {
            int[] enterIds = new int[] {101, 102, 103, 104, 105, 109};
            for (final int enterId : enterIds) {
                List<String> trackList = new ArrayList<>();
                for (String url : trackUrls210) {
                    url = url.replace("$enterId$", FeedUtilities.formatValue(String.valueOf(enterId)));
                    trackList.add(url);
                }
                StatisticMonitorImpl.Builder scopeBuilderTemp = createFromInjection(adRequest, new InjectionFactory<StatisticMonitorImpl.Builder>() {
                    @Nullable
                    @Override
                    public StatisticMonitorImpl.Builder create(@NonNull MixAdInjection injection) {
                        return injection.createStatisticMonitorBuilder(adEntity, enterId);
                    }
                });
                if (scopeBuilderTemp == null) {
                    scopeBuilderTemp = new StatisticMonitorImpl.Builder(enterId);
                }
                StatisticMonitorImpl stat210 = statisticMonitors.getStatisticMonitor(enterId);

                if (stat210 != null) {
                    scopeBuilderTemp.setDuplicateRemoval(stat210.duplicateRemoval());
                    scopeBuilderTemp.setStatisticMap(stat210.getStatisticMap());
                    scopeBuilderTemp.setStatisticTransparent(stat210.getStatisticTransparent());
                    scopeBuilderTemp.setReplaceMap(stat210.getReplaceMap());
                    scopeBuilderTemp.setEndTime(stat210.getEndTime());
                    scopeBuilderTemp.setTimeInterval(stat210.getTimeInterval());
                    List<String> monSrcUrls = stat210.getMonitorUrls();
                    if (monSrcUrls != null && !monSrcUrls.isEmpty()) {
                        trackList.addAll(monSrcUrls);
                    }
                } else {
                    // Without an existing monitor, the caller's replace map and end time are used,
                    // together with the 211 track's interval, or 0.
                    scopeBuilderTemp.setReplaceMap(replaceMap);
                    scopeBuilderTemp.setEndTime(endTime);
                    Long interval211 = track201 != null ? track201.timeInterval : null;
                    scopeBuilderTemp.setTimeInterval(interval211 == null ? 0L : interval211.longValue());
                }
                List origTypes = null;
                if (stat210 != null) {
                    origTypes = stat210.getMonitorSdkTypes();
                }
                // SDK report types combine the 211 track's types first and the existing monitor's
                // types after them; without 211 types the existing ones are used alone.
                if (types != null) {
                    List combTypes = new ArrayList<>(types);
                    if (origTypes != null) {
                        combTypes.addAll(origTypes);
                    }
                    origTypes = combTypes;
                }

                StatisticMonitorImpl statPB = scopeBuilderTemp
                        .setMonitorUrls(trackList)
                        .setMonitorSdkTypes(origTypes)
                        .setTrackSdkTransparent(track201 != null ? track201.trackSdkTransparent : null)
                        .setVisibleTrackMonitor(needVisibleTrack)
                        .build();
                LogTool.dArray(TAG, "getStaticMonitors: enterId = ", enterId + ", statisticMonitor = ", statPB,
                        "monitorUrls.detail = ", statPB.getMonitorUrls());
                statisticMonitors.addStatisticMonitor(statPB);
            }
        }
        LogTool.dArray(TAG, "getStaticMonitors: statisticMonitors = ", statisticMonitors);
        return statisticMonitors;
    }

    private static boolean isAdvertorial(@Nullable JSONObject extJsonObject) {
        return extJsonObject != null && extJsonObject.optInt("isAdvertorial") == 1;
    }

    /**
     * Advertorial ads show no ad text unless ext sets displayAdText true; other ads show the
     * entity's text or the default ad label.
     */
    private static String buildAdText(@NonNull Ad adEntity, boolean isAdvertorial, @Nullable JSONObject extJsonObject) {
        if (isAdvertorial && (extJsonObject == null || !extJsonObject.optBoolean("displayAdText"))) {
            return "";
        }
        String adText = adEntity.adText;
        return TextUtils.isEmpty(adText) ? "广告" : adText;
    }

    /**
     * globalSpec is checked first, and styleCode only when globalSpec gives 0. So globalSpec "36"
     * gives 1036, and an empty globalSpec with styleCode "18" gives 1. Unknown codes in both give
     * 0.
     */
    private static int convertImageMode(String styleCode, String globalSpec) {
        int imageMode = 0;
        if (!TextUtils.isEmpty(globalSpec)) {
            switch (globalSpec) {
                case "1":
                    imageMode = 2;
                    break;
                case "20":
                    imageMode = 1;
                    break;
                case "30":
                    imageMode = 3;
                    break;
                case "36":
                    imageMode = 1036;
                    break;
                case "37":
                    imageMode = 37;
                    break;
                case "38":
                    imageMode = 38;
                    break;
                case "50":
                    imageMode = 16;
                    break;
                case "60":
                    imageMode = 4;
                    break;
                case "63":
                    imageMode = 17;
                    break;
                case "70":
                case "71":
                    imageMode = 5;
                    break;
                case "74":
                    imageMode = 12;
                    break;
                case "86":
                    imageMode = 86;
                    break;
                case "95":
                    imageMode = 95;
                    break;
                case "97":
                    imageMode = 97;
                    break;
                case "98":
                    imageMode = 98;
                    break;
                default:
                    imageMode = 0;
                    break;
            }
        }
        if (imageMode == 0) {
            switch (styleCode) {
                case "1":
                    imageMode = 2;
                    break;
                case "2":
                case "18":
                    imageMode = 1;
                    break;
                case "3":
                    imageMode = 3;
                    break;
                case "4":
                    imageMode = 4;
                    break;
                case "5":
                case "70":
                    imageMode = 5;
                    break;
                case "8":
                    imageMode = 8;
                    break;
                case "12":
                    imageMode = 12;
                    break;
                case "15":
                    imageMode = 15;
                    break;
                case "16":
                    imageMode = 16;
                    break;
                case "17":
                    imageMode = 17;
                    break;
                default:
                    imageMode = 0;
                    break;
            }
        }

        LogTool.d(TAG, "convertImageMode: styleCode = " + styleCode + ", globalSpec = " + globalSpec + ", imageMode = " + imageMode);
        return imageMode;
    }

    /**
     * Converts local image modes to server spec codes as a comma-joined string: 1 and 2 swap, 1036
     * becomes 36 and the listed modes pass through. Any mode without a rule makes the whole result
     * null, so {1, 2, 1036} gives "2,1,36" but {1, 95} gives null.
     */
    private static String imageModesToSpecCode(int[] imageModes) {
        if (imageModes == null || imageModes.length == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int imageMode : imageModes) {
            switch (imageMode) {
                case 1:
                    buffer.append(2);
                    break;
                case 2:
                    buffer.append(1);
                    break;
                case 3:
                case 4:
                case 5:
                case 8:
                case 12:
                case 15:
                case 16:
                case 17:
                case 86:
                    buffer.append(imageMode);
                    break;
                case 1036:
                    buffer.append("36");
                    break;
                default:
                    LogTool.w(TAG, "FeedWarn imageModesToSpecCode: no convert rule , imageMode = " + imageMode);
                    return null;
            }
            buffer.append(",");
        }
        if (buffer.length() > 0) {
            return buffer.substring(0, buffer.length() - 1);
        }
        return null;
    }

    /**
     * The join helpers return null for null or empty input and otherwise drop the trailing comma,
     * so [1, 3] becomes "1,3".
     */
    private static String joinIntList(List<Integer> values) {
        if (values == null || values.size() == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (Integer value : values) {
            buffer.append(value.intValue());
            buffer.append(",");
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    private static String joinIntArray(int[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int value : values) {
            buffer.append(value);
            buffer.append(",");
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * Null elements are appended as the text null, as StringBuffer does for a null string.
     */
    private static String joinStringArray(String[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (String value : values) {
            buffer.append(value);
            buffer.append(",");
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * Returns a non-empty reason when the ad must be dropped; only the uninstalled-deeplink check
     * applies.
     */
    private static String filterAd(@NonNull Context context, @NonNull Ad adEntity, @NonNull BaseRequest adRequest, @NonNull FeedNativeAdImpl feedNativeAd) {
        return filterUnInstallDp(context, feedNativeAd);
    }

    /**
     * When ext asks for filtering and a deeplink exists, an ad whose deeplink resolves to no
     * package name is reported with forced stat 111 and rejected.
     */
    private static String filterUnInstallDp(@NonNull Context context, @NonNull FeedNativeAdImpl feedNativeAd) {
        String dpUrl = feedNativeAd.getAction().getDeeplinkUrl();
        if (feedNativeAd.getExtraInfo().isFilterUninstallDpAd() && !TextUtils.isEmpty(dpUrl)) {
            String packageName = ActionUtilities.getActionPackageName(context, dpUrl);
            if (TextUtils.isEmpty(packageName)) {
                LogTool.iArray(TAG, "filter uninstall dp ", ", dpUrl=", dpUrl);
                Stat.newStat(context, 111)
                        .setFeedNativeAd(feedNativeAd)
                        .putStatMsg(dpUrl)
                        .setReportForce(true)
                        .fire();
                return "filterUninstallDp";
            }
        }
        return null;
    }

    /**
     * Each app field prefers the entity's value and falls back to appInfo. The icon comes from ext
     * iconUrl, then appInfo's icon, then the ad logo URL. The download count comes from the
     * entity, then appInfo, then ext dlCount, each fallback used only while the count is not
     * positive.
     */
    private static AppInfoImpl buildAppInfo(@NonNull Ad adEntity, JSONObject extJsonObject, @Nullable MaterialImpl adLogo) {
        long downloadCount;
        String iconUrl = null;
        AppInfo appInfo = adEntity.appInfo;
        AppInfoImpl.Builder builder = new AppInfoImpl.Builder()
                .setPackageName(toStringOrEmpty(adEntity.pkg))
                .setSize(toLong(adEntity.appSize));

        builder.setVersionName(firstNonEmpty(toStringOrEmpty(adEntity.versionName),
                appInfo != null ? toStringOrEmpty(appInfo.versionName) : ""));
        builder.setDeveloper(firstNonEmpty(toStringOrEmpty(adEntity.developer), appInfo != null ? toStringOrEmpty(appInfo.developer) : ""));
        builder.setPrivacyUrl(firstNonEmpty(toStringOrEmpty(adEntity.privacyJump), appInfo != null ? toStringOrEmpty(appInfo.privacyJump) : ""));
        builder.setPermissionUrl(firstNonEmpty(toStringOrEmpty(adEntity.permissionJump), appInfo != null ? toStringOrEmpty(appInfo.permissionJump) : ""));
        builder.setDescUrl(appInfo != null ? toStringOrEmpty(appInfo.appDescUrl) : "");

        builder.setName(toStringOrEmpty(adEntity.appName));
        downloadCount = toLong(adEntity.downloadCount);

        if (extJsonObject != null) {
            iconUrl = extJsonObject.optString("iconUrl");
            builder.setDesc(extJsonObject.optString("dlDesc"));
        }
        if (appInfo != null) {
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = appInfo.icon;
            }
            if (downloadCount <= 0) {
                downloadCount = toLong(appInfo.downloadCount);
            }
            builder.setScore((float) toDoubleOrZero(appInfo.grade));
            builder.setDynamicIconUrl(toStringOrEmpty(appInfo.dynamicIconUrl));
        }

        if (extJsonObject != null && downloadCount <= 0) {
            downloadCount = extJsonObject.optLong("dlCount");
        }

        if (TextUtils.isEmpty(iconUrl) && adLogo != null) {
            iconUrl = adLogo.getUrl();
        }
        builder.setDownloadCount(downloadCount);
        builder.setIconUrl(iconUrl);

        if (!TextUtils.isEmpty(adEntity.oneWordDesc)) {
            builder.setOneWordDesc(toStringOrEmpty(adEntity.oneWordDesc));
        }
        AppInfoImpl appInfoImpl = builder.build();
        LogTool.dArray(TAG, "getAppInfo: appInfoImpl = ", appInfoImpl);
        return appInfoImpl;
    }

    /**
     * Returns the first non-empty value, or an empty string when all are empty.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null || values.length <= 0) {
            return "";
        }
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                return values[i];
            }
        }
        return "";
    }

    /**
     * Converts tags recursively through their nested tags. An exception keeps the tags converted
     * so far and records the message.
     */
    private List<BlockingTagImpl> buildBlockingTags(List<BlockingTag> blockingTags) {
        List<BlockingTagImpl> blockingTagList = new ArrayList<>();
        try {
            if (blockingTags != null) {
                for (BlockingTag blockingTag : blockingTags) {
                    BlockingTagImpl.Builder builder = new BlockingTagImpl.Builder()
                            .setType(toInt(blockingTag.type))
                            .setId(toInt(blockingTag.id))
                            .setName(toStringOrEmpty(blockingTag.name))
                            .setTransparent(toStringOrEmpty(blockingTag.transparent))
                            .setDesc(toStringOrEmpty(blockingTag.desc))
                            .setUrl(toStringOrEmpty(blockingTag.url));
                    List<BlockingTag> subTags = blockingTag.tags;
                    if (subTags != null && !subTags.isEmpty()) {
                        builder.setSubTags(buildBlockingTags(blockingTag.tags));
                    }
                    BlockingTagImpl blockingTagImpl = builder.build();
                    blockingTagList.add(blockingTagImpl);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "getBlockTag exception", e);
            setStatInfo("getBlockTag", FeedUtilities.getExceptionMessage(e));
        }
        LogTool.dArray(TAG, "getBlockTag blockingTagList = ", blockingTagList);
        return blockingTagList;
    }

    /**
     * Empty or invalid colour strings give 0 instead of throwing.
     */
    private static int parseColorOrZero(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null for empty or malformed JSON.
     */
    private static JSONObject toJSONObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            LogTool.w(TAG, "toJSONObject: ", e);
            return null;
        }
    }

    /**
     * Integers pass through, other numbers are truncated, and strings are parsed as doubles and
     * then truncated, so "3.9" gives 3 and "1e3" gives 1000. Anything else, including null, gives
     * null.
     */
    @Nullable
    private static Integer toIntegerOrNull(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as toIntegerOrNull, with long results.
     */
    @Nullable
    private static Long toLongOrNull(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Strings are parsed directly, so "20.5" gives 20.5 and "abc" gives null.
     */
    @Nullable
    private static Double toDoubleOrNull(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Non-string values go through String.valueOf, so 12 becomes "12"; only null gives null.
     */
    @Nullable
    private static String toStringOrNull(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * These wrappers substitute the default whenever conversion gives null; for example,
     * toIntOr("x", 3000) returns 3000.
     */
    private static int toIntOr(Object value, int defaultValue) {
        Integer result = toIntegerOrNull(value);
        return result != null ? result.intValue() : defaultValue;
    }

    private static long toLongOr(Object value, long defaultValue) {
        Long result = toLongOrNull(value);
        return result != null ? result.longValue() : defaultValue;
    }

    private static double toDoubleOr(@Nullable Object value, double defaultValue) {
        Double result = toDoubleOrNull(value);
        return result != null ? result.doubleValue() : defaultValue;
    }

    private static String toStringOr(Object value, String defaultValue) {
        String result = toStringOrNull(value);
        return result != null ? result : defaultValue;
    }

    private static int toInt(Object value) {
        return toIntOr(value, 0);
    }

    private static long toLong(Object value) {
        return toLongOr(value, 0L);
    }

    private static double toDoubleOrZero(@Nullable Object value) {
        return toDoubleOr(value, 0.0);
    }

    private static String toStringOrEmpty(Object value) {
        return toStringOr(value, "");
    }
}
