/*
 * Builds a full-screen splash from a bound feed ad. bindData hides the view, picks a tap, shake or
 * swipe style from the ad's interactive type and lets the subclass load its content. It then lays
 * out the logos and ad mark, starts the skip countdown and builds one interaction widget. Skip
 * taps, countdown end, ad clicks and subclass load errors go through onClose, which subclasses may
 * intercept, then closeAd, which maps the code, notifies the parent once, releases widgets and
 * reports a stat. Detaching also releases, and window insets move the top logo and skip view below
 * a top display cutout when they overlap it.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.biz.cmn.splash.ui.api.factory.SplashAdParams;
import com.ixtavio.ca.biz.cmn.splash.ui.api.view.SplashAdView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.utils.ViewUtils;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.HotZoneTextView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.ShakeView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.SkipView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.SwipeView;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;

public abstract class SplashBaseAdViewImpl extends SplashAdView implements View.OnClickListener {
    public SplashAdParams params;
    public FeedAd feedAd;
    public Context context;
    private ImageView bottomLogoView;
    private ImageView topLogoView;
    private ImageView adLogoView;
    private HotZoneTextView hotZoneTextView;
    private ShakeView shakeView;
    private SwipeView swipeView;
    public SkipView skipView;
    public Handler mainHandler;
    /**
     * Height given to the bottom logo when it is shown; the hot zone and ad mark add it to their
     * bottom margins, so setupLogos must run before them.
     */
    private int logoBottomMargin = 0;
    /**
     * Keeps the cutout adjustment to a single pass, whether it is reached from attach or from an
     * insets dispatch.
     */
    private boolean insetsApplied = false;

    public boolean bindCalled = false;
    /**
     * 1 is the tap hot zone, 2 is shake and 3 is swipe, as chosen by getInteractiveType.
     */
    public int interactiveType = 1;

    // 广告释放标志,为了保证onClose只有效调用一次
    private volatile boolean expired = false;
    /**
     * Set once by releaseAd; isValid needs valid true and this false.
     */
    private volatile boolean released = false;
    // 是否有效
    private volatile boolean valid = false;
    /**
     * Cleared by stopInteraction so later onClick calls do nothing.
     */
    private boolean clickable = true;
    /**
     * Stored by closeAd so that an attach after the ad already closed can report the first reason
     * and the time since binding.
     */
    private int closeReasonCode;
    private String closeReasonMsg;
    private long bindTimeMillis;

    /**
     * Keeps the application context for resource and screen lookups; initViews runs here so the
     * views exist before bindData.
     */
    public SplashBaseAdViewImpl(@NonNull Context context, int splashAdType, SplashAdParams splashAdParams) {
        super(context, splashAdType);
        this.context = context.getApplicationContext();
        this.params = splashAdParams;
        initViews();
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        bindCalled = true;
        super.bindData(feedAd, adConfigs);
        // Stays hidden while it is being set up; a subclass shows it after this returns, as the
        // image subclass does.
        setVisibility(GONE);
        this.feedAd = feedAd;
        // Must be known before setupLogos, which keeps the top logo for the shake and swipe
        // styles.
        interactiveType = getInteractiveType();
        // Removes any click listener from the root view, so clicks reach onClick only through the
        // hot zone, shake or swipe widgets.
        ViewUtilities.setOnClickListener(this, null);
        loadAdContent();
        // Sets logoBottomMargin, which updateAdLogoView and showHotZone then add to their margins.
        setupLogos();
        updateAdLogoView();//必须放到logo的后添加
        initSkipView();
        switch (interactiveType) {
            case 2:
                initShakeView();
                break;
            case 3:
                initSwipeView();
                break;
            default:
                showHotZone();
                break;
        }
        // Becomes valid only after every widget is built; closeAd and releaseAd clear it again.
        valid = true;
        LogTool.i("SplashBaseAdViewImpl", "splashAdView bindData: mIsValid" + valid + " mAdRelease:" + released);
        bindTimeMillis = System.currentTimeMillis();
    }

    private void showHotZone() {
        //完整初始化热区样式文案
        ((ViewStub) findViewById(R.id.opos_ca_biz_splash_hot_zone_content_textview_stub)).inflate();
        hotZoneTextView = findViewById(R.id.opos_ca_biz_splash_hot_zone_content_textview);
        String interactionText = feedAd.getNativeAd().getInteractionText();
        // Falls back to a fixed prompt when the ad text is empty or longer than 13 characters; for
        // example a 14-character text is replaced.
        if (TextUtils.isEmpty(interactionText) || interactionText.length() > 13) {
            interactionText = "点击跳转详情页或第三方应用";
        }

        hotZoneTextView.setHotZoneText(interactionText);
        // Lifts the hot zone above the bottom logo only when that logo was shown.
        if (logoBottomMargin > 0) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) hotZoneTextView.getLayoutParams();
            layoutParams.bottomMargin += logoBottomMargin;
        }
        FeedUtilities.setClickPositionOverlay(hotZoneTextView, "2");
        bindClickListener(hotZoneTextView);
        // The animation starts one second later on the main handler; releaseAd removes this
        // callback if release comes first.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hotZoneTextView.startAnimators();
            }
        }, 1000L);
    }

    /**
     * Sends a child view's clicks to onClick, which closes the ad and calls the feed ad's own
     * click listener.
     */
    public void bindClickListener(View view) {
        ViewUtilities.setOnClickListener(view, this);
    }

    /**
     * Inflated only for interactive type 2; the shake widget receives the ad and this view, which
     * also acts as its click listener.
     */
    private void initShakeView() {
        //完整初始化摇一摇样式文案
        ((ViewStub) findViewById(R.id.opos_ca_biz_shake_stub)).inflate();
        shakeView = findViewById(R.id.opos_ca_biz_support_shake_view);
        shakeView.bindData(feedAd, this);
        shakeView.setAdClickListener(this);
    }

    private void initSkipView() {
        long ms = feedAd.getNativeAd().getExtraInfo().getCountTime();
        // Converts the count time from ms to whole seconds and uses 5 when it is zero or less;
        // 3500 ms gives 3, while 800 ms gives 0 and is raised to 1.
        long s = ms > 0 ? ms / 1000 : 5L;
        if (s < 1) {
            s = 1;
        }

        ViewUtilities.setOnClickListener(skipView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A skip tap closes with code 1, which closeAd maps to callback code 0.
                onClose(1, "");
            }
        });
        skipView.setCountDownTime(s);
        skipView.setCountDownListener(new SkipView.CountDownListener() {
            @Override
            public void onCountDownFinish() {
                // Video ads wait 1 second more before the timeout close with code 3, or 2 seconds
                // for sky full ads; other ads close at once.
                if (SplashBaseAdViewImpl.this instanceof SplashVideoAdView) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashBaseAdViewImpl.this.onClose(3, "");
                        }
                    }, feedAd != null && feedAd.isSkyFullAd() ? 2000L : 1000L);
                } else {
                    SplashBaseAdViewImpl.this.onClose(3, "");
                }
            }
        });
        skipView.startCountDown();
    }

    private void initSwipeView() {
        ((ViewStub) findViewById(R.id.opos_ca_biz_splash_swipe_view_stub)).inflate();
        swipeView = findViewById(R.id.opos_ca_biz_splash_swipe_view);
        swipeView.bindData(feedAd, this);
        swipeView.setAdClickListener(this);
    }

    /**
     * Interactive types 10 and 11 give shake (2) and 23 gives swipe (3); any other type, or no
     * interactive info, gives the tap hot zone (1).
     */
    private int getInteractiveType() {
        Interactive interactive = feedAd.getNativeAd().getInteractive();
        if (interactive != null) {
            int typeInfo = interactive.getType();
            switch (typeInfo) {
                case 10:
                case 11:
                    return 2;
                case 23:
                    return 3;
                default:
                    return 1;
            }
        }
        return 1;
    }

    /**
     * Runs from the constructor and may be overridden; it creates the main-thread handler used for
     * delayed closes and for the animation start.
     */
    public void initViews() {
        setVisibility(GONE);
        mainHandler = new Handler(Looper.getMainLooper());
        topLogoView = findViewById(R.id.opos_ca_biz_splash_top_logo_iv);
        bottomLogoView = findViewById(R.id.opos_ca_biz_splash_bottom_logo_iv);
        adLogoView = findViewById(R.id.opos_ca_biz_splash_adlogo_view);
        skipView = findViewById(R.id.opos_ca_biz_splash_close_view);
    }

    private void setupLogos() {
        long showFlag = feedAd.getNativeAd().getExtraInfo().getShowFlag();
        // Bit value 8 of the show flag selects the bottom logo layout; for example a flag of 12
        // has it set and 4 does not.
        boolean use3dSplashAd = (showFlag & 8L) == 8L;
        boolean useSplashAd = use3dSplashAd;
        // Shake and swipe styles always fall back to the top logo, whatever the flag says.
        if (interactiveType == 2 || interactiveType == 3) {
            useSplashAd = false;
        }
        // On this path logoBottomMargin stays 0, so the other margins are left unchanged.
        if (!useSplashAd) {
            //默认状态，展示普通logo
            if (topLogoView != null) {
                Drawable logoDrawable = context.getResources().getDrawable(params.splashTopLogo);
                if (logoDrawable != null) {
                    LogTool.d("SplashBaseAdViewImpl", "addLogoView,splashTopLogo is not null");
                    topLogoView.setBackground(logoDrawable);
                    topLogoView.setVisibility(VISIBLE);
                } else {
                    topLogoView.setVisibility(GONE);
                }
            }
            if (bottomLogoView != null) {
                bottomLogoView.setVisibility(GONE);
            }
            return;
        }
        if (bottomLogoView != null) {
            Drawable logoDrawable = context.getResources().getDrawable(params.splashBottomLogo);
            if (logoDrawable != null) {
                LogTool.d("SplashBaseAdViewImpl", "addLogoView,splashBottomLogo is not null");
                // The screen-adapted height becomes both the logo height and the extra margin for
                // the widgets placed after it.
                logoBottomMargin = ViewUtils.getScreenAdaptedHeight(context);
                ViewUtils.setViewSize(bottomLogoView, ViewGroup.LayoutParams.MATCH_PARENT, logoBottomMargin);
                bottomLogoView.setBackground(logoDrawable);
                bottomLogoView.setVisibility(VISIBLE);
            } else {
                bottomLogoView.setVisibility(GONE);
            }
        }
        if (topLogoView != null) {
            topLogoView.setVisibility(GONE);
        }
    }

    /**
     * The parent handles the insets first; the original insets are then used for the cutout check.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        WindowInsets ret = super.onApplyWindowInsets(insets);
        applyWindowInsets(insets);

        return ret;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogTool.i("SplashBaseAdViewImpl", "onAttachedToWindow: " + expired);
        try {
            // Applies the cutout offsets from the root insets at attach time; insetsApplied stops
            // a second pass from onApplyWindowInsets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applyWindowInsets(getRootWindowInsets());
            }
            // When the view closed before it was attached, it stays hidden and the parent close is
            // posted with code 10001 directly, because closeAd would return early once expired is
            // set. A stat with code 8 then records the first reason and the ms since bindData.
            if (expired) {
                setVisibility(GONE);
                post(new Runnable() {
                    @Override
                    public void run() {
                        SplashBaseAdViewImpl.super.onClose(10001, "already expired:8");
                    }
                });
                String closeParams = "closeReasonCode:" + closeReasonCode + " closeReasonMsg:" + closeReasonMsg;
                long intervalBindDataTimeMillis = System.currentTimeMillis() - bindTimeMillis;
                reportClose(8, closeParams + " intervalBindDataTime:" + intervalBindDataTimeMillis);
            }
        } catch (Throwable tr) {
            LogTool.w("SplashBaseAdViewImpl", "onAttachedToWindow ", tr);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (!clickable || feedAd == null) {
                return;
            }
            View.OnClickListener adClickListener = FeedUtilities.getAdClickListener(feedAd);
            // This setting decides whether the close callback comes before or after the feed ad's
            // click listener.
            if (params.adClickAfterAdClose) {
                onClose(1, "");
                if (adClickListener != null) {
                    adClickListener.onClick(view);
                }
            } else {
                if (adClickListener != null) {
                    adClickListener.onClick(view);
                }
                onClose(1, "");
            }
        } catch (Throwable tr) {
            LogTool.w("SplashBaseAdViewImpl", "onClick", tr);
        }
    }

    /**
     * Synchronized entry point for the internal closes; a subclass can swallow a close through
     * interceptClose, and otherwise closeAd handles it.
     */
    @Override
    public synchronized void onClose(final int reasonCode, final String reasonMsg) {
        boolean intercepted = interceptClose(reasonCode, reasonMsg);
        if (intercepted) {
            return;
        }
        closeAd(reasonCode, reasonMsg);
    }

    /**
     * True only from the end of bindData until the first close or release.
     */
    @Override
    public boolean isValid() {
        return this.valid && !this.released;
    }

    /**
     * By default no close is intercepted.
     */
    public boolean interceptClose(int reasonCode, String reasonMsg) {
        return false;
    }

    /**
     * Detaching releases widgets and callbacks, but it neither notifies the parent nor reports,
     * and expired is left unchanged.
     */
    @Override
    public void onDetachedFromWindow() {
        LogTool.i("SplashBaseAdViewImpl", "onDetachedFromWindow");
        super.onDetachedFromWindow();
        releaseAd();
    }

    public synchronized void closeAd(int reasonCode, String reasonMsg) {
        try {
            // The expired flag makes the body run once; any close after that is dropped.
            if (expired) {
                return;
            }
            expired = true;
            valid = false;
            closeReasonCode = reasonCode;
            closeReasonMsg = reasonMsg;
            int hideReason;
            String hideMsg = "splashAd close internal code:" + reasonCode;
            // Maps internal codes to callback codes: 1 and 2 give 0, 3 and 6 give 10002, and any
            // other code, such as 7, gives 10001.
            switch (reasonCode) {
                case 1:
                case 2:
                    hideReason = 0;
                    break;
                case 3:
                case 6:
                    hideReason = 10002;
                    break;
                default:
                    hideReason = 10001;
                    break;
            }

            super.onClose(hideReason, hideMsg);
            LogTool.iArray("SplashBaseAdViewImpl", "onClose reasonCode:", reasonCode, " reasonMsg:", reasonMsg, " callbackReasonCode:",
                    hideReason, " callbackReasonMsg:", hideMsg);
            // Does nothing if a detach has already released the view.
            releaseAd();
            reportClose(reasonCode, reasonMsg);
        } catch (Throwable tr) {
            LogTool.e("SplashBaseAdViewImpl", "onClose", tr);
        }
    }

    /**
     * Called from bindData before the logos are set up; an implementation fills the ad content and
     * may close with an error code.
     */
    public abstract void loadAdContent();

    /**
     * Advertorial ads hide the ad mark; otherwise its bottom margin grows by the bottom logo
     * height, which is 0 when no bottom logo is shown.
     */
    private void updateAdLogoView() {
        if (adLogoView != null) {
            if (!feedAd.isAdvertorial()) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adLogoView.getLayoutParams();
                layoutParams.bottomMargin += logoBottomMargin;
                adLogoView.setVisibility(VISIBLE);
            } else {
                adLogoView.setVisibility(GONE);
            }
        }
    }

    /**
     * The released flag makes this run once. Removing all handler callbacks also cancels pending
     * timeout closes and the delayed hot zone animation start.
     */
    private synchronized void releaseAd() {
        try {
            if (released) {
                return;
            }
            released = true;
            valid = false;
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (shakeView != null) {
                shakeView.release();
            }
            if (hotZoneTextView != null) {
                hotZoneTextView.releaseAnimators();
            }
            if (swipeView != null) {
                swipeView.release();
            }
            if (skipView != null) {
                skipView.cancelCountDown();
            }
            // Subclass cleanup runs last, after the shared widgets have been stopped.
            onRelease();
        } catch (Throwable tr) {
            LogTool.w("SplashBaseAdViewImpl", "releaseAd", tr);
        }
    }

    public void onRelease() {

    }

    /**
     * Turns off ad clicks, skip taps and shake detection without closing; the countdown keeps
     * running, so a timeout close can still happen.
     */
    public void stopInteraction() {
        clickable = false;
        ViewUtilities.setOnClickListener(skipView, null);
        if (shakeView != null) {
            shakeView.release();
        }
    }

    /**
     * Fires stat 123 with the close code and message; a failure is only logged.
     */
    private void reportClose(int reasonCode, String reasonMsg) {
        try {
            Stat.newStat(getContext(), 123).putStatCode(String.valueOf(reasonCode))
                    .putStatMsg(reasonMsg).setFeedNativeAd(feedAd != null ? feedAd.getNativeAd() : null).fire();
        } catch (Throwable tr) {
            LogTool.e("SplashBaseAdViewImpl", "reportClose", tr);
        }
    }

    private void applyWindowInsets(WindowInsets insets) {
        try {
            LogTool.d("SplashBaseAdViewImpl", "onApplyWindowInsets");

            // 如果已经应用过则直接返回
            if (!insetsApplied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Null insets return before insetsApplied is set, so a later call can still apply
                // them.
                if (insets == null) {
                    return;
                }

                insetsApplied = true;
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if (displayCutout != null) {
                    applyDisplayCutout(displayCutout.getBoundingRectTop(), displayCutout.getSafeInsetTop());
                }
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Shifts the top logo and skip view down by one shared amount when either one overlaps the top
     * cutout rect and sits above the safe inset.
     */
    private void applyDisplayCutout(Rect cutoutTop, int safeInsetTop) {
        LogTool.d("SplashBaseAdViewImpl", "applyDisplayCutout: cutoutTop = " + cutoutTop + ", safeInsetTop = " + safeInsetTop);
        // 提前返回的情况：
        // 1. cutoutTop 为 null 或为空
        // 2. safeInsetTop 为 0 (无刘海或刘海已在内容区域下方)
        // 3. 刘海高度过大 (大于屏幕三分之一高度)，异常过滤
        if (cutoutTop == null || cutoutTop.isEmpty() || safeInsetTop == 0
                || safeInsetTop > WinMgrTool.getScreenHeight(context) / 3) {
            return;
        }

        // needAdjust is true if either view overlaps; currentMinTopMargin follows the higher of
        // the two tops and is Integer.MAX_VALUE when neither has frame layout params.
        boolean needAdjust = false;
        int currentMinTopMargin;
        ImageView topLogo = topLogoView;
        Rect rectLogoLeftTop = null;
        // 优先检查 topLogoView
        if (topLogo != null && topLogo.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topLogo.getLayoutParams();
            // View 的原始 Rect（left, top, right, bottom）
            rectLogoLeftTop = new Rect(params.leftMargin,
                    params.topMargin,
                    params.leftMargin + topLogo.getMeasuredWidth(),
                    params.topMargin + topLogo.getMeasuredHeight());
            currentMinTopMargin = rectLogoLeftTop.top < Integer.MAX_VALUE ? rectLogoLeftTop.top : Integer.MAX_VALUE;
            // Positions come from the margins and measured sizes, not from the laid-out bounds.
            needAdjust = Rect.intersects(cutoutTop, rectLogoLeftTop);
        } else {
            currentMinTopMargin = Integer.MAX_VALUE;
        }

        // 检查 skipView 并与 topLogoView 或单独判断跳过按钮
        TextView skipTextView = skipView;
        Rect rectTextRightTop = null;
        if (skipTextView != null && skipTextView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // The skip view is treated as right-aligned, so its left edge is the screen width
            // minus its width and right margin.
            int screenWidth = WinMgrTool.getScreenWidth(context);
            int skipWidth = skipTextView.getMeasuredWidth();
            int skipHeight = skipTextView.getMeasuredHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) skipTextView.getLayoutParams();
            // View 的原始 Rect（left, top, right, bottom）
            rectTextRightTop = new Rect(screenWidth - skipWidth - params.rightMargin,
                    params.topMargin,
                    screenWidth - params.rightMargin,
                    params.topMargin + skipHeight);
            // 取最上方的顶部边距
            currentMinTopMargin = rectTextRightTop.top < currentMinTopMargin ?
                    rectTextRightTop.top : currentMinTopMargin;
            needAdjust = needAdjust || Rect.intersects(cutoutTop, rectTextRightTop);
        }

        LogTool.d("SplashBaseAdViewImpl", "applyDisplayCutout: intersects = " + needAdjust +
                ", currentMinTopMargin = " + currentMinTopMargin);
        // 如果与刘海位置有重叠，为避免遮挡，需要进行下移处理
        if (needAdjust && currentMinTopMargin < safeInsetTop) {
            // Example: a safe inset of 90 px and a smallest top margin of 40 px move both views
            // down by 50 px.
            int deltaDistance = safeInsetTop - currentMinTopMargin;
            if (topLogoView != null) {
                topLogoView.setTranslationY(deltaDistance);
            }
            if (skipView != null) {
                skipView.setTranslationY(deltaDistance);
            }
        }
    }
}
