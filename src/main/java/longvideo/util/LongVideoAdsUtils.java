/*
 * Builds ad info objects for the ad views from AdLongListBean server records or AldaNorInfo, and
 * binds them into containers. The create* methods share fillAdInfo for the common fields and then
 * add their own materials or extras. Stat info and the immersive colour config are derived from
 * the video detail and colour entity at bind time. The bindAdViewWith* overloads all end in
 * bindAdView, which reuses or replaces the view.
 */
package longvideo.util;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.AdType;
import com.heytap.common.ad.bean.AdVipGifInfo;
import com.heytap.common.ad.bean.MatInfo;
import com.heytap.common.ad.bean.TrackInfo;
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.bean.YoliProxyImageAdInfo;
import com.heytap.common.ad.bean.YoliVideoAdInfo;
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo;
import com.heytap.common.ad.widget.YoliHeytapAdView;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.List;

public final class LongVideoAdsUtils {

    private static final String TAG = "LongVideoAdsUtils";

    /**
     * Copies the download-related app fields one to one. The icon URL is set only when adLogo is
     * present; otherwise the bean's icon stays unset. The input must not be null.
     */
    public static AppInfoBean toAppInfo(AdLongListBean adLongListBean) {
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setAppId(adLongListBean.appId);
        appInfoBean.setAppName(adLongListBean.appName);
        appInfoBean.setPkgName(adLongListBean.pkg);
        appInfoBean.setSize(adLongListBean.appSize);
        appInfoBean.setPrivacyJump(adLongListBean.privacyJump);
        appInfoBean.setPermissionJump(adLongListBean.permissionJump);
        appInfoBean.setAppDescUrl(adLongListBean.appDescUrl);
        appInfoBean.setVersionName(adLongListBean.versionName);
        appInfoBean.setDeveloper(adLongListBean.developer);
        if (adLongListBean.adLogo != null) {
            appInfoBean.setIconUrl(adLongListBean.adLogo.url);
        }
        appInfoBean.setShortDesc(adLongListBean.oneWordDesc);
        appInfoBean.setToken(adLongListBean.downloadToken);
        return appInfoBean;
    }

    /**
     * Never returns null: a null or empty list yields a new empty list. Otherwise each material
     * maps to one MatInfo, in the same order, keeping md5, URL, width and height.
     */
    public static List<MatInfo> toMatInfos(List<AdLongListBean.AdMat> adMatList) {
        List<MatInfo> matInfos = new ArrayList<>();
        if (adMatList == null || adMatList.isEmpty()) {
            return matInfos;
        }
        for (AdLongListBean.AdMat adMat : adMatList) {
            MatInfo matInfo = new MatInfo(adMat.md5, adMat.url, adMat.width, adMat.height);
            matInfos.add(matInfo);
        }
        return matInfos;

    }

    /**
     * Produces one TrackInfo per track, in order, carrying its event code and URL list. The tracks
     * list must not be null, since it is iterated directly.
     */
    public static List<TrackInfo> toTrackInfos(List<AdLongListBean.Track> tracks) {
        List<TrackInfo> trackInfos = new ArrayList<>();
        for (AdLongListBean.Track track : tracks) {
            TrackInfo trackInfo = new TrackInfo(track.event, track.urls);
            trackInfos.add(trackInfo);
        }
        return trackInfos;
    }

    /**
     * 转为 ProxyImageAd
     *
     * @param brandName      品牌名称
     * @param copyWriter     信息内容
     * @param adImgUrl       广告图地址
     * @param proxyAdTarget  代理目标
     */
    public static YoliProxyImageAdInfo createProxyImageAd(String brandName, String copyWriter, String adImgUrl, Object proxyAdTarget) {
        YoliProxyImageAdInfo yoliProxyImageAdInfo = new YoliProxyImageAdInfo();
        // The ad source tag is fixed and the type code is always AdType.LINK, whatever the caller
        // passes.
        yoliProxyImageAdInfo.setAdSource("mangoAd");
        yoliProxyImageAdInfo.setTypeCode(AdType.LINK.getType());
        yoliProxyImageAdInfo.setBrandName(brandName);
        yoliProxyImageAdInfo.setCopyWriter(copyWriter);
        // The single material carries only the image URL; md5 is left empty and width and height
        // are 0.
        MatInfo matInfo = new MatInfo("", adImgUrl, 0, 0);
        List<MatInfo> matInfos = new ArrayList<>();
        matInfos.add(matInfo);
        yoliProxyImageAdInfo.setPicUrls(matInfos);
        yoliProxyImageAdInfo.setProxyAdInfo(proxyAdTarget);
        return yoliProxyImageAdInfo;
    }

    public static YoliAdImmerseColorCfg buildImmerseColorCfg(ImmerseColorEntity immerseColorEntity, int adStyleType) {
        YoliAdImmerseColorCfg yoliAdImmerseColorCfg = new YoliAdImmerseColorCfg();
        yoliAdImmerseColorCfg.setBkColor(immerseColorEntity.getPageListBackColor());
        // 设置标题颜色
        if (20 == adStyleType) {
            yoliAdImmerseColorCfg.setTitleColor(immerseColorEntity.getTwoLevelTextColor());
        } else {
            yoliAdImmerseColorCfg.setTitleColor(immerseColorEntity.getOneLevelTextColor());
        }
        yoliAdImmerseColorCfg.setSubTitleColor(immerseColorEntity.getThreeLevelTextColor());
        yoliAdImmerseColorCfg.setImmerseView(immerseColorEntity.isListImmerseView());
        yoliAdImmerseColorCfg.setIconColor(immerseColorEntity.getListIconColor());
        return yoliAdImmerseColorCfg;
    }

    /**
     * Fills the fields shared by image, video and VIP-gift image ads. The caller supplies the
     * concrete subclass, and data and data.tracks must be non-null.
     */
    public static void fillAdInfo(YoliHeytapAdInfo result, AdLongListBean data) {
        //基础配置
        result.setAdId(data.id == null ? "" : data.id);
        result.setTraceId(data.traceId);
        result.setNotAd(data.isAdvertorial ? 1 : 0);
        result.setBizType(data.bizType);
        // Integer.parseInt throws NumberFormatException for null or non-numeric text. In that case
        // the error is logged and setTypeCode is skipped, so result keeps its previous type code.
        // For example, typeCode "abc" is logged and left unset, while "3" sets 3.
        try{
            result.setTypeCode(Integer.parseInt(data.typeCode));
        }catch (NumberFormatException e){
            YoliLog.error(TAG,"parse type code exception : "+e.getMessage());
        }
        try{
            result.setSpecCode(Integer.parseInt(data.styleCode));
        }catch (NumberFormatException e){
            YoliLog.error(TAG,"parse style code exception : "+e.getMessage());
        }
        //品牌信息
        result.setAdSource("heytapAd");
        result.setBrandName(data.subTitle);
        if (data.adLogo != null) {
            result.setBrandLogo(data.adLogo.url);
        }
        result.setCopyWriter(data.title);
        //跳转配置
        result.setTargetUrl(data.targetUrl);
        result.setDpUrl(data.dplUrl);
        //监播信息
        result.setExposeUrls(getTrackUrls(data.tracks, 1));
        result.setClickUrls(getTrackUrls(data.tracks, 2));
        result.setTrackInfos(toTrackInfos(data.tracks));
        //即视推广
        if (data.instantUrl != null) {
            result.setInstantAppLinkUrl(data.instantUrl);
        }

        // Without an ext block, visibleTrack is set to 0 explicitly, not left as it was.
        if (data.ext != null) {
            result.setVisibleTrack(data.ext.visibleTrack);
        } else {
            result.setVisibleTrack(0);
        }
        result.setBlockingTags(data.blockingTags);
        // The valid time is always the constant 1800 here, regardless of data.
        result.setValidTime(1800L);
        result.setAppInfo(toAppInfo(data));
        result.setAdUid(data.adUid);
        //小程序
        result.setWechatAppletId(data.wechatAppletId);
        result.setWechatAppletPath(data.wechatAppletPath);
    }

    public static YoliImageAdInfo createImageAdInfo(AdLongListBean data) {

        // Common fields are filled first, and then the image materials are attached.
        YoliImageAdInfo result = new YoliImageAdInfo();

        fillAdInfo(result, data);

        //广告素材
        result.setPicUrls(toMatInfos(data.mats));

        return result;
    }

    public static YoliImageAdInfo createImageAdInfoWithTheme(AdLongListBean data,
                                                             @Nullable AdDesignThemeRes designThemeRes) {
        // The theme may be null and is passed through as is.
        YoliImageAdInfo imageAdInfo = createImageAdInfo(data);
        imageAdInfo.setDesignThemeRes(designThemeRes);
        return imageAdInfo;
    }

    public static YoliImageAdInfo createPrivaRiaImageAdInfo(AdLongListBean data,
                                                           @Nullable AdVipGifInfo adVipGifInfo,
                                                           @Nullable AdDesignThemeRes adDesignThemeRes) {
        // The VIP gift fields are copied only when adVipGifInfo is non-null. The common fields and
        // materials are filled afterwards, and the returned object is this subclass typed as
        // YoliImageAdInfo.
        YoliPrivaRiaImageAdInfo result = new YoliPrivaRiaImageAdInfo();
        if (adVipGifInfo != null) {
            result.setTaskId(adVipGifInfo.getId());
            result.setTaskTag(adVipGifInfo.getTag());
            result.setVipType(adVipGifInfo.getVipType());
            result.setOpenDays(adVipGifInfo.getOpenDays());
            result.setVipToken(adVipGifInfo.getVipToken());
        }
        fillAdInfo(result, data);
        //广告素材
        result.setPicUrls(toMatInfos(data.mats));
        result.setDesignThemeRes(adDesignThemeRes);
        return result;
    }

    /**
     * Copies from an AldaNorInfo that already holds typed values, so no number parsing is needed.
     * Unlike fillAdInfo, validTime, app info and pictures are taken from the source as they are.
     */
    public static YoliImageAdInfo fromAldaNorInfo(AldaNorInfo adInfo){
        YoliImageAdInfo result = new YoliImageAdInfo();
        // 设置 adId
        result.setAdId(adInfo.getIds() == null ? "" : adInfo.getIds());
        result.setTraceId(adInfo.getTraceId());
        result.setBizType(adInfo.getBizType());
        result.setTypeCode(adInfo.getTypeCode());
        result.setSpecCode(adInfo.getSpecCode());
        result.setAdSource(adInfo.getAdSource());
        result.setBrandName(adInfo.getBrandName());
        result.setCopyWriter(adInfo.getCopyWriter());
        result.setTargetUrl(adInfo.getTargetUrl());
        result.setDpUrl(adInfo.getDplUrl());
        //监播信息
        result.setExposeUrls(TrackInfo.Companion.getUrls(adInfo.getTracking(),
                1));
        result.setClickUrls(TrackInfo.Companion.getUrls(adInfo.getTracking(),
                2));
        result.setTrackInfos(adInfo.getTracking());
        result.setVisibleTrack(adInfo.getVisibleTrack());
        result.setValidTime(adInfo.getValidTime());
        result.setAppInfo(adInfo.getAppInfo());
        result.setPicUrls(adInfo.getPicUrls());
        result.setWechatAppletId(adInfo.getWechatAppletId());
        result.setWechatAppletPath(adInfo.getWechatAppletPath());
        return result;
    }

    public static YoliVideoAdInfo createVideoAdInfo(AdLongListBean data) {
        YoliVideoAdInfo result = new YoliVideoAdInfo();

        fillAdInfo(result, data);

        //广告素材
        result.setPicUrls(toMatInfos(data.mats));

        // An empty or null videoUrl is not written, so the ad info keeps any video URL it already
        // had.
        if(!TextUtils.isEmpty(data.videoUrl)){
            result.setVideoUrl(data.videoUrl);
        }

        result.setMuteState(data.isMute);
        result.setLastPlayPosition(data.lastPlayPosition);
        // The raw bean is kept on the video ad, in addition to the fields copied from it.
        result.setAdListBean(data);
        return result;
    }

    /**
     * This is a linear scan where the first track whose event equals type wins, and it returns
     * that track's own URL list. For example, with tracks [event 2, event 1] and type 1, the
     * second track's URLs are returned. It returns null when nothing matches.
     */
    public static List<String> getTrackUrls(List<AdLongListBean.Track> tracks, int type) {
        for (AdLongListBean.Track track : tracks) {
            if (track.event == type) {
                return track.urls;
            }
        }
        return null;
    }

    /**
     * Returns early without touching the stat info when detailBean, its video list, the first
     * video, or either metadata object is missing. Only the first video in the list is used.
     */
    public static void fillStatInfo(YoliAdStatInfo yoliAdStatInfo, VideoDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        List<VideoDetailBean.VideosBean> videosBeans = detailBean.getVideos();
        if (videosBeans == null || videosBeans.isEmpty()) {
            return;
        }
        VideoDetailBean.VideosBean videosBean = videosBeans.get(0);
        if (videosBean == null) {
            return;
        }
        VideoDetailBean.MetadataBean dbMetaData = detailBean.getMetadata();
        VideoDetailBean.VideosBean.MetadataBeanX metadataBeanX = videosBean.getMetadata();

        if (dbMetaData == null || metadataBeanX == null) {
            return;
        }

        // A featureType of 1 gives video type "0" and uses the parent sid as the video id. Any
        // other featureType gives "1" and uses the video's own vid.
        if (dbMetaData.getFeatureType() != 1) {
            yoliAdStatInfo.setVideoType("1");
            yoliAdStatInfo.setVideoId(metadataBeanX.getVid());
        } else {
            yoliAdStatInfo.setVideoType("0");
            yoliAdStatInfo.setVideoId(dbMetaData.getParentSid());
        }

        // The play type is "trial" only when the film service reports no preview in progress and
        // vipType is 1. Every other case gives "formal".
        if(!ServiceRouter.getService(IFilmVipService.class).isFilmPreviewing() && dbMetaData.getVipType() == 1){
            yoliAdStatInfo.setVideoPlayType("trial");
        }else{
            yoliAdStatInfo.setVideoPlayType("formal");
        }

        yoliAdStatInfo.setVideoSource(metadataBeanX.getSource());

        yoliAdStatInfo.setVideoName(metadataBeanX.getTitle());
        yoliAdStatInfo.setVideoClassId(metadataBeanX.getContentType());
        yoliAdStatInfo.setVideoPayType(Integer.toString(metadataBeanX.getPayStatus()));
        yoliAdStatInfo.setVideoSupply(metadataBeanX.getSupply());

        // The VIP name is always this fixed string.
        yoliAdStatInfo.setVipName("northwind");
    }

    /**
     * Stat info is filled before binding, so the view receives the video fields. The returned view
     * is the one actually bound, and callers must keep it in place of the adView argument.
     */
    public static <T extends YoliHeytapAdView> T bindAdView(ViewGroup container,
                                                            T adView,
                                                            Class<T> modelClass,
                                                            int adStyleType,
                                                            ImmerseColorEntity immerseColorEntity,
                                                            @NonNull YoliHeytapAdInfo yoliAdInfo,
                                                            @NonNull YoliAdStatInfo yoliAdStatInfo,
                                                            VideoDetailBean detailBean,
                                                            boolean isRemoveAllChildView,
                                                            IYoliAdViewListener adViewListener) {
        LongVideoAdsUtils.fillStatInfo(yoliAdStatInfo, detailBean);

        // A view is reused only when it exists and its style equals adStyleType. Otherwise a new
        // one is created and added at full size. When isRemoveAllChildView is false, the
        // container's existing children, including any old ad view, stay in place.
        if (adView == null || adView.getStyle() != adStyleType) {
            adView = YoliAdManager.get().createAdView(container.getContext(), modelClass, adStyleType);
            if(isRemoveAllChildView){
                container.removeAllViews();
            }
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        YoliAdImmerseColorCfg immerseColorCfg = null;
        // With no colour entity, null is passed, so bindView receives no immersive colours.
        if (immerseColorEntity != null) {
            immerseColorCfg = LongVideoAdsUtils.buildImmerseColorCfg(immerseColorEntity, adStyleType);
        }
        adView.bindView(yoliAdInfo, yoliAdStatInfo, immerseColorCfg);
        // A null listener leaves whatever listener the view already had.
        if(adViewListener != null){
            adView.setAdViewListener(adViewListener);
        }
        return adView;
    }

    public static <T extends YoliHeytapAdView> T bindAdViewWithListener(ViewGroup container,
                                                                        T adView,
                                                                        Class<T> modelClass,
                                                                        int adStyleType,
                                                                        ImmerseColorEntity immerseColorEntity,
                                                                        @NonNull YoliHeytapAdInfo yoliAdInfo,
                                                                        @NonNull YoliAdStatInfo yoliAdStatInfo,
                                                                        IYoliAdViewListener adViewListener) {
        // A null detailBean makes fillStatInfo return at once, so the caller's stat info is bound
        // unchanged.
        return bindAdViewWithVideo(container, adView, modelClass, adStyleType, immerseColorEntity, yoliAdInfo, yoliAdStatInfo, null, adViewListener);

    }

    public static <T extends YoliHeytapAdView> T bindAdViewWithVideo(ViewGroup container,
                                                                     T adView,
                                                                     Class<T> modelClass,
                                                                     int adStyleType,
                                                                     ImmerseColorEntity immerseColorEntity,
                                                                     @NonNull YoliHeytapAdInfo yoliAdInfo,
                                                                     @NonNull YoliAdStatInfo yoliAdStatInfo,
                                                                     VideoDetailBean detailBean,
                                                                     IYoliAdViewListener adViewListener) {
        // Always passes true, so replacing the view clears the container first.
        return bindAdView(container, adView, modelClass, adStyleType, immerseColorEntity, yoliAdInfo, yoliAdStatInfo, detailBean, true, adViewListener);
    }
}
