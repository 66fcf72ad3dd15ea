/*
 * Wraps one ad view factory and the ads of one FeedAdNative for a list adapter, and can chain to
 * an earlier helper so that ads from several sources share one list. Lookups, view type queries,
 * view creation and binding first check whether the chained helper owns the ad or view type, and
 * forward to it if so; otherwise this helper's factory handles the call. View type numbers are
 * laid out so that this factory's range starts where the chained helper's range ends. Creation and
 * bind failures are logged and reported, then turned into an empty view or a bind error callback
 * rather than thrown.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.play.EmptyNativeAdView;
import com.ixtavio.ca.core.play.NativeAdViewTemplate;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

/**
 * 单个类型广告以及和其他广告平台广告混排的封装
 */
public class RecyclerAdHelperImpl {
    private final FeedAdNativeImpl feedAdNative;
    private final AbsAdViewFactory adViewFactory;

    /**
     * Earlier helper in the chain; it is null for the first helper, which then owns the chain's
     * starting view type.
     */
    @Nullable
    private final RecyclerAdHelperImpl concatHelper;
    private final AdInteractionListener listener;

    /**
     * 构造函数
     */
    public RecyclerAdHelperImpl(@NonNull FeedAdNative feedAdNative,
                           @NonNull AbsAdViewFactory adViewFactory, @NonNull AdInteractionListener listener,
                           @NonNull AdConfigs adConfigs) {
        // Starts a standalone chain at view type 20200.
        this(feedAdNative, adViewFactory, 20200, listener, adConfigs, null);
    }

    /**
     * Searches this helper's ads first, then recursively down the chain; returns null if no helper
     * knows the uid.
     */
    private FeedAd findFeedAd(String adUid) {
        FeedAd feedAd = feedAdNative.findFeedAd(adUid);
        if (feedAd == null && concatHelper != null) {
            feedAd = concatHelper.findFeedAd(adUid);
        }
        return feedAd;
    }

    public int getViewTypeCount() {
        // Sums the view type counts over the whole chain; the constructor uses this with
        // getViewTypeStartIndex to place the next helper's range.
        int count = adViewFactory.getItemViewTypeCount();
        if (concatHelper != null) {
            count += concatHelper.getViewTypeCount();
        }
        return count;
    }

    public int getViewTypeStartIndex() {
        // The start index of the whole chain is the start index of its first helper.
        if (concatHelper != null) {
            return concatHelper.getViewTypeStartIndex();
        }
        return adViewFactory.getItemViewTypeStartIndex();
    }

    /**
     * 获取视频控制器
     */
    @Nullable
    public VideoController getVideoController(String adUid) {
        FeedAd feedAd = findFeedAd(adUid);
        return feedAd != null ? feedAd.getVideoController() : null;
    }

    /**
     * 构造函数
     */
    public RecyclerAdHelperImpl(@NonNull FeedAdNative feedAdNative,
                           @NonNull AbsAdViewFactory adViewFactory, int viewTypeStartIndex,
                           @NonNull AdInteractionListener listener, @NonNull AdConfigs adConfigs,
                           @Nullable RecyclerAdHelperImpl concatHelper) {
        this.feedAdNative = (FeedAdNativeImpl) feedAdNative;
        this.adViewFactory = adViewFactory;
        this.concatHelper = concatHelper;
        this.listener = listener;
        // With a chained helper the given start index is ignored. For example, a chain that starts
        // at 20200 with 3 view types makes this factory start at 20203, so the two ranges do not
        // overlap.
        adViewFactory.setup(feedAdNative, listener, adConfigs, concatHelper != null ?
                concatHelper.getViewTypeStartIndex() + concatHelper.getViewTypeCount() :
                viewTypeStartIndex);
    }

    public boolean containsViewType(int viewType) {
        return adViewFactory.containsItemViewType(viewType) ||
                (concatHelper != null && concatHelper.containsViewType(viewType));
    }

    private boolean containsAd(FeedAd feedAd) {
        return feedAd != null && hasFeedAd(feedAd.getAdUid());
    }

    /**
     * 是否存在广告
     */
    public boolean hasFeedAd(String adUid) {
        return findFeedAd(adUid) != null;
    }

    /**
     * 获取广告对应的视图类型
     */
    public int getItemViewTypeByUid(String adUid) {
        return getItemViewType(findFeedAd(adUid));
    }

    /**
     * 获取广告对应的视图类型
     */
    public int getItemViewType(FeedAd feedAd) {
        // Ads owned by the chained helper get their view type there, so the exposure hook below
        // runs only in the helper that owns the ad.
        if (concatHelper != null && concatHelper.containsAd(feedAd)) {
            return concatHelper.getItemViewType(feedAd);
        }

        // 取viewType前先触发曝光
        if (feedAd != null) {
            // Records the view type query on the ad's exposure stat before the factory picks the
            // type; a null ad skips this step but still goes to the factory.
            feedAd.getNativeAd().getMutableInfo()
                    .getExposeStat().onGetItemViewType();
        }
        return adViewFactory.getItemViewType(feedAd);
    }

    /**
     * 根据ViewType创建对应的广告视图
     */
    @NonNull
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int viewType) {
        // View types in the chained helper's range are created there.
        if (concatHelper != null && concatHelper.containsViewType(viewType)) {
            return concatHelper.createHolderView(parent, viewType);
        }
        TemplateNativeAdView adView = null;
        Context context = parent.getContext();
        try {
            adView = adViewFactory.createHolderView(parent, viewType, null);
        } catch (Throwable e) {
            reportError("createHolderView: ", e);
            String errMsg = FeedUtilities.getExceptionMessage(e);
            FeedUtilities.showDevExceptionToast("createHolderView error:" + errMsg);
            // Reports the failure as a forced stat that carries the exception message.
            Stat.newStat(context, 4).putStatMsg(errMsg).setReportForce(true).fire();
        }
        // Never returns null: a null or failed factory result becomes an EmptyNativeAdView, which
        // binding later rejects with error code 3.
        if (adView == null) {
            adView = new EmptyNativeAdView(context);
        }
        logInfo("createHolderView: viewType = " + viewType + ", adView = " + adView);
        return adView;
    }

    @NonNull
    public TemplateNativeAdView obtainHolderView(@NonNull ViewGroup parent,
                                                 int viewType, @Nullable View convertView) {
        // Reuses the convert view only if it is already a template ad view; its view type is not
        // checked again.
        if (!(convertView instanceof TemplateNativeAdView)) {
            return createHolderView(parent, viewType);
        }
        return (TemplateNativeAdView) convertView;
    }

    /**
     * 将广告内容渲染到广告视图上
     */
    public void bindHolderViewByUid(View view, String adUid) {
        logInfo("bindHolderView: view = " + view + ", adUid = " + adUid);
        // An unknown uid yields a null ad, which the bind then rejects with error code 3 and a
        // null uid.
        bindHolderView(view, findFeedAd(adUid));
    }

    /**
     * 将广告内容渲染到广告视图上
     */
    public void bindHolderView(View view, FeedAd feedAd) {
        String adUid = feedAd != null ? feedAd.getAdUid() : null;
        doBindHolderView(view, feedAd, adUid);
    }

    private void doBindHolderView(View view, FeedAd feedAd, @Nullable String adUid) {
        logInfo("bindHolderView: view = " + view + ", feedAd = " + feedAd);
        String errMsg = null;
        int errCode;
        // Code 3 covers a view that is not a usable template view and an ad that is null or not a
        // FeedAdImpl.
        if (!(view instanceof TemplateNativeAdView) || view instanceof EmptyNativeAdView
                || !(feedAd instanceof FeedAdImpl)) {
            errMsg = "bindHolderView: illegal view = " + view + ", feedAd = " + feedAd;
            logWarn("FeedWarn " + errMsg);
            errCode = 3;
        } else {
            try {
                // Ads owned by the chained helper are bound there, and that helper reports its own
                // errors, so this helper returns without calling the error handler.
                if (concatHelper != null && concatHelper.containsAd(feedAd)) {
                    concatHelper.bindHolderView(view, feedAd);
                    return;
                }
                boolean success = adViewFactory.bindHolderView(view, feedAd);
                if (success) {
                    // 绑定成功后触发曝光
                    feedAd.getNativeAd().getMutableInfo().getExposeStat().onBindHolderView();
                    // Tracks a successful render for the ad and returns without going through the
                    // error path.
                    OBusTrackUtils.trackRenderEvent("ad_render", 0,
                            "success", new OBusTrackUtils.OBusFieldBuilder(), feedAd.getNativeAd());
                    return;
                }
                errMsg = "bindHolderView fail";
            } catch (Throwable e) {
                reportError("FeedWarn bindHolderView: ", e);
                errMsg = FeedUtilities.getExceptionMessage(e);
            }
            // Code 5 means the factory returned false or threw; errMsg holds either the fixed text
            // or the exception message.
            errCode = 5;
        }

        // Every failure in this helper ends here, with the listener, the error code and the
        // message.
        NativeAdViewTemplate.onBindHolderError(view, feedAd, adUid, listener, errCode, errMsg);
    }

    private void reportError(String prefix, Throwable e) {
        LogTool.w("RecyclerAdHelperImpl", describe(prefix), e);
    }

    /**
     * Adds the native source, the chained helper and this helper to every log message, so that
     * helpers in one chain can be told apart.
     */
    private String describe(String msg) {
        return msg + ", mFeedAdNative = " + feedAdNative
                + ", mConcatRecyclerAdHelper = " + concatHelper + ", RecyclerAdHelper = " + this;
    }

    private void logInfo(String msg) {
        LogTool.i("RecyclerAdHelperImpl", describe(msg));
    }

    private void logWarn(String msg) {
        LogTool.w("RecyclerAdHelperImpl", describe(msg));
    }
}
