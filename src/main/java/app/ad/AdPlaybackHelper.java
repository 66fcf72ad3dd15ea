/*
 * Requests pre-roll, pause, mid-roll and end-of-play ads through the SDK loaders and turns each
 * loader callback into onAdShow(true/false), onAdStart or onAdEnd on the caller's
 * FunAdLoadListener. All state is static and shared across calls: the pre-roll and pause
 * containers and views, plus a pre-roll loader and a pause loader that are built once and reused
 * until release() drops them, while mid-roll and end loaders are built fresh per call. Pause
 * results can be cancelled: hidePauseAd() raises pauseAdStopped, and a pause result arriving
 * afterwards is discarded once, which lowers the flag again. endAdLoading stops new end-ad
 * requests from the end loader's c() callback until its d(), g(), i() or b() callback clears it.
 * Pre-roll loading ignores ADConstant.IS_NEED_AD, while the other three return early when it is
 * false.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milavia.xm.ad.ADConstant;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.FunAdLoadListener;
import com.milavia.xm.ad.adloader.FSEndMediaAdLoader;
import com.milavia.xm.ad.adloader.FSMidMediaAdLoader;
import com.milavia.xm.ad.adloader.FSPauseMediaAdLoader;
import com.milavia.xm.ad.adloader.FSPreMediaAdLoader;
import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.adview.FSPauseMediaADView;
import com.milavia.xm.ad.adview.FSPreMediaView;
import com.milavia.xm.ad.fsadview.FSRewardVideoView;
import com.milavia.xm.ad.listener.FSEndMediaADListener;
import com.milavia.xm.ad.listener.FSMidMediaADListener;
import com.milavia.xm.ad.listener.FSPauseMediaADListener;
import com.milavia.xm.ad.listener.FSPreMediaADListener;
import com.obrilor.http.FSHttpParams;
import com.obrilor.video.entity.FSADClickParams;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;

import java.util.List;

public class AdPlaybackHelper {
    /**
     * Tag for every FSLogcat call here; it is public and not final, so reassigning it changes the
     * tag of all later log lines.
     */
    public static String logTag = "FUN_SDK_AD_DEBUG";
    /**
     * Container from the latest loadPreMediaAd call; the pre-roll view callback reads it only when
     * it fires, so a newer call made before then redirects the view to the newer container.
     */
    public static FrameLayout adContainer;
    public static FSPreMediaView preMediaView;
    /**
     * Raised by hidePauseAd; lowered at the start of each loadPauseAd and when a pause result is
     * discarded.
     */
    public static boolean pauseAdStopped;
    /**
     * True from the end loader's c() callback until its d(), g(), i() or b() callback; loadEndAd
     * sets nothing itself, so two calls made before c() fires both send requests.
     */
    public static boolean endAdLoading;
    /**
     * Last container passed to loadPauseAd; hidePauseAd and the pause b() callback clear whatever
     * it holds at that moment.
     */
    public static FrameLayout pauseContainer;
    public static FSPauseMediaADView pauseView;
    /**
     * Created on first use with that call's context and reused afterwards, so later context
     * arguments are ignored until release() nulls it.
     */
    public static FSPreMediaAdLoader preMediaLoader;

    public static FSPauseMediaAdLoader pauseLoader;


    /**
     * 加载片头广告
     *
     * @param activity   当前页面activity
     * @param context    context
     * @param container  片头广告展示容器，用于添加广告展示视图
     * @param ce_code    ce_code参数
     * @param adListener 广告状态监听器
     */
    public static void loadPreMediaAd(Activity activity, Context context, FrameLayout container,
                                      String ce_code, final FunAdLoadListener adListener) {
        FSLogcat.d(logTag, "[loadPreMediaAd]");
        // A null container reports failure and returns before any state changes, so adContainer
        // keeps its previous value.
        if (container == null) {
            FSLogcat.e(logTag, "[loadPreMediaAd] view_container can not be null");
            if (adListener != null) {
                adListener.onAdShow(false);
            }
            return;
        }
        // Stored statically because the view callback runs later and reads it through
        // getContainer() instead of this parameter.
        adContainer = container;
        FSHttpParams params = new FSHttpParams();
        params.put("ce_code", ce_code);
        if (preMediaLoader == null) {
            preMediaLoader = new FSPreMediaAdLoader(context);
        }
        // A null activity leaves any host activity set by an earlier call on the reused loader.
        if (activity != null) {
            preMediaLoader.setHostActivityContext(activity);
        }
        preMediaLoader.loadAD(ADConstant.PLAY_PRE_MEDIA_AD_ID, params, new FSPreMediaADListener() {

            @Override
            public void f(FSRewardVideoView video) {
                FSLogcat.d(logTag, "[loadPreMediaAd]onLoadSuccess");
                if (video != null) {
                    video.showAD();
                }
                if (adListener != null) {
                    adListener.onAdShow(true);
                }
            }

            @Override
            public void g(int idx, String failReason) {
                FSLogcat.e(logTag, "[loadPreMediaAd]onLoadFail code = " + idx + ",msg = " + failReason);
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
            }

            @Override
            public void i(List<FSThirdAd> thirdAdList) {
                FSLogcat.d(logTag, "[loadPreMediaAd]onCreateThirdAD");
                if (adListener != null) {
                    adListener.onAdShow(false);
                }

            }

            @Override
            public void e(FSPreMediaView mediaView) {
                FSLogcat.d(logTag, "[loadPreMediaAd]onLoadSuccess");
                // Stored statically first so release() can later call onFSViewDestroy on it.
                setPreMediaView(mediaView);
                if (getContainer() != null) {
                    getContainer().setVisibility(View.VISIBLE);
                    getContainer().removeAllViews();
                    // A view that still has a parent cannot be added to another ViewGroup (addView
                    // throws IllegalStateException), so it is detached first; this clears every
                    // child of the old parent, not only this view.
                    ViewGroup vGroup = (ViewGroup) getPreMediaView().getParent();
                    if (vGroup != null) {
                        vGroup.removeAllViews();
                    }
                    getContainer().addView(getPreMediaView());
                    getPreMediaView().showPreMediaView();//展示广告
                } else {
                    // This path returns without any call to adListener, so the caller gets neither
                    // true nor false.
                    FSLogcat.e(logTag, "[loadPauseAD] mAdContainer can not be null");
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShow(true);
                }
            }

            @Override
            public void d(FSInterstitialADView fsInterstitialADView) {
                // Shows the interstitial and reports it as shown.
                fsInterstitialADView.showAD();
                if (adListener != null) {
                    adListener.onAdShow(true);
                }
            }

            @Override
            public void a(FSADClickParams fsClickParams) {
                FSLogcat.d(logTag, "[loadPreMediaAd]onADClicked");
            }

            @Override
            public void b() {
                // Only forwards onAdEnd; the pre-roll view stays in adContainer until the caller
                // or release() removes it.
                FSLogcat.d(logTag, "[loadPreMediaAd]onADComplete");
                if (adListener != null) {
                    adListener.onAdEnd();
                }
            }

            @Override
            public void c() {
                FSLogcat.d(logTag, "[loadPreMediaAd]onLoadStart");
                if (adListener != null) {
                    adListener.onAdStart();
                }
            }

            @Override
            public void h() {

            }
        });
    }

    /**
     * 加载暂停广告
     *
     * @param context     context
     * @param container   展示容器，用于添加广告展示视图
     * @param episodeInfo 剧集信息，可为空
     * @param ad_id       广告位id
     * @param adListener  广告状态监听器
     */
    public static void loadPauseAd(Context context, FrameLayout container,
                                   FSMediaPlayInfo.EpisodeInfo episodeInfo, String ad_id, final FunAdLoadListener adListener) {
        FSLogcat.d(logTag, "[loadPauseAD]");
        // Lowered even when ads are disabled below, so a hide issued before this call cannot
        // cancel the new request.
        pauseAdStopped = false;
        // With ads disabled the method returns silently and the listener is never called.
        if (!ADConstant.IS_NEED_AD) {
            return;
        }
        pauseContainer = container;
        FSHttpParams params = new FSHttpParams();
        // A null episodeInfo sends the request with empty params.
        if (episodeInfo != null) {
            params.put("cm_code", episodeInfo.getCm_code());
            params.put("ce_code", episodeInfo.getCe_code());
        }
        if (pauseLoader == null) {
            pauseLoader = new FSPauseMediaAdLoader(context);
        }
        pauseLoader.loadAD(ad_id, params, new FSPauseMediaADListener() {

            @Override
            public void f(FSRewardVideoView video) {

            }

            @Override
            public void g(int idx, String failReason) {
                FSLogcat.e(logTag, "[loadPauseAD]onLoadFail code = " + idx + ",msg = " + failReason);
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
            }

            @Override
            public void i(List<FSThirdAd> thirdAdList) {
                FSLogcat.d(logTag, "[loadPauseAD]onCreateThirdAD");
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
            }

            @Override
            public void e(FSPauseMediaADView pauseView) {
                FSLogcat.d(logTag, "[loadPauseAD]onLoadSuccess");
                // 暂停广告已被隐藏时丢弃本次结果
                if (isPauseAdStopped()) {
                    setPauseAdStopped(false);
                    return;
                }
                // Uses the container passed to this call, not whatever the most recent
                // loadPauseAd stored in pauseContainer.
                if (container != null) {
                    setPauseView(pauseView);
                    container.setVisibility(View.VISIBLE);
                    // Clearing first keeps at most one pause ad view in the container across
                    // repeated loads.
                    container.removeAllViews();
                    container.addView(getPauseView());
                } else {
                    FSLogcat.e(logTag, "[loadPauseAD] view_container can not be null");
                    if (adListener != null) {
                        adListener.onAdShow(false);
                    }
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShow(true);
                }
            }

            @Override
            public void d(FSInterstitialADView fsInterstitialADView) {
                // Same one-shot discard as the view path; this also consumes the flag, so only one
                // of e() or d() can be swallowed by one hide.
                if (isPauseAdStopped()) {
                    setPauseAdStopped(false);
                    return;
                }
                FSLogcat.d(logTag, "[loadPauseAD]onLoadSuccess FSInterstitialADView");
                if (fsInterstitialADView != null) {
                    fsInterstitialADView.showAD();
                    if (adListener != null) {
                        adListener.onAdShow(true);
                    }
                } else {
                    if (adListener != null) {
                        adListener.onAdShow(false);
                    }
                }
            }

            @Override
            public void a(FSADClickParams fsClickParams) {
                FSLogcat.d(logTag, "[loadPauseAD]onADClicked");

            }

            @Override
            public void b() {
                FSLogcat.d(logTag, "[loadPauseAD]onADComplete");
                // Clears the static container, which may belong to a newer loadPauseAd call than
                // this one; when it is null, the stored pauseView reference is kept.
                if (getPauseContainer() != null) {
                    getPauseContainer().removeAllViews();
                    setPauseView(null);
                }
                if (adListener != null) {
                    adListener.onAdEnd();
                }
            }

            @Override
            public void c() {
                FSLogcat.d(logTag, "[loadPauseAD]onLoadStart");
                if (adListener != null) {
                    adListener.onAdStart();
                }
            }

            @Override
            public void h() {

            }
        });
    }

    /**
     * Requests an end-of-play ad, passing the episode's cm_code and ce_code when given; only
     * interstitial results are displayed.
     */
    public static void loadEndAd(Context context, String ad_id, FSMediaPlayInfo.EpisodeInfo episodeInfo, final FunAdLoadListener adListener) {
        FSLogcat.d(logTag, "[loadEndAD]");
        if (!ADConstant.IS_NEED_AD) {
            return;
        }
        // Skips the request while an earlier end ad is between its start and finish callbacks; no
        // listener call is made in that case.
        if (endAdLoading) {
            return;
        }
        FSHttpParams params = new FSHttpParams();
        if (episodeInfo != null) {
            params.put("cm_code", episodeInfo.getCm_code());
            params.put("ce_code", episodeInfo.getCe_code());
        }
        // A fresh loader per call; it is not cached in a field, so release() does not touch it.
        FSEndMediaAdLoader adLoader = new FSEndMediaAdLoader(context);
        adLoader.loadAD(ad_id, params, new FSEndMediaADListener() {

            @Override
            public void f(FSRewardVideoView video) {

            }

            @Override
            public void g(int idx, String failReason) {
                FSLogcat.e(logTag, "[loadEndAD]onLoadFail code = " + idx + ",msg = " + failReason);
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
                // Cleared on failure so the next loadEndAd is not blocked.
                setEndAdLoading(false);
            }

            @Override
            public void i(List<FSThirdAd> fsNativeThirdAdList) {
                FSLogcat.d(logTag, "[loadEndAD]onCreateThirdAD");
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
                setEndAdLoading(false);
            }

            @Override
            public void e(FSPreMediaView midMediaView) {
            }

            @Override
            public void d(FSInterstitialADView fsInterstitialADView) {
                FSLogcat.d(logTag, "[loadEndAD]onLoadSuccess");
                if (fsInterstitialADView != null) {
                    fsInterstitialADView.showAD();
                    if (adListener != null) {
                        adListener.onAdShow(true);
                    }
                } else {
                    if (adListener != null) {
                        adListener.onAdShow(false);
                    }
                }
                // Cleared after showing, whether or not a view was supplied.
                setEndAdLoading(false);
            }

            @Override
            public void a(FSADClickParams fsClickParams) {
                FSLogcat.d(logTag, "[loadEndAD]onADClicked");
            }

            @Override
            public void b() {
                FSLogcat.d(logTag, "[loadEndAD]onADComplete");
                setEndAdLoading(false);
                if (adListener != null) {
                    adListener.onAdEnd();
                }
            }

            @Override
            public void c() {
                FSLogcat.d(logTag, "[loadEndAD]onLoadStart");
                // Example: c() sets true, a loadEndAd call made now returns at once, and the next
                // d(), g(), i() or b() sets false again.
                setEndAdLoading(true);
                if (adListener != null) {
                    adListener.onAdStart();
                }
            }

            @Override
            public void h() {

            }
        });
    }

    /**
     * Requests a mid-roll ad with a fresh loader each call; there is no in-flight guard, so
     * overlapping calls each send a request.
     */
    public static void loadMiddleAd(Context context, String ad_id, FSMediaPlayInfo.EpisodeInfo episodeInfo, final FunAdLoadListener adListener) {
        FSLogcat.d(logTag, "[loadMiddleAD]");
        if (!ADConstant.IS_NEED_AD) {
            return;
        }
        FSHttpParams params = new FSHttpParams();
        if (episodeInfo != null) {
            params.put("cm_code", episodeInfo.getCm_code());
            params.put("ce_code", episodeInfo.getCe_code());
        }
        FSMidMediaAdLoader adLoader = new FSMidMediaAdLoader(context);
        adLoader.loadAD(ad_id, params, new FSMidMediaADListener() {

            @Override
            public void f(FSRewardVideoView video) {
                // Only logged; the listener gets no onAdShow for this result.
                FSLogcat.d(logTag, "[loadMiddleAD]onADLoadSuccess FSRewardVideoView");
            }

            @Override
            public void g(int idx, String failReason) {
                FSLogcat.e(logTag, "[loadMiddleAD]onLoadFail code = " + idx + ",msg = " + failReason);
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
            }

            @Override
            public void i(List<FSThirdAd> fsNativeThirdAdList) {
                FSLogcat.d(logTag, "[loadMiddleAD]onCreateThirdAD");
                if (adListener != null) {
                    adListener.onAdShow(false);
                }
            }

            @Override
            public void e(FSPreMediaView midMediaView) {
                // Only logged as well; the view is not added anywhere.
                FSLogcat.d(logTag, "[loadMiddleAD]onADLoadSuccess FSPreMediaView");
            }

            @Override
            public void d(FSInterstitialADView fsInterstitialADView) {
                FSLogcat.d(logTag, "[loadMiddleAD]onLoadSuccess");
                if (fsInterstitialADView != null) {
                    fsInterstitialADView.showAD();
                    if (adListener != null) {
                        adListener.onAdShow(true);
                    }
                } else {
                    if (adListener != null) {
                        adListener.onAdShow(false);
                    }
                }
            }

            @Override
            public void a(FSADClickParams fsClickParams) {
                FSLogcat.d(logTag, "[loadMiddleAD]onADClicked");
            }

            @Override
            public void b() {
                FSLogcat.d(logTag, "[loadMiddleAD]onADComplete");
                if (adListener != null) {
                    adListener.onAdEnd();
                }
            }

            @Override
            public void c() {
                FSLogcat.d(logTag, "[loadMiddleAD]onLoadStart");
                if (adListener != null) {
                    adListener.onAdStart();
                }
            }

            @Override
            public void h() {

            }
        });
    }

    /**
     * Also raises the flag when no pause load is in flight, so it stays raised until the next
     * loadPauseAd; pauseView keeps its reference.
     */
    public static void hidePauseAd() {
        setPauseAdStopped(true);
        if (pauseContainer != null) {
            pauseContainer.removeAllViews();
        }
    }

    /**
     * Destroys the pre-roll view and drops both cached loaders, so the next load creates new ones.
     * The pause container and pause view references are dropped; the stopped flag is left as it is.
     */
    public static void release() {
        // The try wraps only the view destroy and loader nulling; the container and view fields
        // are cleared after it even if onFSViewDestroy throws.
        try {
            if (preMediaView != null) {
                preMediaView.onFSViewDestroy();
                preMediaView = null;
            }
            preMediaLoader = null;
            pauseLoader = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        adContainer = null;
        pauseContainer = null;
        pauseView = null;
    }

    /**
     * Like the other setters here, returns the value just stored.
     */
    public static FSPauseMediaADView setPauseView(FSPauseMediaADView pauseView) {
        AdPlaybackHelper.pauseView = pauseView;
        return AdPlaybackHelper.pauseView;
    }

    public static FSPreMediaView setPreMediaView(FSPreMediaView preMediaView) {
        AdPlaybackHelper.preMediaView = preMediaView;
        return AdPlaybackHelper.preMediaView;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static boolean setPauseAdStopped(boolean pauseAdStopped) {
        AdPlaybackHelper.pauseAdStopped = pauseAdStopped;
        return AdPlaybackHelper.pauseAdStopped;
    }

    public static boolean isPauseAdStopped() {
        return pauseAdStopped;
    }

    public static boolean setEndAdLoading(boolean endAdLoading) {
        AdPlaybackHelper.endAdLoading = endAdLoading;
        return AdPlaybackHelper.endAdLoading;
    }

    public static FSPauseMediaADView getPauseView() {
        return pauseView;
    }

    public static FrameLayout getPauseContainer() {
        return pauseContainer;
    }

    public static FSPreMediaView getPreMediaView() {
        return preMediaView;
    }

    /**
     * getContainer and getAdContainer both return adContainer, and getPreMediaView and
     * getPreMediaAdView both return preMediaView.
     */
    public static FrameLayout getContainer() {
        return adContainer;
    }

    public static FrameLayout getAdContainer() {
        return adContainer;
    }

    public static FSPreMediaView getPreMediaAdView() {
        return preMediaView;
    }
}
