/*
 * Shows an end-of-video ad card with icon, source name, title, install button or download progress
 * button, and a countdown; when the countdown runs out the card hides itself and calls
 * CompleteListener.onComplete. Construction inflates the layout, wires clicks and, for a
 * BaseActivity host, observes its lifecycle. bind fills the views from an ad entity. show marks
 * play stage 3 and starts countdownTask on the main thread, which reposts itself every second.
 * While the host is not resumed, a tick saves the remaining count into the entity and stops;
 * onResume restarts it. bind must come before show or setVisibility, since they read adEntity.
 */
package com.heytap.yoli.ttad.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.ad.constants.AdClickType;
import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.mid_kit.common.view.AppInfoTextViewWrapper;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.AdUtils;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;

import app.norrelia.AdStatHelper;
import app.feed.entity.FeedEntityUtilKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class VideoAdvertCompleteView extends ConstraintLayout implements DefaultLifecycleObserver {
    private static final String TAG = "VideoAdvertCompleteView";

    /**
     * 总倒计时
     */
    private static final int TOTAL_COUNTDOWN = 5;


    private View contentView;
    private View replayView;
    private DrawableView imageView;
    private TextView titleView;
    private TextView appNameView;
    private BrowserInstallProgressCustom installButton;
    private BrowserInstallProgressCustom downloadView;
    private TextView countdownView;
    private AppInfoTextViewWrapper appInfoView;

    private UnifiedMixAdEntity adEntity;
    private CompleteListener completeListener;
    private String countdownSuffix;

    private boolean hideInstall;
    /**
     * 强制显示图片
     */
    private boolean forceImageVisible;

    /**
     * 当前倒计时
     */
    private int countdown = TOTAL_COUNTDOWN;

    private String adPosId;
    /**
     * Position and feed type are only forwarded to AdStatHelper when the download button is
     * clicked.
     */
    private int positionIndex = 0;
    private String feedType = "horizontalFeed";

    public VideoAdvertCompleteView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * 倒计时
     */
    private final Runnable countdownTask = () -> {
        // Returning without reposting ends the loop, so hiding the view stops the countdown.
        if (countdownView == null || getVisibility() != VISIBLE) {
            return;
        }
        // Only BaseActivity hosts get this pause; the count is stored in the entity so bind can
        // restore it after a rebind.
        if ((getContext() instanceof BaseActivity) && (((BaseActivity) getContext()).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)) {
            adEntity.setCountdownTime(countdown);
            return;
        }
        if (countdownView.getVisibility() != VISIBLE) {
            countdownView.setVisibility(VISIBLE);
        }
        countdownView.setText(countdown + countdownSuffix);
        // With TOTAL_COUNTDOWN 5 the text goes 5,4,3,2,1,0, then the next tick shows -1 and hides
        // the card. That is seven ticks, the first 10 ms after show, so the card hides about six
        // seconds after show.
        if (countdown < 0) {
            setVisibility(GONE);
            resetCountdown();
            if (completeListener != null) {
                completeListener.onComplete();
            }
        } else {
            countdown--;
            postCountdown(1000L);
        }
    };


    private void reportClick() {
        // Ads without a package name produce no click statistics; otherwise the click position id
        // is stored on the entity before reporting.
        if (TextUtils.isEmpty(adEntity.getMixAd().getPkg())) {
            return;
        }
        adEntity.setAdClickPosId(adPosId);
        AdStatHelper.handleAdClick(downloadView, adEntity, positionIndex, feedType);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoAdvertCompleteView, defStyle, 0);
        // initViews recycles the TypedArray.
        initViews(context, a);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        replayView.setOnClickListener(this::onReplayClick);
        installButton.setOnClickListener(this::onInstallClick);
        appNameView.setOnClickListener(this::onTitleClick);
        titleView.setOnClickListener(this::onSubTitleClick);
        contentView.setOnClickListener(this::onImageClick);
        downloadView.setOnClickListener(this::onDownloadViewClick);
        // Adds press-scale feedback to both buttons; the lint suppression covers the touch
        // listeners this installs.
        StViewScaleUtils.attachScaleTouchListeners(installButton, downloadView);
    }


    private void initViews(Context context, TypedArray a) {
        int layoutId;
        try {
            // The layout can be replaced through android:layout, so any replacement must contain
            // these view ids, though sourceNameView may be absent.
            layoutId = a.getResourceId(R.styleable.VideoAdvertCompleteView_android_layout, R.layout.view_video_advert_complete);
            forceImageVisible = a.getBoolean(R.styleable.VideoAdvertCompleteView_forceImageVisible, false);
        } finally {
            a.recycle();
        }
        setBackgroundResource(R.drawable.bg_video_advert_complete_view);
        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // contentView is this view itself and its click handler covers the whole card.
        contentView = LayoutInflater.from(context).inflate(layoutId, this);
        replayView = findViewById(R.id.iv_replay);
        installButton = findViewById(R.id.bt_install);
        appNameView = findViewById(R.id.tv_appName);
        titleView = findViewById(R.id.tv_adv_title);
        imageView = findViewById(R.id.iv_adv_icon);
        downloadView = findViewById(R.id.install_progress_button);
        countdownView = findViewById(R.id.tv_ad_countdown);
        appInfoView = findViewById(R.id.sourceNameView);

        countdownSuffix = ResourceUtils.Companion.getString(R.string.ad_countdown);
        initListener();
        // Only a BaseActivity context is observed automatically; other hosts must call
        // setLifecycleOwner for pause, resume and destroy handling.
        if (context instanceof BaseActivity) {
            ((BaseActivity) getContext()).getLifecycle().addObserver(this);
        }
    }

    private void updateInstallButton() {
        // App ads show downloadView instead, so the install button is visible only for non-app ads
        // when hideInstall is false.
        if (AdUtils.isInstantAppAd(adEntity)) {
            installButton.setText(ResourceUtils.Companion.getString(R.string.install_instant));
        } else {
            installButton.setText(ResourceUtils.Companion.getString(R.string.install));
        }
        if (hideInstall) {
            installButton.setVisibility(GONE);
        } else {
            if (AdUtils.isAppAd(adEntity)) {
                installButton.setVisibility(GONE);
            } else {
                installButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 更新下载按钮
     */
    private void updateDownloadView() {
        // Each bind re-reads the download state for the package and registers the button with
        // MarketDownloadManager for updates.
        if (AdUtils.isAppAd(adEntity)) {
            downloadView.setVisibility(VISIBLE);
            downloadView.setPkgName(adEntity.getMixAd().getPkg());
            bindDownloadStatus(downloadView, adEntity.getMixAd().getPkg(), true);
            MarketDownloadManager.INSTANCE.registerListener(downloadView);
        } else {
            downloadView.setVisibility(GONE);
        }
    }

    /**
     * 重播
     *
     * @param view 目标
     */
    private void onReplayClick(View view) {
        if (completeListener != null) {
            completeListener.replay();
        }
    }

    /**
     * 点击安装
     *
     * @param view 目标
     */

    private void onInstallClick(View view) {
        if (completeListener != null) {
            completeListener.onInstallClick();
        }
    }

    /**
     * 点击标题
     *
     * @param view 目标
     */

    private void onTitleClick(View view) {
        if (completeListener != null) {
            completeListener.onAdClick(AdClickType.AD_TITLE);
        }
    }

    /**
     * 点击子标题
     *
     * @param view 目标
     */

    private void onSubTitleClick(View view) {
        if (completeListener != null) {
            completeListener.onAdClick(AdClickType.AD_TITLE);
        }
    }

    /**
     * 点击内容
     *
     * @param view 目标
     */

    private void onImageClick(View view) {
        if (completeListener != null) {
            completeListener.onAdClick(AdClickType.AD_IMAGE);
        }
    }

    /**
     * 延迟执行倒计时
     */
    private void postCountdown(long delayTime) {
        // Removing before posting keeps at most one pending tick, so show and onResume posting
        // together cannot double the countdown speed.
        AppExecutors.removeOnMainThread(countdownTask);
        AppExecutors.runOnMainThread(countdownTask, delayTime);
    }

    /**
     * contentView is this card itself; every view maps to AD_IMAGE except the install button.
     */
    public Map<View, AdClickType> getClickViews() {
        Map<View, AdClickType> views = new HashMap<>();
        views.put(contentView, AdClickType.AD_IMAGE);
        views.put(appNameView, AdClickType.AD_IMAGE);
        views.put(imageView, AdClickType.AD_IMAGE);
        views.put(titleView, AdClickType.AD_IMAGE);
        views.put(installButton, AdClickType.AD_VIDEO_CLICK_PLAYEND_DETAIL);
        return views;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // The countdown value and play stage are kept, so a later show continues from the current
        // count.
        setVisibility(GONE);
        AppExecutors.removeMainRunnable(countdownTask);
    }

    public void bind(UnifiedMixAdEntity entity, String adPosId, int positionIndex, String feedType, boolean hideInstall) {
        this.adEntity = entity;
        this.hideInstall = hideInstall;
        this.adPosId = adPosId;
        this.positionIndex = positionIndex;
        this.feedType = feedType;
        // Stage 3 is set by show and cleared by resetCountdown, so a rebind during a running
        // countdown restores the remaining seconds instead of restarting at 5.
        if (entity.getPlayStage() == 3) {
            countdown = adEntity.getCountdownTime();
        } else {
            countdown = VideoAdvertCompleteView.TOTAL_COUNTDOWN;
        }
        imageView.setPlaceholderImage(R.drawable.unified_default_gray_card);
        imageView.setImageUrl(FeedEntityUtilKt.getAvatarOrLogoUrl(entity));
        // With forceImageVisible the icon is always shown, falling back to the gray card when
        // there is no URL; otherwise it is hidden when the URL is empty.
        if (forceImageVisible) {
            imageView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(FeedEntityUtilKt.getAvatarOrLogoUrl(entity))) {
                imageView.setImageResource(R.drawable.unified_default_gray_card);
            }
        } else {
            if (!TextUtils.isEmpty(FeedEntityUtilKt.getAvatarOrLogoUrl(entity))) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
        }

        if (appInfoView != null) {
            UnifiedMixAdEntity adEntity = this.adEntity;
            // The type string is fixed here and does not follow the feedType passed to bind.
            appInfoView.withFeedsContentEntity(adEntity, "horizontalLandscapeFeed")
                    .show();

        }
        appNameView.setText(FeedEntityUtilKt.getSourceName(entity));
        if (TextUtils.isEmpty(entity.getTitle())) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(entity.getTitle());
        }
        updateInstallButton();
        updateDownloadView();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        completeListener = null;
        AppExecutors.removeOnMainThread(countdownTask);
        ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(VideoAdvertCompleteView.this);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (adEntity == null) {
            return;
        }
        // Restarts only a countdown that show started and resetCountdown has not cleared; the
        // count left in the field is kept.
        if (adEntity.getPlayStage() == 3) {
            postCountdown(1000L);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Becoming visible re-shows the icon whenever a URL exists, overriding a GONE set earlier.
        if (visibility == VISIBLE && !TextUtils.isEmpty(FeedEntityUtilKt.getAvatarOrLogoUrl(adEntity))) {
            imageView.setVisibility(VISIBLE);
        }
        super.setVisibility(visibility);
    }

    /**
     * 显示
     */
    public void show() {
        setVisibility(VISIBLE);
        adEntity.setPlayStage(3);

        // The short 10 ms delay makes the first number appear almost immediately.
        postCountdown(10L);
    }


    /**
     * 重置倒计时
     */
    public void resetCountdown() {
        countdown = TOTAL_COUNTDOWN;
        adEntity.setCountdownTime(countdown);
        // Stage 0 stops onResume and bind from resuming this countdown.
        adEntity.setPlayStage(0);
        AppExecutors.removeMainRunnable(countdownTask);
    }

    public void bindDownloadStatus(BrowserInstallProgressCustom mInstallProgressButton, String pkgName, boolean isApp) {
        // No download record switches the button straight to highlight mode; otherwise it starts
        // from the stored state, and the button text is then set from the same info.
        ApkDownInfo downInfo = MarketDownloadManager.INSTANCE.queryState(pkgName);
        if (downInfo == null) {
            mInstallProgressButton.switchHighLightModeDirectly();
        } else {
            mInstallProgressButton.initStatus(downInfo);
        }
        DownloadUtil.Companion.updateButtonText(downInfo, mInstallProgressButton, mInstallProgressButton.getTextStyle(),
                true, (downStatus) -> onDownloadStatusChanged(downStatus));
    }

    public VideoAdvertCompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public VideoAdvertCompleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Skips init and uses the caller's TypedArray, which initViews recycles, so the caller must
     * not use it afterwards.
     */
    public VideoAdvertCompleteView(Context context, TypedArray a) {
        super(context, null);
        initViews(context, a);
    }

    /**
     * 点击下载按钮
     *
     * @param view 目标
     */

    private void onDownloadViewClick(View view) {
        reportClick();
    }

    /**
     * No-op Kotlin callback; it only satisfies the Unit-returning function type.
     */
    private static Unit onDownloadStatusChanged(DownStatus status) {
        return Unit.INSTANCE;
    }

    public BrowserInstallProgressCustom getDownloadView() {
        return downloadView;
    }

    @Override
    public boolean isShown() {
        // Checks only attachment to a parent and this view's own visibility, not the visibility of
        // its ancestors.
        return getParent() != null && getVisibility() == VISIBLE;
    }

    public void setCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    public interface CompleteListener {

        /**
         * 倒计时结束
         */
        default void onComplete() {

        }

        /**
         * 重播视频
         */
        default void replay() {

        }

        /**
         * 点击“点击安装”按钮
         */
        default void onInstallClick() {

        }

        /**
         * 点击广告
         *
         * @param type 点击的内容
         */
        default void onAdClick(AdClickType type) {

        }
    }
}
