/*
 * Assembles MixRequest protobuf messages from a caller's request plus device data cached in
 * PreRequestDataManager, encodes them to bytes and resolves the ad endpoint URL. The full ad
 * request fills a header with device, app and network data and a data section with positions,
 * counts and context. The transparent-info variant builds a smaller message from the same sources.
 * Both blank or omit device identifiers when LogTool's tourist-mode switch is on, and both remove
 * null keys and values from maps before handing them to the protobuf builders.
 */
package com.ixtavio.ca.mixadpb.loader.request;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.ca.mixadpb.innerapi.RequestUtils;
import com.ixtavio.ca.mixadpb.proto.Correlation;
import com.ixtavio.ca.mixadpb.proto.IntentTag;
import com.ixtavio.ca.mixadpb.proto.MixData;
import com.ixtavio.ca.mixadpb.proto.MixHeader;
import com.ixtavio.ca.mixadpb.proto.MixRequest;
import com.ixtavio.ca.mixadpb.proto.QueryIntentInfo;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.envdev.api.EnvDevConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据构造类
 */
public final class RequestDataBuilder {
    public static String buildMixAdPbUrl(Context context, boolean useHttp) {
        String url = "";
        if(context != null){
            try {
                url = EnvDevConfig.getMixAdPbUrl(context);
            } catch (Throwable e) {
            }
            if (TextUtils.isEmpty(url)) {
                url = "adx.ads.example/v2/mixapi/ad_list";
                url = (useHttp ? "http://" : "https://") + url;
            }
        }

        return url;
    }

    /**
     * 校验纬度是否为合法值
     * 合法则返回true
     */
    public static boolean isValidLatitude(Double latitude) {
        // Bounds are inclusive, so 90.0 passes and 90.0001 fails. The argument must be non-null
        // because the comparison unboxes it.
        return latitude >= -90.0 && latitude <= 90.0 ? true : false;
    }

    // 校验经度是否为合法值
    public static boolean isValidLongitude(Double longitude) {
        // Inclusive range, so -180.0 passes and 180.5 fails; a non-null argument is required for
        // the same unboxing reason.
        return longitude >= -180.0 && longitude <= 180.0 ? true : false;
    }

    public final static byte[] buildMixAdRequestBytes(Context context, MixAdRequest request) {
        // 缓存不变数据
        PreRequestDataManager.ChangedInfo changedInfo = PreRequestDataManager.getInstance(context).changedInfo;
        PreRequestDataManager.UnChangedInfo unChangedInfo = PreRequestDataManager.getInstance(context).unChangedInfo;
        long cacheDataStartTime = System.currentTimeMillis();
        String netType = changedInfo.getNetType();
        String ouid = changedInfo.getOuId();
        String duid = changedInfo.getDuId();
        boolean ouidStatus = changedInfo.getOuidStatus();
        String ua = changedInfo.getSysUA();
        // A non-empty webUA from the caller replaces the cached system user agent.
        if (!TextUtils.isEmpty(request.webUA)) {
            ua = request.webUA;
        }
        String bootMark = changedInfo.getBootMark();
        String updateMark = changedInfo.getUpdateMark();
        String brand = changedInfo.getBrand();
        String region = changedInfo.getRegion();
        String language = changedInfo.getLanguage();
        int screenW = unChangedInfo.getScreenWidth();
        int screenH = unChangedInfo.getScreenHeight();
        String model = unChangedInfo.getModel();
        String osVer = unChangedInfo.getCosVerName();
        String androidVer = unChangedInfo.getAndroidVerName();
        String romVer = unChangedInfo.getRomVerName();
        String mspTransparent = unChangedInfo.getMspTransparent();
        LogTool.d("Utils", "parseRequest cacheData costTime:" + (System.currentTimeMillis() - cacheDataStartTime));
        MixRequest.Builder mixRequestBuilder = new MixRequest.Builder();

        // 实时数据（比较变动）
        MixHeader.Builder mixBuilder = new MixHeader.Builder();
        // The switch sets clientMode to 1, and in that mode every device identifier below is sent
        // as an empty string.
        int clientMode = LogTool.getTouristModeSwitch(context) ? 1 : 0;
        if (clientMode == 0) {
            mixBuilder.imei(unChangedInfo.getImei());
            // Coordinates are set only when both are in range; for example, lon=200 leaves both
            // lon and lat unset rather than empty.
            if (isValidLongitude(request.lon) && isValidLatitude(request.lat)) {
                // String concatenation uses Double.toString, so 116.4 becomes "116.4".
                mixBuilder.lon("" + request.lon);
                mixBuilder.lat("" + request.lat);
            }
            mixBuilder.anId(request.androidId);
            mixBuilder.mac(request.macAddress);
        } else {
            mixBuilder.imei("");
            mixBuilder.lon("");
            mixBuilder.lat("");
            mixBuilder.anId("");
            mixBuilder.mac("");
        }
        mixBuilder.clientMode(clientMode);
        mixBuilder.bootMark(bootMark);
        mixBuilder.updateMark(updateMark);
        mixBuilder.ssoId(request.ssoId);
        mixBuilder.model(model);
        mixBuilder.make(brand);
        mixBuilder.osVersion(osVer);
        mixBuilder.romVersion(romVer);
        mixBuilder.androidVersion(androidVer);
        mixBuilder.apiVersion("1.0");

        mixBuilder.channel(request.channel);
        mixBuilder.region(region);
        mixBuilder.systemId(request.systemId);

        mixBuilder.pkgName(request.pkgName);
        mixBuilder.versionName(request.pkgVerName);
        // pkgVerCode is boxed into a Long for the builder.
        mixBuilder.versionCode(new Long(request.pkgVerCode));
        mixBuilder.appOuidStatus(request.appOuidStatus);

        mixBuilder.net(netType);
        mixBuilder.carrier(request.carrier);
        // Client time is sent as epoch milliseconds in decimal text.
        mixBuilder.clientTime(System.currentTimeMillis() + "");
        mixBuilder.h(screenH);
        mixBuilder.w(screenW);
        mixBuilder.lang(language);
        mixBuilder.ua(ua);
        mixBuilder.instantVersion(request.instantVersion);
        mixBuilder.ouId(ouid);
        mixBuilder.duId(duid);
        mixBuilder.ouidStatus(ouidStatus);
        mixBuilder.ori(request.ori);
        mixBuilder.appStoreVn(request.appStoreVerName);
        mixBuilder.appStoreVc(request.appStoreVerCode);
        mixBuilder.linkSpeed(request.linkSpeed);
        mixBuilder.appId(request.appId);
        mixBuilder.vn(String.valueOf(request.versionCode));
        mixBuilder.scenesId(request.scenesId);
        mixBuilder.classifyByAge(request.classifyByAge);
        // The access type is the constant 7 in both builders.
        mixBuilder.accessType(7);

        // sdkToken
        Map<String, String> sdkTokenMap = request.sdkToken;
        if (sdkTokenMap != null) {
            // removeNullEntries removes entries from the caller's own map through its iterator, so
            // the request object loses those entries too.
            mixBuilder.sdkToken(removeNullEntries(sdkTokenMap));
        }

        // 微信Api相关字段
        Integer wxAppSupportAPI = request.wxAppSupportAPI;
        if (wxAppSupportAPI != null) {
            // The two API version fields are public builder fields and stay unset when the request
            // value is null.
            mixBuilder.wxApiVer = wxAppSupportAPI;
        }
        Integer openSdkVersion = request.openSdkVersion;
        if (openSdkVersion != null) {
            mixBuilder.wxOpenSdkVer = openSdkVersion;
        }

        MixData.Builder mixDataBuilder = new MixData.Builder();
        mixDataBuilder.moduleId(request.moduleId);
        // An empty list is set when no position ids are given, so the posIds field is never null.
        if (request.posId != null && request.posId.length > 0) {
            mixDataBuilder.posIds(Arrays.asList(request.posId));
        } else {
            mixDataBuilder.posIds(new ArrayList<>());
        }
        mixDataBuilder.enterId(request.enterId);
        mixDataBuilder.parModuleId(request.parModuleId);
        if (request.posSize != null && request.posSize.length > 0) {
            mixDataBuilder.posIds(Arrays.asList(request.posSize));
        }
        mixDataBuilder.query(request.query);

        // A null extMap becomes a new empty map, so ext is always set.
        mixDataBuilder.ext(removeNullEntries(request.extMap));
        // 按广告模式设置内容广告数量
        if (request.contentAdCount > 0) {
            Map<Integer, Integer> mixTypeCountMap = new HashMap<Integer, Integer>();
            mixTypeCountMap.put(1, request.contentAdCount);
            mixDataBuilder.adModeCountMap = mixTypeCountMap;
        }
        // 广告总数
        if (request.adCount > 0) {
            mixDataBuilder.adCount = request.adCount;
        }
        // 天气、温度数据字段
        if (request.weather != null || request.temperature != null) {
            Correlation correlationData = new Correlation.Builder().weather(request.weather).temperature(request.temperature).build();
            mixDataBuilder.correlation(correlationData);
        }
        if (request.cachedMatIds != null) {
            mixDataBuilder.cachedMatIds(request.cachedMatIds);
        }
        if (request.cachedAdIds != null) {
            mixDataBuilder.cachedAdIds(request.cachedAdIds);
        }
        if (request.queryIntentTagIds != null && request.queryIntentTagIds.length > 0) {
            List<IntentTag> tags = new ArrayList<IntentTag>();
            // Each tag id is wrapped in its own IntentTag; for example, {5, 9} gives two tags in
            // that order.
            for (int tagId : request.queryIntentTagIds) {
                tags.add(new IntentTag.Builder().tagId(tagId).build());
            }
            QueryIntentInfo queryIntentInfo = new QueryIntentInfo.Builder().intentTag(tags).build();
            mixDataBuilder.queryIntentInfo(queryIntentInfo);
        }
        // sdk 媒体逻辑
        if (request.mediaExps != null){
            mixDataBuilder.mediaExps(request.mediaExps);
        }
        // This value always comes from the cached unchanged info, never from the request.
        mixDataBuilder.mspTransparent(mspTransparent);

        // sdk 透传信息集合
        if (request.mediaTransparent != null) {
            mixDataBuilder.mediaTransparent(removeNullEntries(request.mediaTransparent));
        }

        MixHeader mixHeader = mixBuilder.build();
        MixData mixData = mixDataBuilder.build();
        // Header and data are built only after every optional field has been set, because builder
        // changes after build() are not reflected.
        MixRequest mixRequest = mixRequestBuilder.mixHeader(mixHeader).mixData(mixData).build();
        LogTool.iArray("Utils", "parseRequest mixRequest", mixRequest);
        return MixRequest.ADAPTER.encode(mixRequest);
    }

    /**
     * A null map is replaced by a new empty HashMap. Any Throwable, for example from a map that
     * rejects removal, is swallowed, and the map is returned with whatever removals had already
     * succeeded.
     */
    private static Map<String, String> removeNullEntries(Map<String, String> map) {
        try {
            if (map == null) {
                map = new HashMap<String, String>();
            }
            Set<Map.Entry<String, String>> entries = map.entrySet();
            Iterator<Map.Entry<String, String>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getKey() == null || entry.getValue() == null) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
        }
        return map;
    }

    /**
     * 获取混出媒体的透传信息
     * 不用于混出广告请求
     */
    public final static byte[] buildMixSortSdkTransparentBytes(Context context, MixSortSdkTransparentRequest request) {
        // 缓存不变数据
        PreRequestDataManager.ChangedInfo changedInfo = PreRequestDataManager.getInstance(context).changedInfo;
        // Same shared singleton as the full builder, but each value is read at the point where it
        // is used.
        PreRequestDataManager.UnChangedInfo unChangedInfo = PreRequestDataManager.getInstance(context).unChangedInfo;
        MixRequest.Builder mixRequestBuilder = new MixRequest.Builder();

        // 实时数据（比较变动）
        MixHeader.Builder mixBuilder = new MixHeader.Builder();
        // Unlike the full builder, identifiers are left unset rather than set to "" when the
        // switch is on, and anId and mac come from RequestUtils instead of the request.
        if (!LogTool.getTouristModeSwitch(context)) {
            mixBuilder.imei(unChangedInfo.getImei());
            mixBuilder.anId(RequestUtils.getAnId(context));
            mixBuilder.mac(RequestUtils.getMacAddress(context));
        }
        // The switch is queried a second time here, so clientMode follows its value at this
        // moment.
        mixBuilder.clientMode(LogTool.getTouristModeSwitch(context) ? 1 : 0);
        mixBuilder.bootMark(changedInfo.getBootMark());
        mixBuilder.updateMark(changedInfo.getUpdateMark());
        mixBuilder.apiVersion("1.0");
        mixBuilder.instantVersion(request.instantVersion);
        mixBuilder.ouId(changedInfo.getOuId());
        mixBuilder.duId(changedInfo.getDuId());
        mixBuilder.ouidStatus(changedInfo.getOuidStatus());
        mixBuilder.appStoreVn(RequestUtils.getAppStoreVerName(context));
        mixBuilder.appStoreVc(RequestUtils.getAppStoreVerCode(context));
        mixBuilder.vn(String.valueOf(request.versionCode));
        mixBuilder.accessType(7);

        // sdkToken
        Map<String, String> sdkTokenMap = request.sdkToken;
        if (sdkTokenMap != null) {
            mixBuilder.sdkToken(removeNullEntries(sdkTokenMap));
        }
        // 微信Api相关字段
        Integer wxAppSupportAPI = request.wxAppSupportAPI;
        if (wxAppSupportAPI != null) {
            mixBuilder.wxApiVer = wxAppSupportAPI;
        }
        Integer openSdkVersion = request.openSdkVersion;
        if (openSdkVersion != null) {
            mixBuilder.wxOpenSdkVer = openSdkVersion;
        }
        // ext is always set, even if only as an empty map, while mediaTransparent is added only
        // when the request has one.
        MixData.Builder mixDataBuilder = new MixData.Builder();
        mixDataBuilder.ext(removeNullEntries(request.extMap));
        mixDataBuilder.mspTransparent(unChangedInfo.getMspTransparent());
        Map<String, String> mediaTransparent = request.mediaTransparent;
        if (mediaTransparent != null) {
            mixDataBuilder.mediaTransparent(removeNullEntries(mediaTransparent));
        }
        MixHeader mixHeader = mixBuilder.build();
        MixData mixData = mixDataBuilder.build();
        MixRequest mixRequest = mixRequestBuilder.mixHeader(mixHeader).mixData(mixData).build();
        LogTool.iArray("Utils", "getMixSortSdkTransparent mixRequest", request, mixRequest);
        // The encoded bytes are returned as they are, without the gzip or encryption applied to ad
        // requests.
        return MixRequest.ADAPTER.encode(mixRequest);
    }
}
