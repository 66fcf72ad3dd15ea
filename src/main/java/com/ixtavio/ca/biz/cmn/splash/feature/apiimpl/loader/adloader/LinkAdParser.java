/*
 * Turns a protobuf Ad into at most one FeedNativeAdImpl for a sky-full splash ad, taking the
 * creative from the ad's second subItem. parse calls the build helpers for action, materials,
 * video cover, extra info, blocking tags and flag text, then passes the result to onAdFilter.
 * onAdFilter writes errorCode and errorMessage into instance fields, and parse copies them into
 * the returned ParseResult, so each parse call overwrites the outcome of the previous one. Most
 * helpers catch their own exceptions, log them and return a partial, empty or null value instead
 * of throwing.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.adloader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.entity.DLInfoEntity;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils.MediaTransparentParser;
import com.ixtavio.ca.core.innerapi.utils.Strings;
import com.ixtavio.ca.core.innerapi.utils.TypeUtils;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.BlockingTag;
import com.ixtavio.ca.mixadpb.proto.Item;
import com.ixtavio.ca.mixadpb.proto.Mat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.ptc.json.JsonTool;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.BlockingTagImpl;
import com.ixtavio.feed.nativead.impl.ExtraInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LinkAdParser {
    private Ad ad;
    private SplashAdLoaderImpl adHelper;
    /**
     * Written only by onAdFilter and read by parse right after, so the pair always describes the
     * most recent parse.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * code is 0 with one ad on success, 11000 with an empty list when the ad reports an invalid
     * reason, and 11002 with an empty list when no ad was built.
     */
    public class ParseResult {
        public List<FeedNativeAdImpl> ads;
        public int code;
        public String message;
    }

    public LinkAdParser(SplashAdLoaderImpl loaderImpl, Ad ad) {
        this.adHelper = loaderImpl;
        this.ad = ad;
    }

    /**
     * Only image mode 4, the video mode chosen when globalSpec is "99", gets a cover, taken from
     * the first mat's url, md5 and size. Every other mode, an absent or empty mats list, or an
     * exception gives null.
     */
    private MaterialImpl buildVideoCover(int i, @NonNull Item item) {
        if (i == 4) {
            try {
                List<Mat> list = item.mats;
                if (list != null && !list.isEmpty()) {
                    com.ixtavio.ca.mixadpb.proto.Mat mat = list.get(0);
                    return new MaterialImpl.Builder(TypeUtils.optString(mat.url)).setMd5(mat.md5)
                            .setSize(TypeUtils.optLong(mat.size)).build();
                }
            } catch (Exception e) {
                LogTool.w("SplashLinkAdParser", "getLinkAdVideoCover", e);
            }
        }
        return null;
    }

    /**
     * str becomes the position id and str2 the module id in the extra info. Returns null outright
     * when subItem is null, has fewer than two entries, or its second entry is null. Otherwise it
     * always returns a ParseResult, which has an empty ads list and code 11002 when the ad is not
     * sky-full or building throws before the ad exists.
     */
    public ParseResult parse(@NonNull BaseRequest request, String str, String str2) {
        FeedNativeAdImpl impl = null;
        try {
            if (this.adHelper.isSkyFullAd(this.ad)) {
                List<Item> list = this.ad.subItem;
                if (list == null) {
                    LogTool.i("SplashLinkAdParser",
                            "parseLinkAdEntity subItem is null");
                    return null;
                } else if (list.size() < 2) {
                    LogTool.i("SplashLinkAdParser",
                            "parseLinkAdEntity subItem size < 2");
                    return null;
                } else {
                    // The size check above guarantees that index 1, the second subItem, exists.
                    // This is the item the creative fields come from.
                    Item item = this.ad.subItem.get(1);
                    if (item == null) {
                        LogTool.i("SplashLinkAdParser",
                                "parseLinkAdEntity item is null");
                        return null;
                    }
                    Boolean bool = this.ad.advertorial;
                    // A missing advertorial flag counts as false, so the ad gets the Strings.AD
                    // label.
                    boolean booleanValue = bool != null ? bool.booleanValue() : false;
                    int imageMode = getImageMode(TypeUtils.optString(this.ad.globalSpec));
                    ActionImpl buildAction = buildAction(this.ad, item);
                    // item.videoDuration is scaled by 1000, so a value of 15 becomes a duration of
                    // 15000, and a missing value becomes 0.
                    FeedNativeAdImpl.Builder exposeTriggerCondition =
                            new FeedNativeAdImpl.Builder().setId(TypeUtils.optString(this.ad.id))
                                    .setPosId(str).setTitle(TypeUtils.optString(item.title))
                                    .setSubTitle(TypeUtils.optString(item.subTitle))
                                    .setInteractionType(1).setImageMode(imageMode)
                                    .setMaterials(buildMaterials(imageMode, item))
                                    .setVideoCover(buildVideoCover(imageMode, item))
                                    .setAction(buildAction)
                                    .setMonitors(this.adHelper
                                            .buildMonitors(this.ad, item.tracks))
                                    .setExtraInfo(buildExtraInfo(this.ad, str2, request))
                                    .setAdFlagText(buildFlagText(booleanValue))
                                    .setBlockingTags(buildBlockingTags(this.ad.blockingTags))
                                    .setDuration(TypeUtils.optInt(item.videoDuration) * 1000);
                    impl = exposeTriggerCondition.build();
                    LogTool.iArray("SplashLinkAdParser",
                            "parseLinkAdEntity: feedNativeAd = ",
                            impl);
                    // The expose stat needs a reference back to the ad that owns it, which can
                    // only be set once build has returned the object.
                    impl.getMutableInfo().getExposeStat().setFeedNativeAd(impl);
                    impl.getMutableInfo().setRequestSharedData(request.requestSharedData);
                }
            }
        } catch (Throwable th) {
            // If a failure happens after build, impl is already set and still goes through the
            // filter. A failure before build leaves impl null, which the filter reports as 11002.
            LogTool.w("SplashLinkAdParser", "parseLinkAdEntity:", th);
        }
        List<FeedNativeAdImpl> onAdFilter = onAdFilter(impl);
        ParseResult parseResult = new ParseResult();
        parseResult.code = this.errorCode;
        parseResult.message = this.errorMessage;
        parseResult.ads = onAdFilter;
        return parseResult;
    }

    /**
     * Puts the ad in the list only when getInvalidReason is empty, and sets the matching code and
     * message: 0 with "result ok", 11000 with the reason itself, or 11002 for a null ad.
     */
    private List<FeedNativeAdImpl> onAdFilter(FeedNativeAdImpl feedNativeAdImpl) {
        List<FeedNativeAdImpl> arrayList = new ArrayList<>();
        if (feedNativeAdImpl != null) {
            String invalidReason = feedNativeAdImpl.getInvalidReason();
            if (!TextUtils.isEmpty(invalidReason)) {
                LogTool.iArray("SplashLinkAdParser", "onAdFilter: !isValid, linkAdInvalidReason = "
                        + invalidReason + ", linkAdInvalidReason = " + invalidReason);
                this.errorCode = 11000;
                this.errorMessage = invalidReason;
            } else {
                LogTool.i("SplashLinkAdParser", "linkAd valid");
                arrayList.add(feedNativeAdImpl);
                this.errorCode = 0;
                this.errorMessage = "result ok";
            }
        } else {
            LogTool.i("SplashLinkAdParser", "linkAd is null");
            this.errorCode = 11002;
            this.errorMessage = "parse link ad data error";
        }
        return arrayList;
    }

    /**
     * Nested tags are converted by calling this method again, so the returned tree has the same
     * depth as the input. If an exception is thrown partway, the tags converted before it are kept
     * and the rest are dropped. Null input gives an empty list.
     */
    private List<BlockingTagImpl> buildBlockingTags(List<BlockingTag> list) {
        List<BlockingTagImpl> arrayList = new ArrayList<>();
        if (list != null) {
            try {
                for (BlockingTag blockingTag : list) {
                    BlockingTagImpl.Builder builder =
                            new BlockingTagImpl.Builder()
                                    .setType(TypeUtils.optInt(blockingTag.type))
                                    .setId(TypeUtils.optInt(blockingTag.id))
                                    .setName(TypeUtils.optString(blockingTag.name))
                                    .setTransparent(TypeUtils.optString(blockingTag.transparent))
                                    .setDesc(TypeUtils.optString(blockingTag.desc))
                                    .setUrl(TypeUtils.optString(blockingTag.url));
                    List<BlockingTag> list2 = blockingTag.tags;
                    if (list2 != null && !list2.isEmpty()) {
                        builder.setSubTags(buildBlockingTags(blockingTag.tags));
                    }
                    arrayList.add(builder.build());
                }
            } catch (Exception e) {
                LogTool.w("SplashLinkAdParser", "getBlockTag exception", e);
            }
        }
        LogTool.dArray("SplashLinkAdParser",
                "getBlockTag blockingTagList = ", arrayList);
        return arrayList;
    }

    /**
     * Advertorial ads get an empty flag text, and all other ads get Strings.AD.
     */
    private String buildFlagText(boolean z) {
        return z ? "" : Strings.AD;
    }

    /**
     * Only the exact string "99" maps to mode 4, which switches buildMaterials and buildVideoCover
     * to video handling. Any other value maps to mode 0.
     */
    private int getImageMode(String str) {
        str.hashCode();
        return !str.equals("99") ? 0 : 4;
    }

    @NonNull
    private ActionImpl buildAction(@NonNull Ad ad, Item item) {
        int i;
        String str = ad.typeCode;
        String optString = TypeUtils.optString(item.dplUrl);
        String optString2 = TypeUtils.optString(item.wechatAppletId);
        String optString3 = TypeUtils.optString(item.wechatAppletPath);
        String optString4 = TypeUtils.optString(item.targetUrl);
        String optString5 = TypeUtils.optString(item.instantUrl);
        if (String.valueOf(3).equals(str)) {
            i = 3;
        } else if (!String.valueOf(7).equals(str) || TextUtils.isEmpty(optString2)) {
            i = !TextUtils.isEmpty(optString) ? 2 : 1;
        } else {
            i = 5;
        }
        ActionImpl build = new ActionImpl.Builder()
                .setType(i)
                .setTargetUrl(optString4)
                .setDeeplinkUrl(optString)
                .setInstantAppUrl(optString5)
                .setWebNecessary(true)
                .setWxMiniProgramId(optString2)
                .setWxMiniProgramPath(optString3)
                .build();
        LogTool.dArray("SplashLinkAdParser", "getAction: action = ", build);
        return build;
    }

    /**
     * In mode 4 the list holds at most one video material built from videoUrl. In other modes it
     * holds at most one image material built from the first mat. An exception leaves whatever was
     * added so far.
     */
    private List<MaterialImpl> buildMaterials(int i, @NonNull Item item) {
        List<MaterialImpl> arrayList = new ArrayList<>();
        try {
            if (i == 4) {
                if (!TextUtils.isEmpty(item.videoUrl)) {
                    arrayList.add(new MaterialImpl.Builder(TypeUtils.optString(item.videoUrl)).build());
                }
                return arrayList;
            }
            List<com.ixtavio.ca.mixadpb.proto.Mat> list = item.mats;
            if (list != null && list.size() > 0) {
                com.ixtavio.ca.mixadpb.proto.Mat mat = item.mats.get(0);
                float f = 0.0f;
                Integer num = mat.width;
                if (num != null && mat.height != null && num.intValue() > 0 && mat.height.intValue() > 0) {
                    // Dividing by 1.0f forces float division. For example, 1080 by 1920 gives
                    // 0.5625, while a missing or non-positive side leaves the ratio at 0.
                    f = (mat.width.intValue() / 1.0f) / mat.height.intValue();
                }
                DLInfoEntity dLInfoEntity = new DLInfoEntity();
                dLInfoEntity.setId(TypeUtils.optInt(mat.id));
                dLInfoEntity.setUrl(TypeUtils.optString(mat.url));
                arrayList.add(new MaterialImpl.Builder(TypeUtils.optString(mat.url))
                        .setMd5(TypeUtils.optString(mat.md5))
                        .setAspectRatio(f).setSize(TypeUtils.optLong(mat.size))
                        .setId(TypeUtils.optInt(mat.id)).build());
            }
        } catch (Exception e) {
            LogTool.w("SplashLinkAdParser", "getMaterial", e);
        }
        LogTool.dArray("SplashLinkAdParser", "getMaterial: materialList = ",
                arrayList);
        return arrayList;
    }

    /**
     * A null ext map is replaced by an empty one, so the mediaTrack and mediaTransparent lookups
     * yield null instead of throwing. A null strategy JSON becomes an empty object, so
     * jsWhiteListSwitch falls back to 0. The sky-full flag is computed again from this.ad, and
     * splashAd is always false.
     */
    private ExtraInfoImpl buildExtraInfo(@NonNull Ad ad, String str, @NonNull BaseRequest baseRequest) {
        ExtraInfoImpl.Builder builder = new ExtraInfoImpl.Builder();
        Map<String, String> map = ad.ext;
        if (map == null) {
            map = new HashMap<>();
        }
        JSONObject adExtJson = this.adHelper.getCommonStrategyJson(ad);
        if (adExtJson == null) {
            adExtJson = new JSONObject();
        }
        builder.setTraceId(TypeUtils.optString(ad.traceId)).setChannel(TypeUtils.optString(ad.channel))
                .setRequestId(baseRequest.getRequestId()).setModuleId(str)
                .setStatTransparentMap(JsonTool.jsonString2Map(map.get("mediaTrack")))
                .setMediaTransparent(MediaTransparentParser.parse(map.get("mediaTransparent")))
                .setAdSource(0).setJsWhiteListSwitch(adExtJson.optInt("jsWhiteListSwitch"))
                .setExposeTriggerCondition(this.adHelper.buildTriggerCondition(map))
                .setSkyFullAd(this.adHelper.isSkyFullAd(this.ad)).setSplashAd(false);
        return builder.build();
    }
}
