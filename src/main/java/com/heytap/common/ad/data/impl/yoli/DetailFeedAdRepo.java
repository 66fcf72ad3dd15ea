/*
 * Turns protobuf video ad lists into unified ad info objects and fetches detail-page ads. loadAd
 * sends the request map through the detail feed service of the platform's biz module, runs it on
 * the network IO executor, delivers on the main thread and converts only the first returned ad.
 * convertDetailAd takes the first ad and convertDetailAds takes every ad; both copy fields through
 * parseImageAd, which alone can attach VIP gift data.
 */
package com.heytap.common.ad.data.impl.yoli;

import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.bean.MatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo;
import com.heytap.common.ad.data.operator.DataOperator;
import com.heytap.common.ad.pbbean.PbVideoAd;
import com.heytap.common.ad.scene.detailfeed.DetailFeedAdService;
import com.heytap.common.ad.utils.AdHelper;
import com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.pb.pojo.common.AppInfoBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailFeedAdRepo {

    private static final String TAG = "DetailFeedAdRepo";

    /**
     * Converts only the first entry and ignores the rest; returns null when the list is null or
     * empty, and forwards privaRiaInfo so parseImageAd can fill the VIP gift fields.
     */
    public static YoliHeytapAdInfo convertDetailAd(PbVideoAd.VideoAdList pbAds, String rid, PbPrivaRiaInfo.PrivaRiaInfo privaRiaInfo) {
        if (pbAds == null || pbAds.getVideoAdListList().isEmpty()) {
            YoliLog.debug(TAG, "detail ad is null");
            return null;
        }
        return parseImageAd(pbAds.getVideoAdListList().get(0), rid, privaRiaInfo);
    }

    /**
     * Converts every entry in order, skipping any that parseImageAd returns null for, and never
     * returns null: a null or empty input yields an empty list. No privaRiaInfo is passed, so VIP
     * fields stay unset.
     */
    public static List<YoliUnifiedAdInfo> convertDetailAds(PbVideoAd.VideoAdList pbAds, String rid) {
        List<YoliUnifiedAdInfo> unifiedAdInfoList = new ArrayList<>();
        if (pbAds == null || pbAds.getVideoAdListList().isEmpty()) {
            YoliLog.debug(TAG, "detail ad is null");
            return unifiedAdInfoList;
        }
        YoliHeytapAdInfo adInfo;
        for (int i = 0; i < pbAds.getVideoAdListList().size(); i++) {
            adInfo = parseImageAd(pbAds.getVideoAdListList().get(i), rid, null);
            if (adInfo != null) {
                unifiedAdInfoList.add(adInfo);
            }
        }
        return unifiedAdInfoList;
    }


    /**
     * 获取视频详情广告位广告
     */
    public static Observable<List<YoliUnifiedAdInfo>> loadAd(
            int abCode,
            Map<String, String> requestData) {
        // Returns null rather than an Observable when no biz module is registered for abCode, so
        // callers must null-check the result; getModelBiz is called again below to build the
        // request.
        if (AdInterface.INSTANCE.getModelBiz(abCode) == null) {
            return null;
        }
        // The request map is cast to HashMap, so another Map implementation fails here with
        // ClassCastException; the network call runs on the network IO executor and results arrive
        // on the main thread.
        return AdInterface.INSTANCE.getModelBiz(abCode).getUniformLoginDomain().service(DetailFeedAdService.class)
                .request((HashMap<String, String>) requestData)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .map(result -> {
                    // A non-zero ret in the response header marks a failed request; the code is
                    // logged and the mapper yields null instead of a list.
                    if (result.first.ret != 0) {
                        YoliLog.warn(TAG, "get ad ret error: %d", result.first.ret);
                        return null;
                    }
                    // Only the first ad is converted, using the header requestId as rid and no VIP
                    // info; packYoliAdInfoList turns that single ad into the list the Observable
                    // emits.
                    return AdHelper.Companion.packYoliAdInfoList(DetailFeedAdRepo.convertDetailAd(result.second, result.first.requestId, null));
                });
    }


    /**
     * Builds a YoliPrivaRiaImageAdInfo even for plain ads; VIP gift fields are filled only when
     * privaRiaInfo is non-null.
     */
    public static YoliHeytapAdInfo parseImageAd(PbVideoAd.VideoAdRt pbVideoAd, String rid, PbPrivaRiaInfo.PrivaRiaInfo privaRiaInfo) {
        // A null entry gives null, which convertDetailAds then skips.
        if (pbVideoAd == null) return null;
        YoliPrivaRiaImageAdInfo yoliPrivaRiaImageAdInfo = new YoliPrivaRiaImageAdInfo();

        // rid comes from the response header, so every ad converted from one response shares the
        // same request id.
        yoliPrivaRiaImageAdInfo.setRequestId(rid);
        yoliPrivaRiaImageAdInfo.setAdId(pbVideoAd.getAdId());
        yoliPrivaRiaImageAdInfo.setPosId(pbVideoAd.getPosId());
        yoliPrivaRiaImageAdInfo.setTraceId(pbVideoAd.getTraceId());

        yoliPrivaRiaImageAdInfo.setNotAd(pbVideoAd.getIsNotAd());
        yoliPrivaRiaImageAdInfo.setBizType(pbVideoAd.getBizType());
        yoliPrivaRiaImageAdInfo.setTypeCode(pbVideoAd.getTypeCode());
        yoliPrivaRiaImageAdInfo.setSpecCode(pbVideoAd.getSpecCode());
        yoliPrivaRiaImageAdInfo.setAdSource(pbVideoAd.getAdSource());
        yoliPrivaRiaImageAdInfo.setTransparent(pbVideoAd.getTransparent());
        yoliPrivaRiaImageAdInfo.setBrandName(pbVideoAd.getBrandName());
        yoliPrivaRiaImageAdInfo.setBrandLogo(pbVideoAd.getBrandLogo());
        yoliPrivaRiaImageAdInfo.setCopyWriter(pbVideoAd.getCopyWriter());
        yoliPrivaRiaImageAdInfo.setTargetUrl(pbVideoAd.getTargetUrl());
        // The names differ here: the protobuf getDplUrl value is stored through setDpUrl.
        yoliPrivaRiaImageAdInfo.setDpUrl(pbVideoAd.getDplUrl());

        // Repeated protobuf string fields are turned into plain lists through DataOperator before
        // storing.
        yoliPrivaRiaImageAdInfo.setExposeUrls(DataOperator.Companion.parseListString(pbVideoAd.getExposeUrlsList()));
        yoliPrivaRiaImageAdInfo.setClickUrls(DataOperator.Companion.parseListString(pbVideoAd.getClickUrlsList()));

        yoliPrivaRiaImageAdInfo.setTrackInfos(DataOperator.Companion.parseTracking(pbVideoAd.getTrackingList()));

        yoliPrivaRiaImageAdInfo.setVisibleTrack(pbVideoAd.getVisibleTrack());
        yoliPrivaRiaImageAdInfo.setTkRef(pbVideoAd.getTkRef());
        yoliPrivaRiaImageAdInfo.setTkCon(pbVideoAd.getTkCon());
        yoliPrivaRiaImageAdInfo.setChannel(pbVideoAd.getChannel());
        yoliPrivaRiaImageAdInfo.setBlockingTags(DataOperator.Companion.parseBlockingTag(pbVideoAd.getBlockingTagsList()));

        yoliPrivaRiaImageAdInfo.setUpdateTime(pbVideoAd.getUpdateTime());
        yoliPrivaRiaImageAdInfo.setValidTime(pbVideoAd.getValidTime());
        yoliPrivaRiaImageAdInfo.setWechatAppletId(pbVideoAd.getWechatAppletId());
        yoliPrivaRiaImageAdInfo.setWechatAppletPath(pbVideoAd.getWechatAppletPath());

        // App details are copied field by field into a fresh AppInfoBean; getApp() is read for
        // each field, so an ad with no app data still yields a bean holding the protobuf default
        // values.
        AppInfoBean appInfo = new AppInfoBean();
        appInfo.setAppId(pbVideoAd.getApp().getAppId());
        appInfo.setAppName(pbVideoAd.getApp().getAppName());
        appInfo.setPkgName(pbVideoAd.getApp().getPkgName());
        appInfo.setDeveloper(pbVideoAd.getApp().getDeveloper());
        appInfo.setVersionName(pbVideoAd.getApp().getVersionName());
        appInfo.setSize(pbVideoAd.getApp().getSize());
        appInfo.setGrade(pbVideoAd.getApp().getGrade());
        appInfo.setPermissionJump(pbVideoAd.getApp().getPermissionJump());
        appInfo.setPrivacyJump(pbVideoAd.getApp().getPrivacyJump());
        appInfo.setPkgPermiss(pbVideoAd.getApp().getPkgPermiss());
        appInfo.setIconUrl(pbVideoAd.getApp().getIconUrl());
        appInfo.setToken(pbVideoAd.getApp().getToken());
        appInfo.setAppDescUrl(pbVideoAd.getApp().getAppDescUrl());
        appInfo.setDesc(pbVideoAd.getApp().getDesc());
        yoliPrivaRiaImageAdInfo.setAppInfo(appInfo);

        // Each picture keeps only its material id and URL; the two trailing MatInfo arguments are
        // fixed at 0.
        List<MatInfo> picUrls = new ArrayList<>();
        for (PbVideoAd.MatInfo item : pbVideoAd.getPicUrlsList()) {
            picUrls.add(new MatInfo(item.getMatId(), item.getMatUrl(), 0, 0));
        }
        yoliPrivaRiaImageAdInfo.setPicUrls(picUrls);

        // VIP gift fields stay unset unless privaRiaInfo is given; within this class only
        // convertDetailAd forwards a non-null value from its caller, while loadAd and
        // convertDetailAds pass null.
        if (privaRiaInfo != null) {
            yoliPrivaRiaImageAdInfo.setTaskId(privaRiaInfo.getId());
            yoliPrivaRiaImageAdInfo.setTaskTag(privaRiaInfo.getTag());
            yoliPrivaRiaImageAdInfo.setVipType(privaRiaInfo.getVipType());
            yoliPrivaRiaImageAdInfo.setOpenDays(privaRiaInfo.getOpenDays());
            yoliPrivaRiaImageAdInfo.setVipToken(privaRiaInfo.getVipToken());
        }

        return yoliPrivaRiaImageAdInfo;
    }

}
