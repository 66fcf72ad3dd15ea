/*
 * Shows a loaded feed ad full screen by trying up to three routes in turn. First the ad's own
 * showFullScreen is tried; then the view factory's showFullScreen; then, as a last resort, the
 * factory's full-screen Activity is launched. For that last route the ad and a shared
 * RecyclerAdHelper are first registered in FullScreenAdManager under the ad's uid. A failed
 * attempt is reported as a forced stat whose type names the stage that left an error.
 */
package com.ixtavio.ca.core.apiimpl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.FullScreenAdManager;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.RecyclerAdHelper;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;

public class FullScreenAdHelper {

    /**
     * Used to build the RecyclerAdHelper and to find ads by uid in showFullScreenByUid.
     */
    private final FeedAdNative feedAdNative;
    /**
     * May be null, in which case only the ad's own full-screen route is available.
     */
    private final AbsAdViewFactory adViewFactory;
    private final AdInteractionListener adInteractionListener;
    /**
     * Created on the first fallback to the factory Activity and reused for later ads shown by this
     * helper.
     */
    private RecyclerAdHelper recyclerAdHelper;

    public FullScreenAdHelper(@NonNull FeedAdNative feedAdNative, @Nullable AbsAdViewFactory viewFactory,
                              @NonNull AdInteractionListener adInteractionListener) {
        this.feedAdNative = feedAdNative;
        this.adViewFactory = viewFactory;
        this.adInteractionListener = adInteractionListener;
    }

    /**
     * Returns true when some route reports success. For the Activity route, that means the
     * Activity was started, not that it has appeared.
     */
    public boolean showFullScreen(Activity activity, UniqueAd uniqueAd) {
        LogTool.i("FullScreenAdHelperImpl", "show: activity = " + activity + ", uniqueAd = " + uniqueAd);
        // A null activity, or any ad that is not a FeedAdImpl (including null), is reported as
        // illegalArgument without trying any route.
        if(activity == null || !(uniqueAd instanceof FeedAdImpl)) {
            reportShowError(uniqueAd, "illegalArgument", "uniqueAd = " + uniqueAd);
            return false;
        }
        FeedAdImpl adImpl = (FeedAdImpl) uniqueAd;
        boolean result = false;
        // Both messages start empty, so the report can tell which stage captured an exception.
        String feedAdErr = "", viewFactoryErr = "";

        // Set before any route runs, so interaction callbacks reach this listener whichever route
        // ends up showing the ad.
        adImpl.setAdInteractionListener(adInteractionListener);
        try {
            // 调用feedAd的默认实现
            result = adImpl.showFullScreen(activity);
        } catch (Throwable t) {
            feedAdErr = FeedUtilities.getExceptionMessage(t);
        }

        try {
            // The factory routes run only when the ad's own attempt returned false or threw.
            if (!result) {
                // 调用feedAd失败后使用viewFactory
                if (adViewFactory != null) {
                    result = adViewFactory.showFullScreen(activity, adImpl);
                    if (!result) {
                        // 调用viewFactory再次失败后使用factory提供的全屏Activity
                        Class fullScreenActivity = adViewFactory.getFullScreenActivity();
                        // With no Activity class, result stays false, and viewFactoryErr stays
                        // empty unless an exception occurred.
                        if (fullScreenActivity != null) {
                            if (recyclerAdHelper == null) {
                                // Built once with fixed auto-play and auto-stop settings that
                                // apply to every ad later shown this way.
                                recyclerAdHelper = new RecyclerAdHelper(feedAdNative, adViewFactory, adInteractionListener,
                                        new AdConfigs.Builder().setAutoPlayType(1)
                                                .setAutoStopPlay(2)
                                                .build());
                            }
                            FullScreenAdManager adManager = FullScreenAdManager.getInstance();
                            String adUid = adImpl.getAdUid();
                            // The ad and the helper must be registered under the uid before
                            // startActivity, because the launched Activity receives only that uid
                            // in the ad_uid extra.
                            adManager.putFeedAd(adUid, adImpl);
                            adManager.putRecyclerAdHelper(adUid, recyclerAdHelper);
                            Intent intent = new Intent(activity, fullScreenActivity);
                            intent.putExtra("ad_uid", adUid);
                            activity.startActivity(intent);
                            result = true;
                        }
                    }
                } else {
                    viewFactoryErr = "AdViewFactory is null";
                }
            }
        } catch (Throwable t) {
            viewFactoryErr = FeedUtilities.getExceptionMessage(t);
        }
        if (!result) {
            // A message from the ad's own attempt takes precedence. If it threw and the factory
            // simply returned false, the type is feedAdShowFullScreen with that message. If only
            // the factory stage failed, the type is factoryShowFullScreen, and the message may be
            // empty when no exception occurred.
            String statType = !TextUtils.isEmpty(feedAdErr) ? "feedAdShowFullScreen" : "factoryShowFullScreen";
            String statMsg = !TextUtils.isEmpty(feedAdErr) ? feedAdErr : viewFactoryErr;
            reportShowError(uniqueAd, statType, statMsg);
        }
        return result;
    }

    /**
     * An empty or null uid, or a uid that findFeedAd does not resolve to a FeedAdImpl, ends in
     * showFullScreen's illegalArgument report and a false result.
     */
    public boolean showFullScreenByUid(Activity activity, String uid) {
        LogTool.i("FullScreenAdHelperImpl", "show: activity = " + activity + ", adUid = " + uid);
        UniqueAd uniqueAd = null;
        if (!TextUtils.isEmpty(uid)) {
            uniqueAd = feedAdNative.findFeedAd(uid);
        }
        return showFullScreen(activity, uniqueAd);
    }

    /**
     * Sends the stat with setReportForce(true). The native ad is attached only when the ad is a
     * FeedAd; otherwise null is passed.
     */
    private static void reportShowError(@Nullable UniqueAd uniqueAd, @Nullable String statType, @Nullable String message) {
        LogTool.i("FullScreenAdHelperImpl", "onShowError: type = " + statType + ", message = " + message + ", uniqueAd = " + uniqueAd);
        Stat.newStat(null, 131).putStatType(statType).putStatMsg(message)
                .setFeedNativeAd(uniqueAd instanceof FeedAd ? ((FeedAd) uniqueAd).getNativeAd() : null)
                .setReportForce(true)
                .fire();
    }
}
