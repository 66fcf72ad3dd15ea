/*
 * Requests self-rendered native ads for one placement and hands them to a NativeAdListener as
 * NativeADDataRef items. The constructor runs three SdkConfigManager checks, and a failing check
 * reports onNoAd and leaves hasInit false, so loadAd then does nothing. If every check passes,
 * init builds an AdsRequest from the count, the TParams values and a result listener, and creates
 * the loader that loadAd binds the request to. In bid mode the listener first gets only the ad
 * type, and the host then calls bidSuccess, which delivers the list, or bidFail.
 */
package com.teltenix.ssp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdListener.AdEventType;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequest;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.conversion.BidResult;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;
import com.cyvenor.ad.base.AdPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息流提供原生自渲染广告API
 *
 */
public class NativeAd {

    private AdsRequestSpec mAdsRequestInterface;
    private AdController mAdsLoaderInterface;
    private NativeAdListener mNativeAdListener;
    /**
     * Created once in init and never cleared in this class, so wrappers from successive loads
     * accumulate in it.
     */
    public List<NativeADDataRef> mNativeADDataRefs;
    /**
     * Held weakly so that this object does not keep the Activity alive.
     */
    private WeakReference<Activity> activityWeakReference;
    private boolean hasInit=false;
    /**
     * Chooses which onADLoaded overload the load callback uses.
     */
    private boolean isBidAd;

    /**
     * @param activity  页面上下文
     * @param appKey
     * @param posId     广告位ID
     * @param nativeAdListener
     * @param specItems 返回广告条数
     * @param param
     */
    public NativeAd(@NonNull Activity activity, @NonNull String appKey, @NonNull String posId, NativeAdListener nativeAdListener, int specItems, TParams param
    ) {
        isBidAd=false;
        init(activity,appKey,posId,nativeAdListener,specItems,param);
    }

    /**
     * @param activity  页面上下文
     * @param appKey
     * @param posId     广告位ID
     * @param nativeAdListener
     * @param specItems 返回广告条数
     * @param param
     * @param ecpm 竞价时传入的ECPM
     */
    public NativeAd(@NonNull Activity activity, @NonNull String appKey, @NonNull String posId, NativeAdListener nativeAdListener, int specItems, TParams param,
                    int ecpm) {
        isBidAd=true;
        if (param!=null){
            // The ECPM is carried on the TParams, so with a null param it is dropped and the
            // request goes out without it.
            param.setEcpm(ecpm);
        }
        init(activity,appKey,posId,nativeAdListener,specItems,param);
    }
    private void init(Activity activity, @NonNull String appKey, @NonNull String posId, NativeAdListener nativeAdListener, int specItems, TParams param){
        //参数校验
        if (!SdkConfigManager.getInstance().isBlackListed()){
            if (nativeAdListener != null){
                nativeAdListener.onNoAd(new AdError(5008,"媒体黑名单"));
            }
            return;
        }
        boolean pidAllowed = SdkConfigManager.getInstance().isPidAllowed(posId);
        if (!pidAllowed){
            if (nativeAdListener != null){
                nativeAdListener.onNoAd(new AdError(5007,"广告位黑名单"));
            }
            return ;
        }
        boolean checkPackageWhitelist = SdkConfigManager.getInstance().checkPackageWhitelist(activity, activity.getPackageName());
        if (!checkPackageWhitelist){
            if (nativeAdListener != null){
                nativeAdListener.onNoAd(new AdError(5006,"包名校验错误，当前APP包名与官网注册媒体是填写的包名不一致，无法使用SDK"));
            }
            return;
        }
        activityWeakReference = new WeakReference<>(activity);
        mNativeADDataRefs = new ArrayList<>();
        mNativeAdListener=nativeAdListener;

        mAdsRequestInterface = new AdsRequest();
        //返回广告条数
        mAdsRequestInterface.setAdCount(specItems);
        mAdsRequestInterface.setNativeRequest(true);

        // Each TParams value is copied into its own AdParams field.
        AdParams adParams = new AdParams(appKey, posId);

        if (param!=null){
            adParams.setWidth(param.getVid());
            adParams.setLabel(param.getNid());
            adParams.setFlag(param.getISVip());
            adParams.setType(param.getIspay());
            adParams.setLevel(param.getIspreview());
            // The hid value goes where PreRollVideoAd puts it (the height field).
            adParams.setHeight(param.getHid());
            // Only set when param is non-null; otherwise AdParams keeps whatever defaults its
            // constructor gives.
            adParams.setBitrate(param.getChid());
            adParams.setVideoType(param.getFrom());
            adParams.setPosition(param.getPosition());
        }
        mAdsRequestInterface.withAdParam(adParams);
        // The native request is sent with the "ADS_BANNER" type string.
        mAdsRequestInterface.setAdsType("ADS_BANNER");
        mAdsRequestInterface.setAdsListener(new AdListener() {
            @Override
            public void onADLoaded(List<AdPresenter> adPresenters) {
                // Position of the first self-rendered presenter, or -1 if none was seen.
                int ad_type =-1;
                boolean isvailable=false;// 是否有广告样式校验失败

                if (adPresenters != null && adPresenters.size() > 0) {
                    for (AdPresenter mBaseAdView:adPresenters) {
                        if (mBaseAdView != null) {
                            // Presenters are wrapped in order until one is not self-rendered;
                            // wrappers added before that point stay in the list.
                            if (mBaseAdView.isSelfRendered()){
                                NativeAdData mNativeAdData=new NativeAdData(mBaseAdView, mBaseAdView.getResourceUrl());
                                mNativeADDataRefs.add(mNativeAdData);
                                if (ad_type<0){
                                    ad_type=mBaseAdView.getPosition();
                                }
                            }else {
                                isvailable=true;
                                // Example: for [selfA, selfB, otherC], A and B are added, C stops
                                // the loop, and the listener gets error 5010 instead of a load
                                // callback.
                                break;
                            }
                        }
                    }
                }
                if(isvailable&&mNativeAdListener!=null){
                    mNativeAdListener.onNoAd(new AdError(5010,"广告样式校验失败，请检查广告位与接口使用是否一致"));
                }else {
                    // A null or empty presenter list is not an error: bid mode reports type -1 and
                    // normal mode reports the list unchanged.
                    if (isBidAd){
                        if (mNativeAdListener != null) {
                            // Bid mode withholds the list here; bidSuccess delivers it after the
                            // host reports a win.
                            mNativeAdListener.onADLoaded(ad_type);
                        }
                    }else {
                        if (mNativeAdListener != null) {
                            mNativeAdListener.onADLoaded(mNativeADDataRefs);
                        }
                    }
                }
            }

            @Override
            public void onAdListener(AdEventType adEventType, @Nullable AdWidgetInfoImp adWidgetInfo) {
                if (AdEventType.AD_REQUEST_FAIL.equals(adEventType)) {
                    String errorMsg="";
                    int erroCode=0;
                    // Code and message are taken from adWidgetInfo and wrapped in this package's
                    // AdError for onNoAd.
                    errorMsg = adWidgetInfo.getErrorMsg();
                    erroCode =adWidgetInfo.getErrorCode();
                    if (mNativeAdListener != null) {
                        mNativeAdListener.onNoAd(new com.teltenix.ssp.AdError(erroCode,errorMsg));
                    }
                } else if (AdEventType.JUMP_SCHEMA.equals(adEventType)) {

                } else if (AdEventType.JUMP_VIP.equals(adEventType)) {

                } else if (AdEventType.JUMP_HARFSCREEN_SCHEMA.equals(adEventType)) {

                } else if (AdEventType.LOAD_HARFSCREEN_SCHEMA.equals(adEventType)) {

                } else if (AdEventType.LOAD_HARFSCREEN_SCHEMA.equals(adEventType)) {

                }
            }
        });

        //初始化adsloader
        mAdsLoaderInterface = SdkFactory.getInstance().createAdsLoader(activity, mAdsRequestInterface);
        // Set last, so loadAd runs only after every check passed and the loader exists.
        hasInit=true;
    }

    /**
     * 拉取广告的方法
     * @param adCount 广告的个数
     */
    public void loadAd(int adCount) {

        // Returns quietly when a check in init failed, after onNoAd has already been reported.
        if (!hasInit){
            return;
        }
        if (mAdsRequestInterface.getAdParam() != null) {
            // The count goes on the AdParams; the AdsRequest keeps the specItems count from init.
            mAdsRequestInterface.getAdParam().setAdCount(adCount);
        }
        mAdsLoaderInterface.bindRequest(mAdsRequestInterface);

    }
    public void loadAd(int adCount,int timeOut) {
        if (!hasInit){
            return;
        }
        if (mAdsRequestInterface.getAdParam() != null) {
            // Timeout and count are set only when AdParams exists, but the request is bound either
            // way.
            mAdsRequestInterface.getAdParam().setTimeout(timeOut);
            mAdsRequestInterface.getAdParam().setAdCount(adCount);
        }
        mAdsLoaderInterface.bindRequest(mAdsRequestInterface);

    }
    /**
     * 提交竞价失败的信息
     */
    public void bidFail(BidInfo info){
        // Does nothing before a successful init or with a null info.
        if (mAdsLoaderInterface != null && info != null) {
            mAdsLoaderInterface.onAdResult(false, copyInfo(info));
        }
    }

    /**
     * 提交竞价成功的信息
     */
    public void bidSuccess(BidInfo info) {
        // Requires a successful init; with a null info no result is reported but the list is still
        // delivered.
        if (mAdsLoaderInterface != null) {
            if (mAdsLoaderInterface != null && info != null) {
                mAdsLoaderInterface.onAdResult(true, copyInfo(info));
            }
            if (mNativeAdListener != null) {
                mNativeAdListener.onADLoaded(mNativeADDataRefs);
            }
        }
    }


    /**
     * bidinfo转BidResult
     *
     * @param info
     * @return
     */
    public BidResult copyInfo(BidInfo info) {
        // A null info gives an empty BidResult; otherwise both ECPM values become strings, for
        // example 150 becomes "150".
        BidResult out;
        if (info == null) {
            out = new BidResult();
        } else {
            out = new BidResult().setResult(info.getResult())
                    .setBidType(info.getBidType())
                    .setBidWinner(info.getBidWinner())
                    .setWinECPM(info.getWinECPM() + "")
                    .setSecondECPM(info.getSecondECPM() + "");
        }
        return out;
    }
}
