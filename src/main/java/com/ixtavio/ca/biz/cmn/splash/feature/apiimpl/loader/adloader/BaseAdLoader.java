/*
 * Builds the mixed-ad request shared by splash loaders, applies settings the server sends back in
 * a response's ext map, and schedules material downloads from that response. A subclass gets a
 * builder from buildMixAdRequest, sends the request, then passes the response to parseExtConfig
 * and asyncDownloadMat. Both of those hand their work to background threads and return at once.
 * Request fields come first from unexpired PreRequestDataManager changed info, then from Providers
 * and matManager. getColdStartPrefetchWaitSec serves both config parsing and download scheduling,
 * so both apply the same 10-second floor.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.adloader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.biz.cmn.splash.feature.api.loader.SplashGlobalManager;
import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.SplashMatManager;
import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.entity.DLInfoEntity;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils.CacheDateUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.utils.SplashConfigUtils;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.TypeUtils;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.mixadpb.proto.Item;
import com.ixtavio.ca.mixadpb.proto.Mat;
import com.ixtavio.ca.mixadpb.proto.MixResponse;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.FeedAdManager;
import com.ixtavio.feed.api.params.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 请求、缓存广告公共逻辑处理
 */
public abstract class BaseAdLoader {
    private static final String TAG = "SplashBaseAdLoader";

    /**
     * Set once in the constructor. It receives thresholds parsed from ext, supplies cached
     * material ids, traffic and size for requests, and queues material downloads.
     */
    public SplashMatManager matManager;

    public Context context;

    public BaseAdLoader(Context context) {
        this.context = context;
        this.matManager = SplashMatManager.getInstance(context);
    }

    /**
     * 解析并保存下发的全局配置数据
     */
    public void parseExtConfig(MixAdResponse mixResponse) {
        // If any level of the response chain is missing there is nothing to apply, and stored
        // settings stay as they were.
        if (mixResponse == null || mixResponse.getDataEntity() == null
                || mixResponse.getDataEntity().data == null
                || mixResponse.getDataEntity().data.ext == null) {
            LogTool.i(TAG, "mixResponse is null, not need parseExtConfig!");
            return;
        }
        // The map is captured for the IO task and read later on another thread, so stored values
        // may not be updated yet when this method returns.
        final Map<String, String> ext = mixResponse.getDataEntity().data.ext;
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                // Each key is applied only when present, so an absent key leaves the previously
                // stored value in place.
                if (ext.containsKey("dailyLteTrafficThreshold")) {
                    long lteThreshold = TypeUtils.optLong(ext.get("dailyLteTrafficThreshold"));
                    matManager.setDailyLteTrafficThreshold(lteThreshold);
                }
                if (ext.containsKey("materialConsumptionThreshold")) {
                    long materialThreshold = TypeUtils.optLong(ext.get("materialConsumptionThreshold"));
                    matManager.setMaterialConsumptionThreshold(materialThreshold);
                }
                if (ext.containsKey("interval")) {

                    // A missing or unparsable value defaults to 300, and anything lower is raised
                    // to 300: "120" stores 300, "600" stores 600.
                    int interval = TypeUtils.optInt(ext.get("interval"), 300);
                    if (interval < 300) {
                        interval = 300;
                    }
                    SplashConfigUtils.putInt(context, "pullMatRequestInterval", interval);
                }
                if (ext.containsKey("coldStartPrefetchWaitSec")) {
                    // Uses the same floor as asyncDownloadMat, so "3" is stored as 10.
                    int coldStartPrefetchWaitSec = readColdStartPrefetchWaitSec(BaseAdLoader.this, ext);
                    SplashConfigUtils.putInt(context, "coldStartPrefetchWaitSec", coldStartPrefetchWaitSec);
                }
                if (ext.containsKey("cachedAdDate")) {
                    // Passed on as a day count; CacheAdLoader later reads it back through
                    // CacheDateUtils.getCachedAdDays.
                    int cachedAdDays = TypeUtils.optInt(ext.get("cachedAdDate"));
                    CacheDateUtils.setCachedAdDate(context, cachedAdDays);
                }
            }
        });
    }

    /**
     * A static bridge that lets the anonymous Runnable reach the private
     * getColdStartPrefetchWaitSec through the loader instance.
     */
    public static int readColdStartPrefetchWaitSec(BaseAdLoader adLoader, Map<String, String> ext) {
        return adLoader.getColdStartPrefetchWaitSec(ext);
    }

    /**
     * 构建refactor 请求实体类
     */
    public MixAdRequest.Builder buildMixAdRequest(@Nullable AdRequest adRequest) throws Exception {
        // Each field starts as null so the checks below can tell "not supplied by pre-request
        // data" apart from a real value.
        String classifyByAge = null;
        String enterId = null;
        ArrayList<Integer> cachedMatIds = null;
        Long dailyLteTraffic = null;
        Long materialTotalSize = null;
        PreRequestDataManager.ChangedInfo changedInfo = PreRequestDataManager.getInstance(context).changedInfo;
        PreRequestDataManager.UnChangedInfo unChangedInfo = PreRequestDataManager.getInstance(context).unChangedInfo;
        // Changed info is used only while it is not expired; otherwise all five fields fall
        // through to live lookups.
        if (changedInfo != null && !changedInfo.isExpired()) {
            classifyByAge = changedInfo.classifyByAge;
            enterId = changedInfo.enterId;
            cachedMatIds = changedInfo.cachedMatIds;
            dailyLteTraffic = changedInfo.dailyLteTraffic;
            materialTotalSize = changedInfo.materialTotalSize;
        }
        // An empty string counts as missing, the same as null.
        if (TextUtils.isEmpty(classifyByAge)) {
            classifyByAge = Providers.getInstance(context).getClassifyByAge();
        }
        if (TextUtils.isEmpty(enterId)) {
            enterId = Providers.getInstance(context).getEnterId();
            if (TextUtils.isEmpty(enterId)) {
                // The request never carries an empty enterId: it is "0" when neither source has
                // one.
                enterId = "0";
            }
        }
        // These fields fall back only on null, so an empty list or a zero taken from changedInfo
        // is kept as is.
        if (cachedMatIds == null) {
            cachedMatIds = matManager.getCachedMatIds();
        }
        if (dailyLteTraffic == null) {
            dailyLteTraffic = matManager.getDailyLteTraffic();
        }
        if (materialTotalSize == null) {
            materialTotalSize = matManager.getMaterialTotalSize();
        }

        // 补充ext字段
        Map<String, String> extMap = new HashMap<>();
        // Common keys go in first. If createCommonExtMap fails partway, its exception is logged
        // inside it, and the traffic and consumption keys below are still added.
        createCommonExtMap(extMap, adRequest);
        extMap.put("dailyLteTraffic", TypeUtils.optString(dailyLteTraffic));
        extMap.put("materialConsumption", TypeUtils.optString(materialTotalSize));
        //进行请求参数赋值
        return new MixAdRequest.Builder()
                .setEnterId(enterId)
                .setVersionCode(FeedAdManager.getInstance(context).getSDKVersionCode())
                .setInstantVersion(unChangedInfo.getInstantVersion())
                .setPkg(unChangedInfo.getPkgName(), unChangedInfo.getAppVerCode(), unChangedInfo.getAppVerName())
                .setExtMap(extMap)
                .setClassifyByAge(classifyByAge)
                .setCachedMatIds(cachedMatIds);

    }

    /**
     * splash 某一广告（）是否是天幕广告
     */
    public boolean isSkyFullAd(Ad ad) {
        return hasGlobalSpec99(ad);
    }

    /**
     * 读取ad.globalSpec的值，判断splash 某一广告（）是否是天幕广告
     */
    public boolean hasGlobalSpec99(Ad ad) {
        boolean hasSpec = false;
        if (ad != null && ad.globalSpec != null) {
            // globalSpec is boxed, so the null check above must come first. The result is true
            // only for a value equal to 99.
            hasSpec = ad.globalSpec == TypeUtils.optInt("99");
        }
        return hasSpec;
    }

    /**
     * 按冷启动等待时间延迟，异步下载广告素材
     */
    public void asyncDownloadMat(MixAdResponse mixResponse) {
        // Only data must be present here. A null ext is handled by getColdStartPrefetchWaitSec,
        // which returns its default.
        if (mixResponse == null || mixResponse.getDataEntity() == null || mixResponse.getDataEntity().data == null) {
            LogTool.i("SplashBaseAdLoader", "mixResponse is null, not need asyncDownloadMat!");
            return;
        }
        MixResponse mixs = mixResponse.getDataEntity();
        // Converts seconds to milliseconds, so the default 10 becomes 10000.
        int coldStartPrefetchWaitSec = getColdStartPrefetchWaitSec(mixs.data.ext) * 1000;
        // The wait counts from SplashGlobalManager's init time. With a 10000 ms wait and 4000 ms
        // already passed since init, the delay is 6000 ms. Once the wait has fully passed the
        // result is negative and is clamped to 0, so the task runs at once.
        long downLoadDelayTime = coldStartPrefetchWaitSec - (System.currentTimeMillis() - SplashGlobalManager.getInitTime());
        if (downLoadDelayTime < 0) {
            downLoadDelayTime = 0;
        }
        LogTool.i(TAG, "asyncDownloadMat downLoadDelayTime:" + downLoadDelayTime + " coldStartPrefetchWaitTime:" + coldStartPrefetchWaitSec);
        ThreadPoolTool.schedule().schedule(new Runnable() {
            @Override
            public void run() {
                // posMap is checked inside the task, when it runs, not when it is scheduled.
                if (mixs.data.posMap == null) {
                    LogTool.i("SplashBaseAdLoader", "asyncDownloadMat unnecessary, adData is null");
                    return;
                }
                Map<String, String> adData = mixs.data.ext;
                int preFetchPicCount = 0;
                if (adData != null && adData.containsKey("preFetchPicCnt")) {
                    preFetchPicCount = TypeUtils.optInt(adData.get("preFetchPicCnt"));
                }
                // A value of 0, a negative or unparsable value, or one over 30 all become 30: "5"
                // stays 5, "50" becomes 30.
                if (preFetchPicCount <= 0 || preFetchPicCount > 30) {
                    // 未配置或超出范围时默认为30
                    preFetchPicCount = 30;
                }
                Map<String, AdPosData> adDataMap = mixs.data.posMap;
                List<DLInfoEntity> dlInfos = new ArrayList<>();
                int realPreFetchPicCount = 0;
                // Every material from every ad position is collected first, in map iteration
                // order, and only then queued up to the cap.
                for (Map.Entry<String, AdPosData> entry : adDataMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    AdPosData adPosData = entry.getValue();
                    if (adPosData == null) {
                        continue;
                    }
                    List<Ad> ads = adPosData.ads;
                    if (ads == null) {
                        continue;
                    }
                    for (Ad ad : ads) {
                        if (ad == null) {
                            continue;
                        }
                        // Read once per ad and applied to all of that ad's materials; it defaults
                        // to false.
                        boolean videoLteCacheable = false;
                        if (ad.ext != null && ad.ext.containsKey("videoLteCacheable")) {
                            videoLteCacheable = TypeUtils.optBoolean(ad.ext.get("videoLteCacheable"), false);
                        }
                        List<Item> subItems = ad.subItem;
                        //第二个条件是sub-item为空的兜底逻辑
                        if (isSkyFullAd(ad) || subItems == null || subItems.size() <= 0) {
                            // Sky-full ads, and ads with no sub-items, download ad-level mats.
                            // Other ads download only the mats of their sub-items, and ad.mats is
                            // ignored.
                            if (ad.mats == null) {
                                continue;
                            }
                            for (Mat mat : ad.mats) {
                                if (mat == null) {
                                    continue;
                                }
                                dlInfos.add(createDlInfoEntity(BaseAdLoader.this, mat, videoLteCacheable));
                            }
                        } else {
                            for (Item item : subItems) {
                                if (item == null) {
                                    continue;
                                }
                                if (item.mats == null) {
                                    continue;
                                }
                                for (Mat mat : item.mats) {
                                    if (mat == null) {
                                        continue;
                                    }
                                    dlInfos.add(createDlInfoEntity(BaseAdLoader.this, mat, videoLteCacheable));
                                }
                            }
                        }
                    }
                }
                // Only successful adds count toward the cap, so rejected tasks use none of it.
                // With a cap of 2 and adds returning false, true, true, the loop stops after the
                // third.
                for (DLInfoEntity dlInfoEntity : dlInfos) {
                    boolean isAddSuccess = matManager.addAsyncDownloadMatTask(dlInfoEntity);
                    if (isAddSuccess && ++realPreFetchPicCount >= preFetchPicCount) {
                        break;
                    }
                }
            }
        }, downLoadDelayTime, TimeUnit.MILLISECONDS);
    }

    /**
     * A static bridge that lets the anonymous Runnable reach the private buildDlInfoEntity.
     */
    public static DLInfoEntity createDlInfoEntity(BaseAdLoader adLoader, Mat mat, boolean videoLteCacheable) {
        return adLoader.buildDlInfoEntity(mat, videoLteCacheable);
    }

    /**
     * 增加ext数据
     */
    private void createCommonExtMap(Map<String, String> extMap, @Nullable AdRequest adRequest) {
        // Any exception is logged and swallowed, and keys put before the failure stay in the map.
        try {
            Map putExtMap = extMap;
            putExtMap.put("sdkVersionCode", String.valueOf(FeedAdManager.getInstance(context).getSDKVersionCode()));
            putExtMap.put("sdkVersion", FeedAdManager.getInstance(context).getSDKVersion());
            putExtMap.put("supportTypes", TypeUtils.arrayToString(getSupportTypes()));
            List<String> supportSpec = new ArrayList<>();
            supportSpec.add("36");
            supportSpec.add("65");
            supportSpec.add("50");
            // Defaults to true when adRequest is null, which is what CacheAdLoader passes. Cache
            // requests therefore advertise spec 99 and abilities 22 and 4.
            boolean isSkyFull = true;
            // 天幕广告请求
            if (adRequest != null) {
                isSkyFull = adRequest.supportSkyFull;
            }
            if (isSkyFull) {
                supportSpec.add("99");
            }
            // For a sky-full request this yields "36,65,50,99".
            putExtMap.put("supportSpecs", joinWithComma(supportSpec));
            List<Integer> supportAdAbility = new ArrayList<>();
            supportAdAbility.add(6);
            supportAdAbility.add(15);
            supportAdAbility.add(14);
            if (isSkyFull) {
                supportAdAbility.add(22);
                supportAdAbility.add(4);
            }
            putExtMap.put("supportAdAbility", TypeUtils.listToString(supportAdAbility));
        } catch (Exception e) {
            LogTool.w(TAG, "createCommonExtMap", e);
        }
    }

    /**
     * Link types 1 and 3 are always included, and 7 only when supportWxMiniProgram returns true.
     * The list is copied into an int array for TypeUtils.arrayToString.
     */
    private int[] getSupportTypes() {
        List<Integer> linkTypes = new ArrayList<>();
        linkTypes.add(1);
        linkTypes.add(3);
        if (ActionUtilities.supportWxMiniProgram()) {
            linkTypes.add(7);
        }
        int[] linkTypeint = new int[linkTypes.size()];
        for (int i = 0; i < linkTypeint.length; i++) {
            linkTypeint[i] = linkTypes.get(i);
        }
        return linkTypeint;
    }

    /**
     * 逗号相连
     */
    public String joinWithComma(List<String> stringList) {
        // A null or empty list gives null, not an empty string.
        if (stringList == null || stringList.size() == 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (String s : stringList) {
            sb.append(s);
            sb.append(",");
        }
        // Drops the trailing comma: ["a","b"] builds "a,b," and returns "a,b".
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    /**
     * Maps each mat field through the TypeUtils opt converters. A null mat gives null, but
     * asyncDownloadMat skips null mats before calling this.
     */
    private DLInfoEntity buildDlInfoEntity(Mat mat, boolean videoLteCacheable) {
        if (mat == null) {
            return null;
        }
        DLInfoEntity entity = new DLInfoEntity();
        entity.setId(TypeUtils.optInt(mat.id));
        entity.setUrl(TypeUtils.optString(mat.url));
        entity.setMd5(TypeUtils.optString(mat.md5));
        entity.setMatSize(TypeUtils.optLong(mat.size));
        entity.setVideoLteCacheAble(videoLteCacheable);
        return entity;
    }

    /**
     * Defaults to 10 when the map is null or the key is absent. A present key that does not parse
     * also becomes 10, and lower values are raised to 10: "3" gives 10, "20" gives 20.
     */
    private int getColdStartPrefetchWaitSec(Map<String, String> extMap) {
        int coldStartPrefetchWaitSec = 10;
        if (extMap != null && extMap.containsKey("coldStartPrefetchWaitSec")) {
            coldStartPrefetchWaitSec = TypeUtils.optInt(extMap.get("coldStartPrefetchWaitSec"), 10);
            coldStartPrefetchWaitSec = Math.max(coldStartPrefetchWaitSec, 10);
        }
        return coldStartPrefetchWaitSec;
    }
}
