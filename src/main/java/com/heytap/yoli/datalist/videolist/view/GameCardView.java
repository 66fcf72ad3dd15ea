/*
 * Shows one game app as a card: `bind` reads the app info from the article's relation info, fills
 * in icon, name and a trimmed info line, and shows either a subscribe button or a download
 * progress button. Clicks on the card, download button or subscribe button open the market
 * half-screen detail page, run the download flow, or run subscription, and most of these report a
 * click statistic. `setGameCardLocation` supplies `sourceLocation` and `statPosition`; until it is
 * called, both stay null and are passed as null to the market, download and statistics calls.
 * Click handlers are attached only by a `bind` that passes its checks, so before then the card
 * does not react to taps.
 */
package com.heytap.yoli.datalist.videolist.view;

import com.heytap.yoli.datalist.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.ad.market.utils.MarketLauncherUtil;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.config.business.GamecardPolicyConfigManager;
import com.heytap.mid_kit.common.game.GameSubscribeProxy;
import com.heytap.mid_kit.common.game.GameSubscribeStatInfo;
import com.heytap.mid_kit.common.stat_impl.GameStatUtils;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.video.pb.pojo.common.AppInfoBeanKt;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.StViewScaleUtils;

import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;

import app.service.ServiceRouter;

import kotlin.Unit;

import app.AppContextHolder;

public class GameCardView extends RelativeLayout {
    private static final String TAG = "GameCardView";
    /**
     * Location codes accepted by `setGameCardLocation`; `LOCATION_DETAIL_PAGE` is also compared
     * with the `displayMode` passed to `bind`.
     */
    public static final int LOCATION_HORIZONTAL_FEED = 0;
    public static final int LOCATION_DETAIL_PAGE = 1;
    private View rootView;

    private DrawableView iconView;
    private TextView appNameView;
    private SingleLineAppInfoView appInfoView;
    private TextView subscribeView;
    private BrowserInstallProgressCustom downloadProgressView;
    private View divider;

    private Activity activity;
    private UnifiedVideoArticleEntity article;
    private AppInfoBean appInfo;
    /**
     * Only checked against `LOCATION_DETAIL_PAGE` when a download click builds its ad entity; any
     * other value gets the list-card label.
     */
    private int displayMode;
    private int position;
    /**
     * Set only by `setGameCardLocation`; `sourceLocation` goes to the download handler and
     * `statPosition` to the market jump and every click statistic.
     */
    private String sourceLocation;
    private String statPosition;
    private SourcePageInfo sourcePageInfo;
    /**
     * Read from the article's relation info in `bind` and forwarded to each click statistic and to
     * the subscribe stat info.
     */
    private String issuedReason;
    /**
     * Called after a subscription finishes and also after a cancellation finishes, so the name
     * covers both outcomes.
     */
    private ReserveSuccessListener reserveSuccessListener;

    public GameCardView(@NonNull Context context) {
        this(context, null);
    }

    public GameCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so every instance inflates its layout on
     * construction.
     */
    public GameCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * A fresh bean receives only the copied fields, so the bound `appInfo` stays unchanged and
     * every other field keeps the default of a new `AppInfoBean`.
     */
    private void showAppInfo(SingleLineAppInfoView singleLineAppInfoView, AppInfoBean appInfo) {
        // 大卡中无需展示评分、人数以及下载量
        AppInfoBean newAppInfo = new AppInfoBean();
        newAppInfo.setDeveloper(appInfo.getDeveloper());
        newAppInfo.setVersionName(appInfo.getVersionName());
        newAppInfo.setPkgPermiss(appInfo.getPkgPermiss());
        newAppInfo.setPrivacyJump(appInfo.getPrivacyJump());
        newAppInfo.setPermissionJump(appInfo.getPermissionJump());
        newAppInfo.setAppDescUrl(appInfo.getAppDescUrl());
        newAppInfo.setDesc(appInfo.getDesc());
        singleLineAppInfoView.show(newAppInfo);
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the XML root's `layout_` attributes are not applied;
        // `addView` below gives it this `RelativeLayout`'s default layout params.
        rootView = LayoutInflater.from(context).inflate(2131559936, null);

        subscribeView = rootView.findViewById(R.id.tv_subscribe);
        downloadProgressView = rootView.findViewById(R.id.download_progress_view);
        iconView = rootView.findViewById(R.id.iv_game_icon);
        appNameView = rootView.findViewById(R.id.tv_title);
        appInfoView = rootView.findViewById(R.id.single_line_appinfo_view);
        divider = rootView.findViewById(R.id.view_divider);

        StViewScaleUtils.attachScaleTouchListeners(downloadProgressView, subscribeView);
        addView(rootView);
    }

    /**
     * Throttled, then blocked with a toast when offline; with no package name nothing opens and
     * nothing is reported, while a non-null one opens the market half-screen detail and reports
     * the click as "detailPage".
     */
    private void onDetailClick(AppInfoBean appInfo) {
        if (ClickThrottle.isClickTooFast()) {
            return;
        }

        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), 2131886227,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (appInfo.getPkgName() != null) {
            MarketLauncherUtil.Companion.jumpMarketHalfScreenDetail(activity, appInfo.getPkgName(),
                    appInfo.getToken(), statPosition);
            GameStatUtils.INSTANCE.reportClick(
                    article.getFromId(),
                    article.getArticleId(),
                    null,
                    position,
                    appInfo,
                    "detailPage",
                    statPosition,
                    null,
                    null,
                    null,
                    null,
                    issuedReason);
        }
    }

    /**
     * Unlike the detail click, this path has no throttle or network guard before the download
     * handler runs. A package the download manager has no record of is treated as UNINITIALIZED.
     */
    private void onDownloadClick(AppInfoBean appInfo) {
        String pkgName = appInfo.getPkgName();
        if (pkgName == null) {
            return;
        }
        ApkDownInfo apkDownInfo = MarketDownloadManager.INSTANCE.queryState(pkgName);
        DownStatus status = DownStatus.UNINITIALIZED;
        if (apkDownInfo != null) {
            status = apkDownInfo.getStatus();
        }

        // The ad entity label follows `displayMode`: 1 (`LOCATION_DETAIL_PAGE`) gives
        // "game_detail_card", while 0 or any other value gives "game_list_card".
        DownloadUtil.Companion.handleClick(2,
                pkgName,
                status,
                downloadProgressView,
                GameSubscribeProxy.convertToAdEntity(appInfo, article.getFromId(),
                        displayMode == LOCATION_DETAIL_PAGE ?
                                "game_detail_card" : "game_list_card"),
                sourceLocation,
                null,
                null);

        // 下载按钮点击统计
        if (DownStatus.RUNNING != status && APIExtendKt.isNetworkConnected()) {
            // The button type is derived from the status read before `handleClick`, so it
            // describes the state the user tapped, not the one that follows.
            GameStatUtils.INSTANCE.reportClick(
                    article.getFromId(),
                    article.getArticleId(),
                    null,
                    position,
                    appInfo,
                    GameStatUtils.INSTANCE.getDownloadButtonType(status),
                    statPosition,
                    null,
                    null,
                    null,
                    null,
                    issuedReason);
        }
    }

    /**
     * Needs the activity saved by `bind` and a logged-in user according to the user privacy
     * service; otherwise the tap is dropped with a debug log.
     */
    private void onSubscribeClick(AppInfoBean appInfo) {
        if (activity == null) {
            return;
        }
        boolean isLogin = ServiceRouter.getService(IBaseUserPrivacyService.class).
                isLoginWithBaseUserStatement(activity, sourcePageInfo, false);
        if (!isLogin) {
            YoliLog.d("GameCardView", "Not Login");
            return;
        }
        GameSubscribeProxy.handleSubscribe(appInfo,
                new GameSubscribeStatInfo(
                        article.getFromId(),
                        article.getArticleId(),
                        null,
                        position,
                        statPosition,
                        issuedReason),
                subscribeView,
                0,
                new GameSubscribeProxy.OnSubscribeListener() {
                    // Nothing is done with the start callback's `Disposable`.
                    @Override
                    public void onSubscribeStart(Disposable d) {

                    }

                    @Override
                    public void onSubscribeDone(AppInfoBean appInfo, int status) {
                        if (reserveSuccessListener != null) {
                            reserveSuccessListener.onReserveSuccess();
                        }
                    }

                    @Override
                    public void onCancelSubscribeDone(AppInfoBean appInfo, int status) {
                        if (reserveSuccessListener != null) {
                            reserveSuccessListener.onReserveSuccess();
                        }
                    }
                });
    }

    /**
     * Changes the background, top margin and divider for the detail page. Nothing in this class
     * restores them, so switching back to the horizontal-feed location keeps the detail look.
     */
    private void adjustDetailLayout() {
        rootView.setBackgroundResource(2131099893);
        // The cast relies on `appInfoView` sitting inside a `RelativeLayout`, and the margin is
        // changed on the existing params object.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams)
                appInfoView.getLayoutParams();
        layoutParams.topMargin = DimenExtendsKt.getPx(2.0F);
        divider.setVisibility(GONE);
    }

    /**
     * Apps that need a subscription show only the subscribe button with its current status.
     * Otherwise the progress view is registered with the download manager, tied to the package,
     * and initialized from the current download state. The status callback passed to
     * `updateButtonText` ignores its argument.
     */
    private void bindAppInfo(AppInfoBean appInfo, int displayMode) {
        iconView.setImageUrl(appInfo.getIconUrl());
        appNameView.setText(appInfo.getAppName());

        if (GameSubscribeProxy.isNeedSubscribe(appInfo)) {
            subscribeView.setVisibility(VISIBLE);
            downloadProgressView.setVisibility(GONE);
            GameSubscribeProxy.updateSubscribeStatus(appInfo, subscribeView, 0);
        } else {
            subscribeView.setVisibility(GONE);
            downloadProgressView.setVisibility(VISIBLE);

            MarketDownloadManager marketDownloadManager = MarketDownloadManager.INSTANCE;
            marketDownloadManager.registerListener(downloadProgressView);
            downloadProgressView.setPkgName(appInfo.getPkgName());
            ApkDownInfo apkDownInfo = marketDownloadManager.queryState(appInfo.getPkgName());
            downloadProgressView.initStatus(apkDownInfo);
            DownloadUtil.Companion.updateButtonText(apkDownInfo,
                    downloadProgressView,
                    2,
                    true,
                    status -> Unit.INSTANCE);
        }
        showAppInfo(appInfoView, appInfo);
    }

    public void bind(Activity activity, UnifiedVideoArticleEntity article,
                     SourcePageInfo pageInfo, int position, int displayMode) {
        // Returning here leaves any earlier binding in place, including its click handlers and app
        // info.
        if (article.getRelationInfo0() == null || article.getRelationInfo0().getAppInfo() == null) {
            return;
        }
        AppInfoBean newAppInfo = article.getRelationInfo0().getAppInfo();
        // An incomplete download card is skipped unless the policy switch turns this check off.
        // Subscribe cards are never skipped by it. The skip happens before article, appInfo and
        // displayMode are set and before the click handlers are bound.
        if (!GameSubscribeProxy.isNeedSubscribe(newAppInfo)
                && AppInfoBeanKt.isAppInfoNotComplete(newAppInfo)
                && !GamecardPolicyConfigManager.INSTANCE.isShowPolicyOff()) {
            YoliLog.infoIf(false, TAG, "App removed due to incomplete information!");
            return;
        }
        this.article = article;
        appInfo = newAppInfo;
        issuedReason = article.getRelationInfo0().getIssuedReason();
        this.displayMode = displayMode;

        this.activity = activity;
        this.sourcePageInfo = pageInfo;
        this.position = position;

        // The handlers read the `appInfo` field when tapped, so a later successful `bind`
        // redirects them to the new app.
        rootView.setOnClickListener(this::onDetailViewClick);
        downloadProgressView.setOnClickListener(this::onDownloadViewClick);
        subscribeView.setOnClickListener(this::onSubscribeViewClick);

        bindAppInfo(appInfo, displayMode);
    }

    public void setOnReserveSuccessListener(ReserveSuccessListener listener) {
        reserveSuccessListener = listener;
    }

    /**
     * Any unknown location falls through to the horizontal-feed values. Only the detail location
     * changes the layout.
     */
    public void setGameCardLocation(int location) {
        switch (location) {
            case LOCATION_DETAIL_PAGE:
                adjustDetailLayout();
                sourceLocation = "detailPageCard";
                statPosition = "game_detail_card";
                break;
            case LOCATION_HORIZONTAL_FEED:
            default:
                sourceLocation = "horizontalFeed";
                statPosition = "game_list_card";
                break;
        }
    }

    public interface ReserveSuccessListener {
        void onReserveSuccess();
    }

    /**
     * Thin adapters so the click listeners can be method references that pass the current
     * `appInfo`.
     */
    private void onDownloadViewClick(View view) {
        onDownloadClick(appInfo);
    }

    private void onSubscribeViewClick(View view) {
        onSubscribeClick(appInfo);
    }

    private void onDetailViewClick(View view) {
        onDetailClick(appInfo);
    }
}
