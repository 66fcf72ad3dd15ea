/*
 * Drives a draggable floating award indicator: a Lottie ring that fills while a video plays and
 * credits the user each time it completes a circle. Player events arrive through LiveDataBus
 * channels and are turned into view-model progress calls. The ring animation runs in short bursts,
 * and its progress is mirrored back into the view model. When the animation ends, finishCircle
 * asks the view model for credits, plays a "+credits" fireworks animation and updates the
 * pending-credits badge and bubble tips. Host lifecycle callbacks attach and detach the observers,
 * and tryShowAsync makes sure the award config is loaded before the indicator is shown.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.Visibility;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.R;
import com.heytap.mid_kit.common.network.repo.AwardsRepo;
import com.heytap.mid_kit.common.stat_impl.AwardsStatUtils;
import com.heytap.mid_kit.common.taskcenter.awards.bean.ProgressBean;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskCenterConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.view.Bubbton;
import com.heytap.mid_kit.common.view.DragFloatingActionLayout;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.FastCallConfig;
import com.heytap.yoli.component.utils.FastCallUtil;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.component.utils.SystemBarUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;
import app.lifecycle.LifecycleScopeProvider;
import app.service.ServiceRouter;
import app.stat.StatisticsPageTracker;
import awards.config.AwardsConfigManager;

import com.uber.autodispose.AutoDispose;

import java.lang.ref.WeakReference;

@SuppressWarnings({"PMD", "unused"})
public abstract class AwardsIndicatorPresenter implements OnCircleFinishListener, DefaultLifecycleObserver {
    public static final int UNSPECIFIED = -1;
    public static final String TAG = "AwardsIndicatorPresenter";
    /**
     * 积分到账时的飞算
     */
    private static final String DOCUMENT_TEXT = "+14";
    // Always true, so the debug log in playFireworks and every infoIf call guarded by this flag
    // always run.
    private static final boolean FEEDBACK = true;
    // Upper bound for mCount. The counter wraps to 0 on reaching 3600, so it cycles through
    // 1..3599 and then 0 before it is passed to shouldPrintLog.
    private static final int MAX_COUNT = 3600;
    // Used twice. It is the window of fastCallConfig. It is also the end-of-video tolerance: for a
    // 30000 ms video, any progress at or above 28000 ms is latched into mProgress and counts as
    // finished.
    private static final int DELTA_TIME_MILLIS = 2000;
    // Compared with playTime, which is incremented once per counted progress event while the
    // indicator is showing. On exactly the sixth such event a registered user gets the
    // login-success tip.
    private static final int SHOW_LOGIN_TIPS_SECONDS = 6;
    /**
     * Container Layout for Playing Entry
     */
    public FrameLayout mAwards;
    // The view passed to the constructor, cast to DragFloatingActionLayout. Every other view here
    // is looked up inside it, so it must contain the awards, indicator, fireworks, kite, kite_hor
    // and iv_award_floatlayer ids.
    public DragFloatingActionLayout mDraggableLayout;
    // Applied as the layout's bottom padding and also subtracted from the drag limit computed in
    // refreshFloatingViewLocation.
    public int mPaddingBottom = 0;
    public LottieAnimationView mProgressView;
    public LifecycleOwner lifecycleOwner;
    private AwardsViewModel mViewModel;
    // Keeps addObserver and removeObservers from registering twice or removing when nothing was
    // registered. It only changes when the countdown is enabled.
    private boolean isAddObservers = false;
    // Set true once tryShow makes an attached layout visible, and false when the layout is missing
    // or the view model forbids showing. The ring only advances and playTime only counts while
    // this is true.
    private boolean mIsShowing;
    // External switch set through setVisible. When false, tryShow forces the layout INVISIBLE and
    // returns without touching mIsShowing.
    private boolean mIsVisible = true;
    // While true, the layout is hidden through setShow(false) and indicator clicks are ignored.
    private boolean mIsFullScreen;
    /**
     * 标记是否是当天第一次启动
     */
    private boolean isFirstCircleOfDay;
    // Second Lottie view that plays the "+credits" animation. playFireworks and endFireworks swap
    // it with mProgressView.
    private LottieAnimationView mFireworks;
    private Context mContext;
    // Replaces the DOCUMENT_TEXT text layer of the fireworks animation with the actual credit
    // amount.
    private TextDelegate mTextDelegate;
    private OnCircleClickListener onCircleClickListener;
    private SourcePageInfo mSourcePageInfo;
    // Passed to FastCallUtil.isThrottled in tryShow. When that reports throttling, the page-change
    // check and onShow are skipped.
    private FastCallConfig fastCallConfig = new FastCallConfig(-1, DELTA_TIME_MILLIS);
    // Player time latched once playback reaches within DELTA_TIME_MILLIS of the end. While it is
    // above zero, every further progress event is ignored, so a replay cannot fill the ring again.
    // onStartChanged resets it to 0.
    private long mProgress;
    // Progress-event counter that wraps at MAX_COUNT. Its only use is to decide through the view
    // model whether a given event should be logged.
    private long mCount;
    /**
     * onstart听当前播放，onpause/stop代表不在当前播放（后台/切换/全屏）onresume代表准备播放（回到前台）
     */
    private boolean isResumed;
    /**
     * 是否正在进行积分到帐动画
     */
    private boolean isDoingCreditsAnimation;
    // Created lazily by addDisposable. dispose() disposes it and nulls it, so a later
    // addDisposable starts a fresh container.
    private CompositeDisposable compositeDisposable;

    // Counted progress events while the indicator is showing. On start it is restored from the
    // view model if it is zero. On pause it is saved only while it is 6 or less.
    private int playTime;

    // Current bubble tip. While its referent is alive, tipAwards shows nothing new.
    // AwardsTip.dispose clears and nulls it.
    private WeakReference<AwardsTip> awardsTipRef;
    // String form of the view model, set on the first getViewModel call and used only to tag log
    // lines.
    private String modelRef;
    // Pending-credits badge, toggled by showTvAwardsToBeReceive.
    private ImageView mReceiveCreditsImageView;

    // Lifecycle callbacks are registered only when the view's context is a LifecycleOwner.
    // getViewModel and the click path also cast the context to FragmentActivity or Activity, so
    // the host is expected to be a FragmentActivity.
    public AwardsIndicatorPresenter(View parent) {
        mContext = parent.getContext();
        if (mContext instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) mContext;
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }

        setContentView(parent);
    }

    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    /**
     * Getter method for mSourcePageInfo
     *
     * @return return mSourcePageInfo
     */
    public SourcePageInfo getPage() {
        // Falls back to a fresh default page descriptor on every call until setSourcePageInfo
        // supplies one.
        if (mSourcePageInfo == null) {
            return new SourcePageInfo("video", -1, "2001", -1, -1);
        }
        return mSourcePageInfo;
    }

    /**
     * Setter method for source page
     *
     * @param pInfo Source page
     */
    public void setSourcePageInfo(SourcePageInfo pInfo) {
        mSourcePageInfo = pInfo;
    }

    // Forwards drag bounds to the layout. refreshFloatingViewLocation passes -1 for x, and passes
    // -1 for y when the screen height is unknown.
    public void setArguments(int x, int y, int xDistance, int flags) {
        mDraggableLayout.setArguments(x, y, xDistance, flags);
    }

    public void setFinalGravity(int gravity) {
        mDraggableLayout.setFinalGravity(gravity);
    }

    public void setRecordTrackId(int recordTrackId) {
        mDraggableLayout.setRecordTrackId(recordTrackId);
    }

    public void setKiteGravity(int gravity) {
        FrameLayout kiteLayout = mDraggableLayout.findViewById(R.id.kite);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) kiteLayout.getLayoutParams();
        layoutParams.gravity = gravity;
        kiteLayout.setLayoutParams(layoutParams);
    }

    // Besides placing the tip container, this gravity decides which edge the bubble slides from,
    // because AwardsTip.applyCurrentSlideEdge reads it.
    public void setKiteHorGravity(int gravity) {
        FrameLayout kiteHor = mDraggableLayout.findViewById(R.id.kite_hor);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) kiteHor.getLayoutParams();
        layoutParams.gravity = gravity;
        kiteHor.setLayoutParams(layoutParams);
    }

    // Re-runs the show logic without resetting the ring, so hiding or showing takes effect at
    // once.
    public void setVisible(boolean mIsVisible) {
        this.mIsVisible = mIsVisible;
        tryShowAsync(false);
    }

    public void setFloatingViewPadding(Activity activity, int paddingBottom) {
        mPaddingBottom = paddingBottom;
        refreshFloatingViewLocation(activity);
    }

    @SuppressLint("RtlHardcoded")
    public void setContentView(View view) {
        mDraggableLayout = (DragFloatingActionLayout) view;
        mAwards = mDraggableLayout.findViewById(R.id.awards);
        mProgressView = mDraggableLayout.findViewById(R.id.indicator);
        mFireworks = mDraggableLayout.findViewById(R.id.fireworks);
        mReceiveCreditsImageView = mDraggableLayout.findViewById(R.id.iv_award_floatlayer);
        mTextDelegate = new TextDelegate(mFireworks);
        mFireworks.setTextDelegate(mTextDelegate);
        mFireworks.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return Typeface.DEFAULT_BOLD;
            }
        });

        mProgressView.setOnClickListener(mIndicatorClickListener);
        addObserver();

        observeAwardConfig();
    }

    public void setFullScreenMode(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        if (null != mDraggableLayout) {
            if (mIsFullScreen) {
                YoliLog.debug(TAG, " setFullScreenMode invisible");
                mDraggableLayout.setShow(false);
            } else {
                mDraggableLayout.setShow(true);
                YoliLog.debug(TAG, " setFullScreenMode visible");
            }
        }
    }

    // Limits vertical dragging to the screen height minus the bottom padding and a 12 dp margin.
    // For example, with a 2400 px screen, 200 px padding and getPx(12) giving 36, maxY is 2164.
    // With a 96 px status bar, the limit below the status bar becomes 2068. When the screen height
    // is reported as 0, both limits stay -1.
    public void refreshFloatingViewLocation(Activity activity) {
        mDraggableLayout.setPadding(0, 0, 0, mPaddingBottom);
        int statusBarHeight = SystemBarUtils.getStatusBarHeight(mContext);
        int lastX = -1;
        int maxY;
        int screenHeight = DimenExtendsKt.getPx(activity.getResources().getConfiguration().screenHeightDp);
        if (screenHeight == 0) {
            maxY = -1;
        } else {
            maxY = screenHeight - mPaddingBottom - DimenExtendsKt.getPx(12);
        }
        int maxYBelowStatusBar = maxY;
        if (maxY != -1) {
            maxYBelowStatusBar -= statusBarHeight;
        }
        setArguments(lastX, maxY, maxYBelowStatusBar, 0);
        mDraggableLayout.invalidate();
    }

    // Unlike setVisible, this also redraws the ring from the view model's stored progress once the
    // config is ready.
    public void refresh() {
        YoliLog.info(TAG, "refresh,modelRef:%s", modelRef);
        tryShowAsync(true);
    }

    // All four lifecycle overrides forward to the no-argument methods below. onViewVisible and
    // onViewInvisible reuse the same paths when the host drives visibility itself.
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        onPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        onStop();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        onResume();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        onDestroy();
    }

    // Teardown order: stop lifecycle callbacks, cancel the pending one-second pause frame, detach
    // the ring's animator listeners, dispose any showing tip, run the subclass destroy hook, and
    // finally dispose the Rx subscriptions.
    public void onDestroy() {
        YoliLog.debug(TAG, "onDestroy");
        if (null != lifecycleOwner) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        Choreographer.getInstance().removeFrameCallback(animationTask);
        mProgressView.removeAllUpdateListeners();
        mProgressView.removeAllAnimatorListeners();

        if (null != awardsTipRef && null != awardsTipRef.get()) {
            awardsTipRef.get().dispose();
        }
        destroy();
        dispose();
    }

    // With isResumed false, the progress and start observers ignore events even if they are still
    // attached.
    public void onPause() {
        isResumed = false;
        removeObservers();
    }

    // Re-arms event handling and checks on a background thread whether the pending-credits bubble
    // should appear.
    public void onResume() {
        isResumed = true;
        showAwardsToBeReceiveBubbleTips();
        addObserver();
    }

    // Called for each player start. Clearing the end-of-video latch lets the new video count
    // toward the ring.
    public void onStartChanged(Object event) {
        mProgress = 0;
        showAwardsToBeReceiveBubbleTips();
    }

    public void onStop() {
        YoliLog.debug(TAG, "onStop bubble animator end...");
        stop();
    }

    // Hook for subclasses, run by onDestroy before subscriptions are disposed.
    public void destroy() {

    }

    // Hook for subclasses, run from onStop.
    public void stop() {

    }

    // If the award config has not been loaded, it is fetched from the server before tryShow runs.
    // Otherwise a ready value is used. Either way tryShow runs on the main thread, and the emitted
    // value itself is not used. The subscription is tracked so onDestroy can dispose it.
    private void tryShowAsync(final boolean refreshProgress) {
        Single<Boolean> asyncInitialize;
        //先保证Config已加载
        if (!AwardsConfigManager.instance.isLoaded()) {
            asyncInitialize = new AwardsRepo().updateServerConfig();
        } else {
            asyncInitialize = Single.just(true).observeOn(AndroidSchedulers.mainThread());
        }

        addDisposable(asyncInitialize
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    tryShow();
                    if (refreshProgress) {
                        updateProgress(getViewModel());
                    }
                }));

    }

    // Works through a chain of guards: no view model, no layout, hidden by setVisible, or
    // forbidden by the view model each stop the show. The first two cases also clear mIsShowing,
    // and the last two force the layout INVISIBLE. A layout that passes is made visible, the ring
    // takes the stored progress, the badge is checked, observers are re-attached and onShow may be
    // reported.
    public void tryShow() {
        AwardsViewModel viewModel = getViewModel();
        if (viewModel == null) {
            YoliLog.info(TAG, "tryShow,viewModel is null,modelRef:%s", modelRef);
            return;
        }
        if (mDraggableLayout == null) {
            mIsShowing = false;
            YoliLog.debug(TAG, "tryShow,mDraggableLayout is null");
            return;
        }
        if (!mIsVisible) {
            if (mDraggableLayout.getVisibility() != View.INVISIBLE) {
                mDraggableLayout.setVisibility(View.INVISIBLE);
            }
            YoliLog.info(TAG, "tryShow,isVisible,false,modelRef:%s", modelRef);
            return;
        }
        if (viewModel.canNotShow()) {
            mIsShowing = false;
            if (mDraggableLayout.getVisibility() != View.INVISIBLE) {
                mDraggableLayout.setVisibility(View.INVISIBLE);
            }
            YoliLog.info(TAG, "tryShow,canNotShow,modelRef:%s", modelRef);
            return;
        }
        // Taken when the indicator has not been marked as showing, or when something else hid the
        // layout. Otherwise only the badge and observers are refreshed.
        if (!mIsShowing || mDraggableLayout.getVisibility() != View.VISIBLE) {
            if (mDraggableLayout.getParent() != null) {
                mIsShowing = true;
                // The visibility change is posted to the main looper, so it can land after the
                // progress below has already been applied.
                Handler handler = new Handler(Looper.getMainLooper());
                if (mDraggableLayout.getVisibility() != View.VISIBLE) {
                    handler.post(() -> mDraggableLayout.setVisibility(View.VISIBLE));
                }
                mProgressView.setProgress(viewModel.getProgress());
                //refresh UI
                isFirstCircleOfDay = viewModel.isFullShortVideoTimes();
                if (!isFirstCircleOfDay) {
                    showTvIfHaveAwardsToBeReceive();
                }
                if (AppExecutors.isMainThread()) {
                    doObserverOperations();
                } else {
                    AppExecutors.runOnMainThread(this::doObserverOperations);
                }
                YoliLog.info(TAG, "tryShow,setVisible,modelRef:%s", modelRef);
                if (!FastCallUtil.isThrottled(fastCallConfig)) {
                    // The page id is stored before onShow runs, so repeated tryShow calls on the
                    // same page do not report again. A transparent layout (alpha 0) never reports.
                    if (isPageChanged() && mDraggableLayout.getAlpha() > 0) {
                        getViewModel().setLastPageId(StatisticsPageTracker.INSTANCE.getLastPageId());
                        onShow();
                    }
                }
            } else {
                YoliLog.info(TAG, "tryShow,mDraggableLayout has no parent,modelRef:%s", modelRef);
            }
        } else {
            isFirstCircleOfDay = viewModel.isFullShortVideoTimes();
            if (!isFirstCircleOfDay) {
                showTvIfHaveAwardsToBeReceive();
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                removeObservers();
                addObserver();
            });
            YoliLog.info(TAG, "tryShow,is visible,modelRef:%s", modelRef);
            if (!FastCallUtil.isThrottled(fastCallConfig)) {
                if (isPageChanged() && mDraggableLayout.getAlpha() > 0) {
                    getViewModel().setLastPageId(StatisticsPageTracker.INSTANCE.getLastPageId());
                    onShow();
                }
            }
        }
    }

    public void onShow() {
        YoliLog.info(TAG, "onShow");
    }

    public void onViewVisible() {
        onResume();
    }

    public void onViewInvisible() {
        onPause();
    }


    // Runs only while showing. It sets the ring to 0 first and then to the stored value, so the
    // ring is redrawn from the start up to that value.
    private void updateProgress(AwardsViewModel viewModel) {
        if (mIsShowing && viewModel != null) {
            float progress = viewModel.getProgress();
            mProgressView.setProgress(0);
            mProgressView.setProgress(progress);
        }
    }


    // Looked up once from the hosting FragmentActivity and cached. modelRef is captured for
    // logging at the same time.
    public AwardsViewModel getViewModel() {
        if (mViewModel == null) {
            mViewModel = HeytapViewModelProviders.of((FragmentActivity) mContext).get(AwardsViewModel.class);
            modelRef = mViewModel.toString();
        }

        return mViewModel;
    }

    // The container is created on demand, because dispose() nulls it.
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void clearDisposable() {
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    // One-shot observer: it removes itself on its first delivery, which can be a value the
    // LiveData already holds, and then calls refresh. Later config changes do not refresh through
    // this path.
    public void observeAwardConfig() {
        AwardsViewModel viewModel = getViewModel();
        if (null == viewModel) {
            return;
        }
        MutableLiveData<AwardActivityConfig> awardsConfigLiveData = viewModel.getAwardsConfigLiveData();
        Observer<AwardActivityConfig> awardActivityConfigObserver = new Observer<AwardActivityConfig>() {
            @Override
            public void onChanged(AwardActivityConfig awardActivityConfig) {
                awardsConfigLiveData.removeObserver(this);
                refresh();
            }
        };
        awardsConfigLiveData.observe(lifecycleOwner, awardActivityConfigObserver);
    }

    // Clicks are dropped when they come too fast or in full-screen mode. Otherwise the task center
    // is opened and a click statistic is fired.
    private final View.OnClickListener mIndicatorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ClickThrottle.isClickTooFast()) {
                return;
            }
            if (mIsFullScreen) {
                return;
            }
            jumpToAwardHtmlActivity();
            AwardsStatUtils.fire(mContext,getPage(),"20180131");
        }
    };

    // Does nothing unless the login and privacy check passes. With a task-center config present,
    // an ad-task config is refetched, a non-empty URL is opened, and the listener gets the URL.
    // Without it, the config is requested again, a failure toast is shown and the listener gets
    // null.
    private void jumpToAwardHtmlActivity() {
        if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement((FragmentActivity) mContext, getPage(), false)) {
            return;
        }

        AwardsViewModel viewModel = getViewModel();
        AwardActivityConfig awardActivityConfig = viewModel.getAwardActivityConfig();

        if (null != awardActivityConfig && null != awardActivityConfig.getTaskCenterConfig()) {
            if (awardActivityConfig.hasAdTask()) {
                viewModel.getAwardsConfig(true, true, true);
            }


            String url = awardActivityConfig.getTaskCenterConfig().getUrl();
            YoliLog.debug(TAG, "taskCenter url:" + url);
            //点击积分到账按钮，跳转页面
            if (!TextUtils.isEmpty(url)) {
                ServiceRouter.getService(IAwardService.class).openAwardHtml((Activity) mContext, url, true, true, "floatingEntry", false);
            }
            if (onCircleClickListener != null) {
                onCircleClickListener.onCircleClick(url);
            }

        } else {
            viewModel.getAwardsConfig(true, true, null != awardActivityConfig && awardActivityConfig.hasAdTask());
            ToastEx.makeText(mContext, R.string.awards_fail_tip).show();
            if (onCircleClickListener != null) {
                onCircleClickListener.onCircleClick(null);
            }
        }
    }

    /**
     * 圈内播放结束
     *
     * @param credits 奖励积分
     * @param toCount 是否已登录
     */
    @Override
    public void onCircleFinish(int credits, boolean toCount) {
        // Fireworks play only when toCount is true. finishCircle passes the login state here.
        if (toCount) {
            playFireworks(credits);
        }
    }

    /**
     * 播放积分到账的飞奖动画
     *
     * @param credits 奖励积分
     */
    private void playFireworks(int credits) {
        mTextDelegate.setText(DOCUMENT_TEXT, "+" + credits);
        mProgressView.setVisibility(View.INVISIBLE);
        mFireworks.setVisibility(View.VISIBLE);
        mFireworks.playAnimation();
        mFireworks.postDelayed(() -> {
            endFireworks();
        }, mFireworks.getDuration() + 20);
        isDoingCreditsAnimation = true;
        if (FEEDBACK) {
            YoliLog.debug(TAG, "playFireworks:" + credits);
        }
    }

    /**
     * 飞奖结束，恢复进度视图
     */
    private void endFireworks() {
        mFireworks.cancelAnimation();
        mFireworks.setProgress(0);
        mFireworks.setVisibility(View.INVISIBLE);
        mProgressView.setProgress(0);
        mProgressView.setVisibility(View.VISIBLE);
        isDoingCreditsAnimation = false;
        YoliLog.debug(TAG, "endFireworks");
    }

    // addObserver returns early while observers are registered, so removing first is what forces a
    // fresh registration.
    private void doObserverOperations() {
        removeObservers();
        addObserver();
    }

    // Does nothing when the countdown is disabled or observers are already attached. Otherwise it
    // hooks the ring's animator listeners and subscribes the four player and award channels with
    // lifecycleOwner, then records that registration happened.
    private void addObserver() {

        if (!AwardsConfigManager.instance.isCountdownEnabled()) {
            return;
        }

        if (isAddObservers) {
            YoliLog.debug(TAG, "addObserver: invalid call");
            return;
        }

        if (mProgressView != null) {
            mProgressView.addAnimatorUpdateListener(mAnimatorUpdateListener);
            mProgressView.addAnimatorListener(mAnimatorListenerAdapter);
        }
        LiveDataBus.get()
                .with("event_player_update_progress", ProgressBean.class)
                .observe(lifecycleOwner, updateProgressObserver);
        LiveDataBus.get()
                .with("event_player_start")
                .observe(lifecycleOwner, startObserver);
        LiveDataBus.get()
                .with("event_player_pause")
                .observe(lifecycleOwner, pauseObserver);
        LiveDataBus.get()
                .with("event_update_awards_to_be_receive")
                .observe(lifecycleOwner, awardsToBeReceiveObserver);
        isAddObservers = true;
    }

    // LiveData.removeObservers(owner) drops every observer bound to lifecycleOwner on these four
    // channels, not just the ones added here.
    private void removeObservers() {

        if (!AwardsConfigManager.instance.isCountdownEnabled()) {
            return;
        }

        if (!isAddObservers) {
            YoliLog.debug(TAG, "removeObservers: invalid call");
            return;
        }

        if (mProgressView != null) {
            mProgressView.removeUpdateListener(mAnimatorUpdateListener);
            mProgressView.removeAnimatorListener(mAnimatorListenerAdapter);
        }
        LiveDataBus.get()
                .with("event_player_update_progress", ProgressBean.class)
                .removeObservers(lifecycleOwner);
        LiveDataBus.get()
                .with("event_player_start")
                .removeObservers(lifecycleOwner);
        LiveDataBus.get()
                .with("event_player_pause")
                .removeObservers(lifecycleOwner);
        LiveDataBus.get()
                .with("event_update_awards_to_be_receive")
                .removeObservers(lifecycleOwner);
        isAddObservers = false;
    }

    // Copies the ring's current progress into the view model on every animation frame, so tryShow
    // and updateProgress can restore it later.
    private final ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            AwardsViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.setProgress(mProgressView.getProgress());
            }
        }
    };

    // Both end-callback overloads do the same thing. A circle is finished only while the ring is
    // attached to a window.
    private final AnimatorListenerAdapter mAnimatorListenerAdapter = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            YoliLog.infoIf(FEEDBACK, TAG, "onAnimationEnd,modelRef:%s", modelRef);
            if (mProgressView.isAttachedToWindow()) {
                finishCircle();
            }

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            YoliLog.infoIf(FEEDBACK, TAG, "onAnimationEnd,modelRef:%s", modelRef);
            if (mProgressView.isAttachedToWindow()) {
                finishCircle();
            }
        }
    };


    /**
     * 在当天第一次启动、并且未到账的基础上，才执行tips
     */
    private void finishCircle() {
        IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
        boolean isLogin = loginService.isRegistered();
        // 只要在未登录情况下结束一圈（无论第一圈还是非第一圈），就显示
        if (!isLogin) {
            tipAwards(false);
        }
        int credits = getViewModel().addCircle(0, isLogin);
        if (credits > 0) {
            onCircleFinish(credits, isLogin);
        }

        isFirstCircleOfDay = false;
        showTvAwardsToBeReceive(isLogin);
    }

    // Handles one player progress tick. Ticks are ignored while paused or after the end-of-video
    // latch is set. Valid ticks go to the view model. While showing, playTime is counted and the
    // ring is advanced for about one second when the view model says so.
    private final Observer<ProgressBean> updateProgressObserver = new Observer<ProgressBean>() {
        @Override
        public void onChanged(@Nullable ProgressBean progressBean) {
            if (isResumed && null != progressBean) {
                AwardsViewModel viewModel = getViewModel();
                mCount++;
                if (mCount >= MAX_COUNT) {
                    mCount = 0;
                }
                boolean printLog = shouldPrintLog();

                long progressTime = progressBean.getProgress();
                long videoLength = progressBean.getVideoLength();
                if (mProgress > 0) {
                    if (printLog) {
                        YoliLog.info(TAG, "replay,progress:%s,mProgress:%s,modelRef:%s", progressTime, mProgress, modelRef);
                    }
                    return;
                } else if (progressTime >= videoLength - DELTA_TIME_MILLIS) {
                    mProgress = progressTime;
                }
                // -9223372036854775807 marks an unset player time
                boolean validProgress = progressTime != -9223372036854775807L && progressTime != 0;
                if (!isDoingCreditsAnimation && validProgress) {
                    //进度更新，通知viewModel
                    boolean isRegistered = ServiceRouter.getService(IUniformLoginService.class).isRegistered();
                    boolean progressNotify = viewModel.onProgressNotify(progressTime, 0, isRegistered, printLog);
                    if (printLog) {
                        YoliLog.info(TAG, "updateProgressObserver,onChanged,isShowing:%s,progressNotify:%s,modelRef:%s",
                                mIsShowing, progressNotify, modelRef);
                    }

                    if (mIsShowing) {
                        playTime++;
                        if (playTime == SHOW_LOGIN_TIPS_SECONDS) {
                            if (isRegistered) {
                                // 当前总时长 >= 6s
                                tipAwards(true);
                            }
                        }
                    }

                    if (mIsShowing && progressNotify) {
                        // Ring speed is 5 divided by the circle length in seconds. A 30-second
                        // circle gives a speed of about 0.167.
                        mProgressView.setSpeed(5f / viewModel.getCircleTotalSecond());
                        doProgress();
                    } else {
                        if (printLog) {
                            YoliLog.info(TAG, "updateProgressObserver,onChanged,showing:%b,progressNotify:%b,modelRef:%s",
                                    mIsShowing, progressNotify, modelRef);
                        }
                    }
                } else {
                    if (printLog) {
                        YoliLog.info(TAG, "updateProgressObserver,onChanged,isDoingCreditsAnimation:%b,validProgress:%b,modelRef:%s",
                                isDoingCreditsAnimation, validProgress, modelRef);
                    }
                }
            } else {
                YoliLog.info(TAG, "isResumed:%b,modelRef:%s", isResumed, modelRef);
            }
        }
    };

    // On each player start, a zero playTime is restored from the view model. The indicator is then
    // re-shown without a ring reset, and the end-of-video latch is cleared.
    private final Observer<Object> startObserver = new Observer<Object>() {
        @Override
        public void onChanged(@Nullable Object aLong) {

            if (!isResumed) {
                YoliLog.infoIf(FEEDBACK, TAG, "startObserver onChanged,not resume,modelRef:%s", modelRef);
                return;
            }
            AwardsViewModel viewModel = getViewModel();

            // 恢复已保存的播放时长
            if (playTime == 0) {
                playTime = viewModel.getPlayTime();
            }

            tryShowAsync(false);
            onStartChanged(aLong);
        }
    };

    // Once playTime passes 6, the saved value is left as it was, so the six-event tip threshold is
    // not stored again.
    private final Observer<Object> pauseObserver = new Observer<Object>() {
        @Override
        public void onChanged(@Nullable Object aLong) {
            //如果超过6s的情况下 就不再保存时间
            if (playTime <= 6) {
                getViewModel().savePlayTime(playTime);
            }
        }
    };

    // An unregistered user always has the badge hidden, on the main thread. A registered user gets
    // a background check, unless the first-circle flag is still set.
    private final Observer<Object> awardsToBeReceiveObserver = aLong -> {
        IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
        boolean isLogin = loginService.isRegistered();
        if (!isLogin) {
            if (!AppExecutors.isMainThread()) {
                AppExecutors.runOnMainThread(() -> showTvAwardsToBeReceive(false));
            } else {
                showTvAwardsToBeReceive(false);
            }
            return;
        }

        if (!isFirstCircleOfDay) {
            showTvIfHaveAwardsToBeReceive();
        }
    };

    // The view model is queried on the disk IO scheduler and the badge is updated on the main
    // thread. The subscription joins compositeDisposable.
    private void showTvIfHaveAwardsToBeReceive() {
        if (!AwardsConfigManager.instance.isCountdownEnabled()) {
            return;
        }
        Single<Boolean> resultSingle = Single.create((SingleEmitter<Boolean> emitter) -> {
            boolean result = getViewModel().haveCreditsToReceive();
            emitter.onSuccess(result);
        });

        Disposable disposable = resultSingle.subscribeOn(AppExecutors.DISK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
                .doOnSuccess(this::showTvAwardsToBeReceive).subscribe();
        addDisposable(disposable);
    }

    /**
     * 显示待到账积分的操作需要移主线程处理
     */
    private void showTvAwardsToBeReceive(boolean isHasCredits) {
        if (isHasCredits) {
            if(mReceiveCreditsImageView.getVisibility() == View.VISIBLE){
                YoliLog.debug(TAG,"showTvAwardsToBeReceive had show");
                return;
            }
            mReceiveCreditsImageView.setVisibility(View.VISIBLE);
            getViewModel().setAwardsTobeReceiveTime(ServerTimeChecker.getInstance().getServerMillis());
            AwardsStatUtils.fire(mContext, getPage(), "20180138");
        } else {
            if(mReceiveCreditsImageView.getVisibility() != View.INVISIBLE) {
                mReceiveCreditsImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 满足条件下显示积分弹框气泡
     */
    private void showAwardsToBeReceiveBubbleTips() {
        if (!ServiceRouter.getService(IUniformLoginService.class).isRegistered() || null == mDraggableLayout || null == mContext) {
            return;
        }

        if (!AwardsConfigManager.instance.isCountdownEnabled()) {
            return;
        }

        final AwardsViewModel viewModel = getViewModel();
        Single.fromCallable(() -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return false;
            }

            return viewModel.shouldShowAwardsToBeReceiveBubbleTips();
        })
                .subscribeOn(AppExecutors.DISK_IO())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe((b) -> {
                    // true 符合显示规则
                    if (b) {
                        AwardsTip tip = new AwardsTip(mDraggableLayout, this.mContext.getResources().getText(R.string.awards_receive_credits_toast), "20180137");
                        tip.show();
                        awardsTipRef = new WeakReference<>(tip);
                        viewModel.setHaveShowAwardsToBeReceiveBubbleTips();
                    }
                });
    }

    /**
     * 每天第一次尝试显示气泡
     */
    public void tipAwards(boolean isLogin) {
        if (awardsTipRef != null && awardsTipRef.get() != null) {
            return;
        }
        if (mDraggableLayout == null || !mDraggableLayout.isAttachedToWindow()) {
            return;
        }
        if (mProgressView.getVisibility() != View.VISIBLE) {
            return;
        }
        AwardsViewModel viewModel = getViewModel();
        if (!viewModel.isFirstShowLoginOfDay(false)) {
            return;
        }
        CharSequence tipText;
        String statId;
        if (isLogin) {
            tipText = mContext.getResources().getText(R.string.awards_login_success);
            String floatTips = getFloatTips(viewModel);
            if (!TextUtils.isEmpty(floatTips)) {
                tipText = floatTips;
            }
            statId = "20180136";
        } else {
            tipText = mContext.getResources().getText(R.string.awards_tip);
            statId = "20180132";
        }
        AwardsTip tip = new AwardsTip(mDraggableLayout, tipText, statId);
        tip.show();
        awardsTipRef = new WeakReference<>(tip);
    }

    // Returns an empty string when there is no config, no task-center section, or float tips are
    // switched off, so the caller keeps its default text.
    private String getFloatTips(AwardsViewModel viewModel) {
        AwardActivityConfig awardActivityConfig = viewModel.getAwardActivityConfig();
        if (awardActivityConfig != null) {
            TaskCenterConfig taskCenterConfig = awardActivityConfig.getTaskCenterConfig();
            if (taskCenterConfig != null && taskCenterConfig.isFloatTipsStatus()) {
                return taskCenterConfig.getFloatTips();
            }
        }
        return "";
    }

    // Bubble shown inside the kite_hor container. show() posts run(), which slides the bubble in
    // over 667 ms and schedules a slide-out 2667 ms later. The slide-out then disposes the tip.
    // Layout changes re-pick the slide edge while the tip lives.
    public class AwardsTip implements Runnable, View.OnLayoutChangeListener {

        public Bubbton child;
        public String statId;
        public FrameLayout view;
        public Runnable slideOutRunnable;

        public AwardsTip(View view, CharSequence text, String statId) {
            this.view = view.findViewById(R.id.kite_hor);
            this.view.addOnLayoutChangeListener(this);
            child = (Bubbton) this.view.getChildAt(0);
            child.setText(text);
            this.statId = statId;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (view != null && child != null) {
                applyCurrentSlideEdge();
            }
        }

        @SuppressLint("RtlHardcoded")
        public int applyCurrentSlideEdge() {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            int slide = (layoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? Gravity.END : Gravity.START;
            child.setSlide(slide);
            return slide;
        }

        public void show() {
            if (view != null) {
                view.post(this);
            }
        }

        @Override
        public void run() {
            // Checked again at run time because the post can run after the host is destroyed or
            // after dispose() nulled the views.
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || view == null || child == null) {
                return;
            }
            // Passing true here marks the daily tip as used. tipAwards only checks with false.
            getViewModel().isFirstShowLoginOfDay(true);
            AwardsStatUtils.fire(mContext, getPage(), statId);
            Slide slideIn = new Slide(applyCurrentSlideEdge());
            slideIn.setInterpolator(AnimationUtils.loadInterpolator(view.getContext(), R.anim.bubbton_in));
            slideIn.setMode(Visibility.MODE_IN);
            slideIn.setDuration(667);
            TransitionManager.beginDelayedTransition(view, slideIn);
            child.setVisibility(View.VISIBLE);
            slideOutRunnable = () -> {
                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || view == null || child == null) {
                    return;
                }
                Slide slideOut = new Slide(applyCurrentSlideEdge());
                Interpolator interpolator = AnimationUtils.loadInterpolator(view.getContext(), R.anim.bubbton_in);
                slideOut.setInterpolator(interpolator);
                slideOut.setMode(Visibility.MODE_OUT);
                slideOut.setDuration(667);
                TransitionManager.beginDelayedTransition(view, slideOut);
                child.setVisibility(View.INVISIBLE);
                dispose();
            };
            view.postDelayed(slideOutRunnable, 2667);
        }

        /**
         * Cancels both pending posts, detaches the layout listener and drops the view references.
         * It also clears the outer awardsTipRef, so tipAwards can create a new tip.
         */
        public void dispose() {
            if (null != child) {
                child.setVisibility(View.INVISIBLE);
            }
            if (null != view) {
                view.removeCallbacks(this);
                view.removeOnLayoutChangeListener(this);
                if (null != slideOutRunnable) {
                    view.removeCallbacks(slideOutRunnable);
                }
            }
            slideOutRunnable = null;
            child = null;
            view = null;
            if (null != awardsTipRef) {
                awardsTipRef.clear();
                awardsTipRef = null;
            }
        }
    }

    // Pauses the ring. doProgress schedules it one second after each advance.
    private final Choreographer.FrameCallback animationTask = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (shouldPrintLog()) {
                YoliLog.info(TAG, "postFrameCallbackDelayed pauseAnimation,modelRef:%s", modelRef);
            }
            mProgressView.pauseAnimation();
        }
    };

    // Each qualifying tick cancels the pending pause, resumes the ring (restarting from 0 if it is
    // full) and re-posts the pause for 1000 ms later. Ticks every second keep the ring moving. If
    // they stop, the ring halts about one second after the last one.
    private void doProgress() {
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.removeFrameCallback(animationTask);

        boolean printLog = shouldPrintLog();
        if (!mProgressView.isAnimating()) {
            if (mProgressView.getProgress() == 1.0f) {
                mProgressView.setProgress(0.0f);
            }
            if (printLog) {
                YoliLog.info(TAG, "doProgress is not Animating resumeAnimation,modelRef:%s", modelRef);
            }
            mProgressView.resumeAnimation();
        } else {
            if (printLog) {
                YoliLog.info(TAG, "doProgress isAnimating,modelRef:%s", modelRef);
            }
        }
        if (printLog) {
            YoliLog.info(TAG, "doProgress post pauseAnimation,modelRef:%s", modelRef);
        }
        choreographer.postFrameCallbackDelayed(animationTask, 1000);
    }

    private boolean shouldPrintLog() {
        return getViewModel().shouldPrintLog(mCount);
    }

    private void dispose() {
        clearDisposable();
    }

    // True when no page id has been recorded yet, or when the tracker's last page differs from the
    // recorded one.
    private boolean isPageChanged() {
        return getViewModel().getLastPageId() == null || !getViewModel().getLastPageId().equals(StatisticsPageTracker.INSTANCE.getLastPageId());
    }

    @Override
    public String toString() {
        return TAG + "@" + Integer.toHexString(hashCode());
    }
}
