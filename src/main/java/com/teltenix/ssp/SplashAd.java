/*
 * Drives a splash ad. Each constructor runs three config checks, starts a background creative-list
 * preload, builds an ADS_BOOT request carrying the views and ad parameters, and binds it to a
 * loader from SdkFactory. The loader then reports events through onAdListener, which maps them
 * onto the caller's SplashADListener. For bidding, the caller reads the eCPM from onADLoad, then
 * calls showAd or biddingFail with the auction result. A failed check returns early with no
 * loader, so later calls to loadAd, showAd and biddingFail do nothing.
 */
package com.teltenix.ssp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.mgutil.NumberUtils;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.creative.CreativeListLoader;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequest;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.common.AdSwitches;
import com.teltenix.conversion.BidResult;
import com.teltenix.net.bean.CustomBootAdBean;
import com.teltenix.net.bean.ExSplashAdBean;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;

import java.net.URLDecoder;

/**
 * 开屏广告
 */

public class SplashAd extends AdListener {
    private boolean isopenInerBrowser = true;
    private AdsRequestSpec requestInterface;
    private Activity mActivity;
    private SplashADListener mSplashADListener;
    /**
     * Static, so it is shared by every SplashAd: whichever constructor ran last decides its value,
     * false for the plain one and true for the one taking an offset.
     */
    public static boolean isBid = false;
    private AdController mBootAdsloader;
    private String appID;
    private String posID;

    /**
     * Non-bidding constructor. Checks run in a fixed order, and the first failure reports onNoAd
     * with 5008, 5007 or 5006 and leaves every field null; 5008 fires when isBlackListed() returns
     * false.
     */
    public SplashAd(Activity activity, ViewGroup viewGroup, View containView, View customView, @NonNull String appId, @NonNull String posId, SplashADListener splashADListener, int displayType) {
        // app黑名单，全局黑名单，直接不予投放
        if (!SdkConfigManager.getInstance().isBlackListed()) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5008, "媒体黑名单"));
            }
            return;
        }
        // 判断广告位是否在黑名单中
        if (!SdkConfigManager.getInstance().isPidAllowed(posId)) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5007, "广告位黑名单"));
            }
            return;
        }

        if (!SdkConfigManager.getInstance().checkPackageWhitelist(activity, activity.getPackageName())) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5006,
                        "包名校验错误，当前APP包名与官网注册媒体是填写的包名不一致，无法使用SDK"));
            }
            return;
        }

        mActivity = activity;
        appID = appId;
        posID = posId;
        // Runs before the request is built, and the preload happens on its own thread, so
        // construction does not wait for it.
        updateResource(activity,posId);
        isBid = false;
        AdParams adParams = new AdParams(appId, posId);
        requestInterface = new AdsRequest().setAdsType("ADS_BOOT").withAdParam(adParams);
        requestInterface.setViewParent(viewGroup);
        requestInterface.setDisplayType(displayType);
        // 观察者，
        requestInterface.setAdsListener(SplashAd.this);
        requestInterface.setFullscreenOnly(false);
        // containView also pulls skip-view layout params from splashADListener, so a listener is
        // needed whenever containView is passed.
        if (containView != null) {
            requestInterface.setContentView(containView);
            requestInterface.setLayoutParams(splashADListener.setSkipViewLayoutParams());
        }
        if (customView != null) {
            requestInterface.setFloatView(customView);
        }
        mSplashADListener = splashADListener;
        //创建广告引擎
        mBootAdsloader = SdkFactory.getInstance().createAdsLoader(activity,
                requestInterface);
        // createAdsLoader can hand back null, in which case no request is bound and the other
        // public calls become no-ops.
        if (null != mBootAdsloader) {
            mBootAdsloader.bindRequest(requestInterface);
        }
    }


    /**
     * Bidding variant: same checks and setup as the other constructor, but it sets isBid to true,
     * stores tempOffset in the AdParams and asks for a fullscreen-only request.
     */
    public SplashAd(Activity activity, ViewGroup viewGroup, View containView, View customView, @NonNull String appId, @NonNull String posId, SplashADListener splashADListener, int displayType, int tempOffset) {

        // app黑名单，全局黑名单，直接不予投放
        if (!SdkConfigManager.getInstance().isBlackListed()) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5008, "媒体黑名单"));
            }
            return;
        }

        // 判断广告位是否在黑名单中
        if (!SdkConfigManager.getInstance().isPidAllowed(posId)) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5007, "广告位黑名单"));
            }
            return;
        }

        if (!SdkConfigManager.getInstance().checkPackageWhitelist(activity, activity.getPackageName())) {
            if (splashADListener != null) {
                splashADListener.onNoAd(new AdError(5006,
                        "包名校验错误，当前APP包名与官网注册媒体是填写的包名不一致，无法使用SDK"));
            }
            return;
        }

        mActivity = activity;
        appID = appId;
        posID = posId;
        updateResource(activity,posId);
        isBid = true;
        AdParams adParams = new AdParams(appId, posId);
        adParams.setOffset(tempOffset);
        requestInterface = new AdsRequest().setAdsType("ADS_BOOT").withAdParam(adParams);
        requestInterface.setViewParent(viewGroup);
        requestInterface.setDisplayType(displayType);
        // 观察者，
        requestInterface.setAdsListener(SplashAd.this);
        // Uses isBid, which is true here, so this request is always fullscreen-only.
        requestInterface.setFullscreenOnly(isBid);
        if (containView != null) {
            requestInterface.setContentView(containView);
            requestInterface.setLayoutParams(splashADListener.setSkipViewLayoutParams());
        }
        if (customView != null) {
            requestInterface.setFloatView(customView);
        }
        mSplashADListener = splashADListener;
        //创建广告引擎
        mBootAdsloader = SdkFactory.getInstance().createAdsLoader(activity,
                requestInterface);
        if (null != mBootAdsloader) {
            mBootAdsloader.bindRequest(requestInterface);
        }
    }

    /**
     * Despite its name, this asks the loader to show; it is called after a click has been handed
     * off.
     */
    private void finish() {
        if (null != mBootAdsloader) {
            mBootAdsloader.show();
        }
    }

    /**
     * Translates loader events into SplashADListener calls; render failure has no mapping, and
     * both CLOSE_AD and AD_FINISH end up as onADDismissed.
     */
    @Override
    public void onAdListener(AdEventType adEventType, @Nullable CustomBootAdBean adBean) {
        if (AdEventType.AD_REQUEST_FAIL.equals(adEventType)) {
            if (mSplashADListener != null) {
                mSplashADListener.onNoAd(new AdError(adBean.getErrorCode(), adBean.getErrorMsg()));
            }
        } else if (AdEventType.AD_REQUEST_SUCCESS.equals(adEventType)) {
            if (mSplashADListener != null && adBean != null) {
                // 优先使用ecpm
                if (!TextUtils.isEmpty(adBean.eCpm)) { // ecpm有值
                    mSplashADListener.onADLoad(StringUtils2.parseIntSafe(TokenCipher.decryptWithToken(URLDecoder.decode(adBean.eCpm))));
                } else {
                    mSplashADListener.onADLoad(-1);
                }
            }
        } else if (AdEventType.JUMP_SCHEMA.equals(adEventType)) {
            if (mSplashADListener != null) {
                // The click is reported first, then the bean is wrapped for splashAdOuterOpen,
                // then finish() calls the loader's show().
                mSplashADListener.onADClicked();
            }
            // 观察者，主动结束
            ExSplashAdBean exSplashAdBean = new ExSplashAdBean();
            exSplashAdBean.build(adBean);
            splashAdOuterOpen(exSplashAdBean);
            finish();
        } else if (AdEventType.CLOSE_AD.equals(adEventType) || AdEventType.AD_FINISH.equals(adEventType)) {
            if (mSplashADListener != null) {
                mSplashADListener.onADDismissed();
            }
        } else if (AdEventType.AD_RENDER_FAIL.equals(adEventType)) {

        } else if (AdEventType.AD_RENDER_SUCCESS.equals(adEventType)) {
            if (mSplashADListener != null) {
                // Present is always followed by exposure in the same call, so callers get both
                // from a single render success.
                mSplashADListener.onADPresent();
                mSplashADListener.onADExposure();
            }
        } else if (AdEventType.AD_COUNTDOWN_NOTIFY.equals(adEventType)) {
            if (mSplashADListener != null && adBean != null) {
                mSplashADListener.onADTick(adBean.getAdDurationRemain());
            }
        }
    }

    @Deprecated
    public void loadAd(int time) {

    }

    /**
     * Binds the same request again; the constructors already bound it once.
     */
    public void loadAd() {
        if (null != mBootAdsloader) {
            mBootAdsloader.bindRequest(requestInterface);
        }
    }

    /**
     * 调用方让展示
     *
     * @param bidInfo
     */
    public void showAd(BidInfo bidInfo) {
        // Reports a win to the loader with a copy of the bid data, then calls stopAd; a null
        // bidInfo sends an empty BidResult.
        if (null != mBootAdsloader) {
            mBootAdsloader.onAdResult(true, copyInfo(bidInfo));
            mBootAdsloader.stopAd();
        }
    }

    /**
     * 如果决策结果是当前广告输了，通知广告被输了
     *
     * @param bidInfo
     */
    public void biddingFail(BidInfo bidInfo) {
        if (null != mBootAdsloader) {
            // Reports a loss; unlike showAd, the loader is not stopped here.
            mBootAdsloader.onAdResult(false, copyInfo(bidInfo));
        }
    }


    /**
     * 复制一份 BidInfo
     *
     * @param info
     * @return
     */
    public BidResult copyInfo(BidInfo info) {
        // Null input gives an empty BidResult rather than null, so the loader always receives an
        // object.
        if (null == info) {
            return new BidResult();
        }
        // Both eCPM values become strings by concatenation with an empty string; for example, a
        // win eCPM of 350 is sent as "350".
        return new BidResult().setResult(info.getResult())
                .setBidType(info.getBidType())
                .setBidWinner(info.getBidWinner())
                .setWinECPM(info.getWinECPM() + "")
                .setSecondECPM(info.getSecondECPM() + "");
    }


    public void setIsopenInerBrowser(boolean isopenInerBrowser) {
        this.isopenInerBrowser = isopenInerBrowser;
    }

    /**
     * 预加载资源
     *
     * @param activity
     * @param posId
     */
    public void updateResource(Activity activity, String posId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // posId must parse as an integer; if it does not, or loading fails, the
                    // exception is printed and the preload is skipped without telling the caller.
                    CreativeListLoader.getInstance().loadCreativeList(activity.getApplicationContext(), Integer.valueOf(posId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void splashAdOuterOpen(ExSplashAdBean adBean) {
        AdSwitches.isSdkEnabled();
    }

    private String getJumpUrl(CustomBootAdBean adBean) {
        String sendJumpUrl = "exampleapp://";

        // Each jumpkind picks a deep-link path and puts jumpid into it, plus childId for kinds 7,
        // 12 and 13; any kind without a case keeps the bare scheme. For example, jumpkind "2" and
        // jumpid "88" give player?clipId=0&plId=88&videoId=0&barrage=1.
        int jumpKind = NumberUtils.parseIntOrDefault(adBean.jumpkind, -1);

        switch (jumpKind) {
            case 1:
                sendJumpUrl = "exampleapp://player?clipId=" + adBean.jumpid + "&plId=0&videoId=0&barrage=1";
                break;
            case 2:
                sendJumpUrl = "exampleapp://player?clipId=0&plId=" + adBean.jumpid + "&videoId=0&barrage=1";
                break;
            case 5:
                sendJumpUrl = "exampleapp://vault?fstlvlId=" + adBean.jumpid;
                break;
            case 7:
                // A non-empty childId switches kind 7 from a channel page to a subject page keyed
                // by childId.
                if (TextUtils.isEmpty(adBean.childId)) {
                    sendJumpUrl = "exampleapp://channel?vclassId=" + adBean.jumpid;
                } else {
                    sendJumpUrl = "exampleapp://subjectpage?subjectId=" + adBean.childId;
                }
                break;
            case 11:
                sendJumpUrl = "exampleapp://player?clipId=0&plId=0&videoId=" + adBean.jumpid + "&barrage=1";
                break;
            case 12:
                sendJumpUrl = "exampleapp://player?clipId=" + adBean.jumpid + "&plId=0&videoId=" + adBean.childId + "&barrage=1";
                break;
            case 13:
                sendJumpUrl = "exampleapp://player?clipId=0&plId=" + adBean.jumpid + "&videoId=" + adBean.childId + "&barrage=1";
                break;
            case 16:
                sendJumpUrl = "exampleapp://subjectpage?subjectId=" + adBean.jumpid;
                break;
        }

        // With a default tag set, a source marker lm_<tag>_<appID>_<posID> is appended; for
        // example, tag t, appID 10 and posID 20 give &from=lm_t_10_20.
        if (!TextUtils.isEmpty(SdkConfigManager.getInstance().getDefaultTag())) {
            sendJumpUrl = sendJumpUrl + "&from=lm_" + SdkConfigManager.getInstance().getDefaultTag() + "_" + appID + "_" +  posID;
        }

        // 优先使用 mid 上报
        if (!TextUtils.isEmpty(adBean.getMid())) {
            // A non-empty mid adds dc=m_<mid> after everything else.
            sendJumpUrl = sendJumpUrl + "&dc=m_" + adBean.getMid();
        }
        return sendJumpUrl;
    }
}
