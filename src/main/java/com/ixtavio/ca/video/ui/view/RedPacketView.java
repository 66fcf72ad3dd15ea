/*
 * Drives the call-to-action text for an ad that may carry a red packet. It also plays a one-time
 * car-then-packet Lottie sequence when the ad's container scrolls into the upper half of the
 * screen. bindInfo stores the info and attaches a scroll listener to the container. The listener
 * starts the animation chain and marks the ad so later binds skip it. Clicks, button text and
 * manager callbacks all look up RedPacketsManager's status for the bound package and branch on it.
 * The view registers with that manager while attached to a window.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.video.ui.api.params.IGetRedPacket;
import com.ixtavio.ca.video.ui.api.params.RedPacketsInfo;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 处理红包逻辑，包括按钮状态，动效展示等
 */
public class RedPacketView extends TextView implements IGetRedPacket.IGetListener {
    private static final String TAG = "RedPacketView";
    /**
     * Kept for RedPacketsManager lookups and resource-free calls, such as launching an app, in the
     * click path.
     */
    private final Context context;
    private RedPacketInfo2 info;
    private TextChangeListener textChangeListener;
    /**
     * Remembers where the current scroll listener was added, so the next bind or a null container
     * can remove it from the same observer.
     */
    private FrameLayout scrollContainer;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RedPacketView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * The info is stored before setupScrollAnimation runs, because that method reads it to decide
     * whether to hide or arm the animations. Binding does not register with RedPacketsManager;
     * that happens only in onAttachedToWindow.
     */
    public void bindInfo(FrameLayout container, RedPacketInfo2 info) {
        this.info = info;
        setupScrollAnimation(container);
    }

    /**
     * 为指定容器 FrameLayout 设置基于滚动位置的红包动画触发逻辑
     * 该方法会根据滚动位置和红包信息，控制动画的展示
     * 确保动画在满足条件时仅播放一次，并在不满足条件时隐藏动画视图
     *
     * @param container 动画触发的容器，用于获取滚动事件和管理动画视图
     */
    public void setupScrollAnimation(FrameLayout container) {
        // The old listener is removed first, so each bind leaves at most one live listener, even
        // when the container is null or lacks the animation views.
        if (scrollListener != null && scrollContainer != null) {
            scrollContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = null;
        scrollContainer = null;
        if (container == null) return;

        // 获取动画视图实例
        LottieAnimationView carAnimation = container.findViewById(R.id.car_animation);
        LottieAnimationView sendRedPacketAnimation = container.findViewById(R.id.send_red_packet_animation);
        if (carAnimation == null || sendRedPacketAnimation == null) {
            // 如果动画视图为空，直接返回，不进行动画设置
            return;
        }

        // The ad is held weakly and may already be collected; a missing ad is treated like an
        // already-played animation.
        FeedNativeAd ad = info != null && info.adRef != null ? info.adRef.get() : null;
        if (ad == null || ad.getMutableInfo().getBoolean("has_play_anim", false)) {
            // 如果广告为空或者动画已经播放过，隐藏动画视图并直接返回
            carAnimation.setVisibility(GONE);
            sendRedPacketAnimation.setVisibility(GONE);
            return;
        }

        // A new listener is added on each bind; the one from the previous bind is removed first.
        // Each listener plays at most once, through its own hasTriggered flag.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            private boolean hasTriggered = false;

            @Override
            public void onScrollChanged() {
                // A listener left by an earlier bind (added while detached, so the removal above
                // missed it) removes itself on its first scroll.
                if (scrollListener != this) {
                    container.getViewTreeObserver().removeOnScrollChangedListener(this);
                    return;
                }
                if (RedPacketView.this.info == null || !RedPacketView.this.info.isRedPacket) return;

                Rect location = new Rect();
                // getGlobalVisibleRect returns false when no part of the container is on screen,
                // so nothing is measured for off-screen scrolls.
                if (!container.getGlobalVisibleRect(location)) return;
                Point point = FeedUtilities.getScreenSize(container.getContext());
                int screenHeight = point.y;

                if (!hasTriggered && screenHeight > 0) {
                    // 如果视图顶部在屏幕高度的一半以上，则视为可见
                    boolean isVisible = location.top <= (screenHeight / 2);
                    if (isVisible) {
                        hasTriggered = true;
                        runPlayAnimations(RedPacketView.this, carAnimation, sendRedPacketAnimation);
                    }
                }
            }
        };
        // The container is recorded only when a listener is actually added, so the removal at the
        // start has a matching observer.
        scrollContainer = container;
        container.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    /**
     * 播放连续的动画序列，首先播放车动画，结束后播放红包发送动画
     *
     * @param carAnimation            车动画视图
     * @param sendRedPacketAnimation  红包发送动画视图
     */
    private void playAnimationSequence(LottieAnimationView carAnimation, LottieAnimationView sendRedPacketAnimation) {
        // 检查两个动画是否不为空
        if (carAnimation != null && sendRedPacketAnimation != null) {
            // 为第一个动画添加监听器，当动画结束时执行操作
            carAnimation.addAnimatorListener(new LottieAnimatorListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // 播放第二个动画
                    sendRedPacketAnimation.playAnimation();
                    // 使第二个动画可见
                    sendRedPacketAnimation.setVisibility(VISIBLE);
                    // 隐藏第一个动画
                    carAnimation.setVisibility(GONE);
                }
            });
            // 为第二个动画添加监听器，当动画结束时执行操作
            sendRedPacketAnimation.addAnimatorListener(new LottieAnimatorListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // 隐藏第二个动画
                    sendRedPacketAnimation.setVisibility(GONE);
                }
            });
            // 开始播放第一个动画
            carAnimation.setVisibility(VISIBLE);
            // The car view is made visible before playing. Its end listener then swaps it for the
            // packet animation, which hides itself when it finishes.
            carAnimation.playAnimation();
            // The ad is flagged once playback starts, so any later bind to the same ad hides both
            // views instead of replaying.
            FeedNativeAd ad = info != null && info.adRef != null ? info.adRef.get() : null;
            if (ad != null) {
                ad.getMutableInfo().put("has_play_anim", true);
            }
        }
    }

    /**
     * 执行动画播放的方法
     *
     * @param view              当前上下文视图，不能为空
     * @param carAnimation      车动画视图，可以为空
     * @param sendRedPacketAnimation 发送红包动画视图，可以为空
     */
    public static void runPlayAnimations(@NonNull RedPacketView view, LottieAnimationView carAnimation, LottieAnimationView sendRedPacketAnimation) {
        // 调用playAnimationSequence方法来播放动画序列
        view.playAnimationSequence(carAnimation, sendRedPacketAnimation);
    }


    /**
     * Returns false, doing nothing, when there is no red-packet info or the ad is gone. Otherwise
     * it acts on the manager's status for the package, and each branch reports event type 2 with a
     * different label.
     */
    public boolean dispatchClick() {
        if (info == null || !info.isRedPacket || info.adRef == null) {
            return false;
        }
        FeedNativeAd ad = info.adRef.get();
        if (ad == null) {
            return false;
        }

        String pkgname = info.pkgName;
        int currentStatus = RedPacketsManager.getInstance(context).getStatus(pkgname);
        LogTool.i(TAG, "dispatchClick status:" + currentStatus + ",info=" + info);
        // Status 2 opens the wallet for the package and status 3 requests the packet. Any other
        // status launches the app, and reports only if the launch succeeded.
        if (currentStatus == 2) {
            RedPacketsManager.getInstance(context).openWalletForPackage(pkgname);
            AdUiUtils.reportAdEvent(context, ad, 2, "2");
        } else if (currentStatus == 3) {
            RedPacketsManager.getInstance(context).requestRedPacket(pkgname, true);
            AdUiUtils.reportAdEvent(context, ad, 2, "1");
        } else {
            // 非红包时就是打开
            boolean launched = ActionUtilities.launchAppWithOpenStat(context, info.pkgName, ad);
            if (launched) {
                AdUiUtils.reportAdEvent(context, ad, 2, "3");
            }
        }
        // True once an ad exists, even if the launch in the last branch failed.
        return true;
    }

    /**
     * Returns text only for statuses 2 and 3 of a red-packet ad, and null in every other case. The
     * caller presumably keeps its own text when it gets null.
     */
    public String getRedPacketText() {
        if (info == null) {
            return null;
        }
        if (info.isRedPacket) {
            String packageName = info.pkgName;
            int currentStatus = RedPacketsManager.getInstance(context).getStatus(packageName);
            LogTool.i(TAG, "process red packet text,pkgName=" + packageName + ",status:" + currentStatus);
            if (currentStatus == 2) {
                return getResources().getString(R.string.opos_ca_rp_open);
            } else if (currentStatus == 3) {
                return getResources().getString(R.string.opos_ca_rp_get);
            }
        }
        return null;
    }

    /**
     * Any non-zero status is set back to 0 when the package is no longer installed, so the next
     * text and click lookups fall to the default branch.
     */
    public void resetIfUninstalled() {
        if (info != null && info.isRedPacket) {
            String pkgName = info.pkgName;
            int status = RedPacketsManager.getInstance(context).getStatus(pkgName);
            if (status != 0) {
                if (!FeedUtilities.isAppInstalled(context, pkgName)) {
                    RedPacketsManager.getInstance(context).setStatus(pkgName, 0);
                }
            }
        }
    }

    /**
     * Registration is keyed by package name and happens only on attach. Info bound after attaching
     * gets no callbacks until the view is attached again. Detaching unregisters with the same
     * package name, so the name should not change while attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (info != null && !TextUtils.isEmpty(info.pkgName)) {
            RedPacketsManager.getInstance(context).registerListener(info.pkgName, this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (info != null && !TextUtils.isEmpty(info.pkgName)) {
            RedPacketsManager.getInstance(context).unregisterListener(info.pkgName, this);
        }
    }

    /**
     * After a failed request, the status is re-read for the bound package. If it is still 3, the
     * "get" text is pushed again so the button can be restored.
     */
    @Override
    public void onFail(int code, String msg) {
        if (info == null || TextUtils.isEmpty(info.pkgName)) {
            return;
        }
        int currentStatus = RedPacketsManager.getInstance(context).getStatus(info.pkgName);
        LogTool.i(TAG, "getRedPacket failed!status=" + currentStatus);
        if (textChangeListener != null) {
            if (currentStatus == 3) {
                String text = getResources().getString(R.string.opos_ca_rp_get);
                textChangeListener.onRedPacketTextChanged(text, true);
            }
        }
    }

    /**
     * After a successful request, only status 2 pushes the "open" text. The status is read for the
     * bound package name.
     */
    @Override
    public void onSuccess(String scene, String packageName) {
        if (info == null || TextUtils.isEmpty(info.pkgName)) {
            return;
        }

        int currentStatus = RedPacketsManager.getInstance(context).getStatus(info.pkgName);
        LogTool.i(TAG, "getRedPacket success!status=" + currentStatus);
        if (textChangeListener != null) {
            if (currentStatus == 2) {
                String text = getResources().getString(R.string.opos_ca_rp_open);
                textChangeListener.onRedPacketTextChanged(text, true);
            }
        }
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Receives new button text pushed from the manager callbacks. Both current callers pass true
     * as the second argument.
     */
    public interface TextChangeListener {
        void onRedPacketTextChanged(String redPacketText, boolean isRedPacket);
    }

    /**
     * Plain holder filled by the caller before bindInfo. isRedPacket gates the scroll animation,
     * the click dispatch and the text lookup.
     */
    public static class RedPacketInfo2 {
        public boolean isRedPacket;
        /**
         * Weak, so this view does not keep the ad alive; every use checks get() for null.
         */
        public WeakReference<FeedNativeAd> adRef;
        public String pkgName;
        public RedPacketsInfo config;


        @Override
        @NotNull
        public String toString() {
            return "RedPacketInfo{" +
                    "isRedPacket=" + isRedPacket +
                    ", pkgName='" + pkgName + '\'' +
                    ", mConfig=" + config +
                    '}';
        }
    }

}
