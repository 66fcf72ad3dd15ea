/*
 * Runs a first-run guide for the awards entry. shouldShow checks the config LiveData and the
 * view-model flags, hides the awards view and loads the guide icon. The load result either starts
 * a repeating pulse or ends the guide. Each animation phase is an IGuiderState held in
 * mCurrentGuiderAnimState and swapped by setState. Tapping the icon shrinks it away and opens
 * PacketOpenDialog; closing the dialog, tapping the close button or calling detach leads through
 * an end or delayed close animation to onGuideEnd. attach must run before any other call, and
 * setViewModel before shouldShow.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.browser.video.common.R;
import com.heytap.browser.video.common.databinding.YoliVideocomDialogPacketOpenBinding;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskConfigDetail;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.PlayCreditsConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import app.AppContextHolder;
import awards.config.AwardsConfigManager;

public class AwardsGuider implements View.OnClickListener {

    public static final String TAG = "AwardsGuider";

    /**
     * Minimal one-argument function type; here Func<Boolean, Void> serves as an image-load result
     * callback that returns null.
     */
    public interface Func<T, R> {
        R apply(T t);
    }

    /**
     * One animation phase of the guide; setState calls dispose on the outgoing phase before
     * doAction on the incoming one.
     */
    public interface IGuiderState {
        void dispose();

        void doAction();
    }

    /**
     * 脉冲动画，按间隔重复播放
     */
    public class GuiderSwingState extends AnimatorListenerAdapter implements IGuiderState {

        /**
         * Main-looper handler that restarts the pulse animator each time message 1 arrives and
         * re-posts itself with the same delay carried in msg.obj, so the pulse repeats until
         * dispose removes message 1.
         */
        public class MyHandler extends Handler {
            public WeakReference<GuiderSwingState> reference;

            public MyHandler(GuiderSwingState swingState) {
                super(Looper.getMainLooper());
                this.reference = new WeakReference<>(swingState);
            }

            @Override
            public void handleMessage(@NonNull Message msg) {
                GuiderSwingState swingState = this.reference.get();
                if (swingState == null) {
                    return;
                }
                if (msg.what != 1) {
                    return;
                }
                int interval = (int) msg.obj;
                // A delay of zero or less stops the loop instead of re-posting at once.
                if (interval <= 0) {
                    return;
                }
                // animator here is the field of the enclosing GuiderSwingState.
                animator.start();
                sendMessageDelayed(Message.obtain(this, 1, interval), interval);
            }
        }

        public View view;
        public WeakReference<View> viewWeakReference;
        public Animator animator;
        public int intervalSeconds;
        public final Handler handler = new MyHandler(this);

        /**
         * intervalSeconds is passed unchanged to sendMessageDelayed as a millisecond delay, so a
         * value of 3967 gives a gap of 3967 ms between pulses.
         */
        public GuiderSwingState(View view, int intervalSeconds) {
            viewWeakReference = new WeakReference<>(view);
            this.view = viewWeakReference.get();
            this.intervalSeconds = intervalSeconds;
        }

        @Override
        public void dispose() {
            // Removing message 1 first stops the handler from restarting an animator that is about
            // to be cleared.
            handler.removeMessages(1);
            if (animator != null) {
                // Listeners are removed before end(), so ending a running animator does not fire
                // an overridden onAnimationEnd and chain to the next phase.
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.end();
                }
            }
            this.animator = null;
        }

        @Override
        public void doAction() {
            if (view == null) {
                return;
            }
            // The animator is only prepared here: the first start comes from the handler after one
            // interval, and nothing ever starts when intervalSeconds is zero or less.
            animator = AnimatorInflater.loadAnimator(
                    view.getContext().getApplicationContext(), 2130837559);
            animator.setTarget(view);
            animator.addListener(this);
            if (intervalSeconds > 0) {
                handler.sendMessageDelayed(Message.obtain(handler, 1, intervalSeconds), intervalSeconds);
            }
        }

        @Override
        public boolean equals(Object other) {
            // A pulse state without a view equals nothing, so setState always replaces it.
            if (view == null) {
                return false;
            }
            // Equality by state class and view lets setState ignore a second pulse on the same
            // view; the per-class constant hash code is consistent with that.
            return other instanceof GuiderSwingState && Objects.equals(view, ((GuiderSwingState) other).view);
        }

        @Override
        public int hashCode() {
            return 200217010;
        }

    }

    /**
     * 关闭状态
     * 结束回调由外部实现
     */
    public class GuiderEndState extends AnimatorListenerAdapter implements IGuiderState {
        public View view;
        public Animator animator;

        public GuiderEndState(View view) {
            this.view = view;
        }

        @Override
        public void dispose() {
            if (animator != null) {
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.end();
                }
            }
            this.animator = null;
        }

        @Override
        public void doAction() {
            // Plays once, immediately; what follows is decided by the caller's onAnimationEnd
            // override.
            animator = AnimatorInflater.loadAnimator(
                    view.getContext().getApplicationContext(), 2130837555);
            animator.setTarget(view);
            animator.addListener(this);
            animator.start();
        }

        @Override
        public boolean equals(Object other) {
            // Two end states on the same view are equal even when their onAnimationEnd overrides
            // differ, so setState keeps the first one running and drops the new one.
            return other instanceof GuiderEndState && Objects.equals(view, ((GuiderEndState) other).view);
        }

        @Override
        public int hashCode() {
            return 200217020;
        }

    }

    /**
     * 延迟播放的关闭动画
     * 结束回调由外部实现
     */
    public class GuiderDisposeState extends AnimatorListenerAdapter implements IGuiderState {
        public View view;
        public Animator animator;
        public int intervalSeconds;

        public GuiderDisposeState(View view, int intervalSeconds) {
            this.view = view;
            this.intervalSeconds = intervalSeconds;
        }

        @Override
        public void dispose() {
            if (animator != null) {
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.end();
                }
            }
            this.animator = null;
        }

        @Override
        public void doAction() {
            animator = AnimatorInflater.loadAnimator(
                    view.getContext().getApplicationContext(), 2130837557);
            animator.setTarget(view);
            // Plays once after intervalSeconds milliseconds; every caller here passes 0, so it
            // starts at once.
            animator.setStartDelay(intervalSeconds);
            animator.addListener(this);
            animator.start();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof GuiderDisposeState && Objects.equals(view, ((GuiderDisposeState) other).view);
        }

        @Override
        public int hashCode() {
            return 200217030;
        }

    }

    /**
     * Set by setViewModel; shouldShow and the dialog's dismiss read guide flags from it.
     */
    private AwardsViewModel mAwardsViewModel;

    private LinearLayout mGuideLayout;
    private ImageView mGuideDel;
    private DrawableView mGuideIndicator;

    /**
     * Source of the icon and popup config; the dialog reads getValue() expecting it non-null,
     * which shouldShow checks before starting the guide.
     */
    private LiveData<AwardActivityConfig> mConfigLiveData;

    private View mAwards;
    /**
     * Current phase, or null when idle; a non-null value makes shouldShow return false and makes
     * the icon-load callback ignore its result.
     */
    private IGuiderState mCurrentGuiderAnimState;

    /**
     * Acts on an icon load result only while no phase is running. After a success the field
     * becomes null, so a later shouldShow hands loadImage a null callback and loadImage skips it.
     */
    private Func<Boolean, Void> mAwardsIndicatorLoadCallback = success -> {
        // 已经进入了某个状态，则忽略回调结果
        if (mCurrentGuiderAnimState != null) {
            return null;
        }
        if (success) { // 弹出指引
            mGuideDel.setVisibility(View.VISIBLE);
            setState(new GuiderSwingState(mGuideIndicator, 3967));
            mAwardsIndicatorLoadCallback = null;
        } else { // 不可用
            // A failed or zero-sized icon ends the guide and hides its layout.
            onGuideEnd(-1);
        }
        return null;
    };

    /**
     * The listener is set before the URL so this load's result reaches callback; both handlers
     * return false so Glide still updates the view itself. Success means a drawable with positive
     * intrinsic width and height.
     */
    private final void loadImage(DrawableView drawableView, String url, final Func<Boolean, Void> callback) {
        drawableView.setRequestListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                        @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.apply(false);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                           Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.apply(resource != null && resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0);
                }
                return false;
            }

        });
        drawableView.setImageUrl(url);
    }

    /**
     * Hides the close button, plays the delayed close animation on the awards view, then ends the
     * guide; riskResult is only forwarded to onGuideEnd.
     */
    private void onPacketClose(int riskResult, int intervalSeconds) {
        mGuideDel.setVisibility(View.GONE);
        setState(new GuiderDisposeState(mAwards, intervalSeconds) {
            @Override
            public void onAnimationEnd(Animator animation) {
                onGuideEnd(riskResult);
            }
        });
    }

    /**
     * Shrinks the indicator away, then hides the guide layout and opens the dialog, whose exit
     * animation flies toward the centre of sharedElement.
     */
    private void onPacketOpen(View sharedElement) {
        mGuideDel.setVisibility(View.GONE);
        setState(new GuiderEndState(mGuideIndicator) {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGuideLayout.setVisibility(View.GONE);
                new PacketOpenDialog(mGuideIndicator.getContext()) {

                    // Back presses are swallowed, so the dialog closes only through dismiss.
                    @Override
                    public void onBackPressed() {
                        // do nothing
                    }

                    @Override
                    public void dismiss() {
                        super.dismiss();
                        // Passes whether the background loaded to both first-show methods of the
                        // view model.
                        mAwardsViewModel.isFirstShowGuide(mBkgSuccess);
                        mAwardsViewModel.isFirstShowGuideOfDay(mBkgSuccess);

                        // If a window is still present after dismiss, the close animation plays;
                        // otherwise the guide ends at once. Both paths report -1 when the
                        // background failed and 1 when it loaded.
                        if (getWindow() != null) {
                            onPacketClose(!mBkgSuccess ? -1 : 1, 0);
                        } else {
                            onGuideEnd(!mBkgSuccess ? -1 : 1);
                        }
                    }

                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // super.onCreate has already inflated mBinding, so the background view
                        // exists; the dialog itself is the load callback through apply.
                        loadImage(mBinding.background,
                                ((AwardActivityConfig) mConfigLiveData.getValue()).getConfig().getPopImage(),
                                this);
                    }

                }.setDialogOptions(sharedElement).show();
            }
        });
    }

    /**
     * A state equal to the current one is skipped and the running phase keeps going. Otherwise the
     * old state is disposed before the new state's doAction, and null simply clears.
     */
    private void setState(IGuiderState state) {
        if (!Objects.equals(mCurrentGuiderAnimState, state)) {
            if (mCurrentGuiderAnimState != null) {
                mCurrentGuiderAnimState.dispose();
            }
            mCurrentGuiderAnimState = state;
            if (mCurrentGuiderAnimState != null) {
                mCurrentGuiderAnimState.doAction();
            }
        }
    }

    /**
     * Must run first, because the other methods, except setViewModel, read these views.
     */
    public void attach(View root) {
        mAwards = root.findViewById(R.id.awards);
        mGuideLayout = root.findViewById(R.id.guider);
        mGuideDel = root.findViewById(R.id.guider_del);
        mGuideIndicator = root.findViewById(R.id.guider_indicator);

        mGuideDel.setOnClickListener(this);
        mGuideIndicator.setOnClickListener(this);
    }

    /**
     * Hides the awards icon while the guide layout shows; subclasses hook extra setup in here.
     */
    public void beforeShow() {
        mAwards.setVisibility(View.INVISIBLE);
        mGuideLayout.setVisibility(View.VISIBLE);
    }

    public void detach() {
        // Only a pulsing guide in a focused window gets the end and close animations. Any other
        // phase, including one already closing, ends the guide immediately with -1.
        if (mGuideLayout.hasWindowFocus() && mCurrentGuiderAnimState instanceof GuiderSwingState) {
            setState(new GuiderEndState(mGuideIndicator) {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onPacketClose(-1, 0);
                }
            });
        } else {
            onGuideEnd(-1);
        }
    }

    @Override
    public void onClick(View v) {
        // The indicator opens the dialog; the only other view that attach gives this listener is
        // the close button.
        if (v.getId() == R.id.guider_indicator) {
            // 点击红包，弹出提示框
            onStatFire("20180141");
            onPacketOpen(mAwards.findViewById(R.id.task_icon));
        } else {
            onStatFire("20180142");
            // 点击关闭
            mGuideDel.setVisibility(View.GONE);
            setState(new GuiderEndState(mGuideIndicator) {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onPacketClose(1, 0);
                }
            });
        }
    }

    /**
     * Clearing the state disposes the running animator with its listeners removed, so no pending
     * onAnimationEnd continues the chain; this base method ignores riskResult.
     */
    public void onGuideEnd(int riskResult) {
        setState(null);
        mGuideDel.setVisibility(View.GONE);
        mGuideLayout.setVisibility(View.GONE);
    }

    /**
     * Empty hook that receives statistics ids; subclasses override it.
     */
    public void onStatFire(String id) {

    }

    @SuppressLint("call after this#attach")
    public void setViewModel(AwardsViewModel viewModel) {
        mAwardsViewModel = viewModel;
        mConfigLiveData = mAwardsViewModel.getAwardsConfigLiveData();
    }

    @SuppressLint("call after this#attach")
    public boolean shouldShow() {
        if (mConfigLiveData == null) {
            return false;
        }
        AwardActivityConfig config = mConfigLiveData.getValue();
        if (config == null || config.getConfig() == null) {
            return false;
        }
        if (mCurrentGuiderAnimState != null) {
            return false;
        }
        String icon = config.getConfig().getIconImage();
        if (!TextUtils.isEmpty(icon) && config.getConfig().isGuideSwitch() && AwardsConfigManager.instance.isCountdownEnabled()) {
            if ((mAwardsViewModel.isFirstShowGuide(false) && mAwardsViewModel.actionIsReady() && mAwardsViewModel.isFloatEntry())
                    || (mAwardsViewModel.isFirstShowGuideOfDay(false) && !mAwardsViewModel.isGuideConfigExpired())) {
                beforeShow();
                // Returns true before the icon has loaded; the callback decides later whether the
                // pulse starts.
                loadImage(mGuideIndicator, icon, mAwardsIndicatorLoadCallback);
                return true;
            }
        }
        onGuideEnd(-1);
        return false;
    }

    /**
     * Immutable holder for the figures shown in the dialog.
     */
    public static final class MetaData {
        public final int max;
        public final int duration;
        public final int unit;

        /**
         * @param max      所有任务最大奖励积分之和
         * @param duration 短视频任务时长
         * @param unit     单个任务的最大奖励积分
         */

        public MetaData(int max, int duration, int unit) {
            this.max = max;
            this.duration = duration;
            this.unit = unit;
        }
    }

    /**
     * Full-screen popup showing the summed credits; its text stays hidden until apply reports that
     * the background image loaded.
     */
    public class PacketOpenDialog extends AppCompatDialog implements AwardsGuider.Func<Boolean, Void> {
        public Rect mSharedRect;
        public YoliVideocomDialogPacketOpenBinding mBinding;
        public boolean mBkgSuccess;

        public PacketOpenDialog(Context context) {
            super(context, 2131953074);
        }

        /**
         * Toggles the text and button views but not content or background, so the background can
         * load while the text is hidden.
         */
        private void changeViewVisible(int visibility) {
            mBinding.title.setVisibility(visibility);
            mBinding.title2.setVisibility(visibility);
            mBinding.title3.setVisibility(visibility);
            mBinding.credits.setVisibility(visibility);
            mBinding.numTips.setVisibility(visibility);
            mBinding.description.setVisibility(visibility);
            mBinding.submit.setVisibility(visibility);

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding = YoliVideocomDialogPacketOpenBinding.inflate(LayoutInflater.from(getContext()));

            // Hidden before setContentView so no text shows before apply runs.
            changeViewVisible(View.INVISIBLE);
            setContentView(mBinding.getRoot());
            PlayCreditsConfig config = ((AwardActivityConfig) mConfigLiveData.getValue()).getConfig();
            int max = 0; // 所有任务最大奖励积分之和
            int unit = 0; // 单个任务的最大奖励积分
            List<TaskConfigDetail> shortVideoCredits = config.getShortVideoCredits();
            // Sums each task's max credits into max and keeps the largest as unit: tasks with 10,
            // 20 and 5 give max 35 and unit 20. A null or empty list leaves both at 0.
            if (shortVideoCredits != null && !shortVideoCredits.isEmpty()) {
                for (TaskConfigDetail detail : shortVideoCredits) {
                    int credit = detail.getMaxCredits();
                    max += credit;
                    if (unit < credit) {
                        unit = credit;
                    }
                }
            }
            MetaData data = new MetaData(max, config.getShortVideoDuration(), unit);

            mBinding.credits.setText(String.valueOf(data.max));
            mBinding.description.setText(AppContextHolder.getInstance().getContext().getString(2131889469, data.duration, data.unit));
            mBinding.del.setOnClickListener(listener -> {
                dismiss();
            });
            mBinding.submit.setOnClickListener(listener -> {
                // Submit flies the content back toward the shared rectangle, and the dialog
                // dismisses when that animation ends.
                shootHideOut(mBinding.content);
            });
        }

        /**
         * Reads the source view's on-screen rectangle and moves its left and top by half the
         * measured size, so they mark the source centre: a visible rect of (100,200,140,240) with
         * a 40x40 size becomes left 120, top 220. A null source leaves mSharedRect null, and the
         * exit animation keeps its inflated values.
         */
        public PacketOpenDialog setDialogOptions(View sourceView) {
            if (sourceView != null) {
                mSharedRect = new Rect();
                sourceView.getGlobalVisibleRect(mSharedRect);
                int centerX = (int) (sourceView.getMeasuredWidth() * 0.5f);
                int centerY = (int) (sourceView.getMeasuredHeight() * 0.5f);
                mSharedRect.set(
                        mSharedRect.left + centerX,
                        mSharedRect.top + centerY,
                        mSharedRect.right,
                        mSharedRect.bottom
                );
            }
            return this;
        }

        public void shootHideOut(@NonNull View boundView) {
            // A zero dim amount with FLAG_DIM_BEHIND set stops the backdrop dimming while the
            // content flies away.
            getWindow().setDimAmount(0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            AnimatorSet translateContent = (AnimatorSet) AnimatorInflater.loadAnimator(
                    boundView.getContext(), 2130837556);
            if (mSharedRect != null) {
                Rect currentRect = new Rect();
                boundView.getGlobalVisibleRect(currentRect);

                // Moves the content centre onto the source centre: content (0,0,400,600) and
                // source left 120 give offsetX 200+120-400 = -80, shifting the centre from x 200
                // to x 120.
                int offsetX = (currentRect.width() / 2) + mSharedRect.left - currentRect.right;
                int offsetY = (currentRect.height() / 2) + mSharedRect.top - currentRect.bottom;

                List<Animator> animatorList = translateContent.getChildAnimations();
                // Relies on the inflated set ending with the X and then the Y translation as its
                // last two children.
                final ObjectAnimator translateY = (ObjectAnimator) animatorList.get(animatorList.size() - 1);
                final ObjectAnimator translateX = (ObjectAnimator) animatorList.get(animatorList.size() - 2);
                translateY.setFloatValues(0F, offsetY);
                translateX.setFloatValues(0F, offsetX);
            }
            translateContent.setTarget(boundView);
            translateContent.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束时关闭弹窗
                    if (getWindow() != null) {
                        dismiss();
                    }
                }
            });
            translateContent.start();
        }

        public void shootShowIn(View boundView) {
            Animator translateContent = AnimatorInflater.loadAnimator(
                    boundView.getContext(), 2130837558);
            translateContent.setTarget(boundView);
            translateContent.start();
        }

        /**
         * Acts only on the first result while the window exists. Success reveals the text and
         * plays the entry animation; failure dismisses, which leads to the guide ending with -1.
         */
        @Override
        public Void apply(Boolean aBoolean) {
            // 弹窗已销毁或背景已加载成功时忽略回调
            if (getWindow() != null && !mBkgSuccess) {
                mBkgSuccess = aBoolean;
                if (mBkgSuccess) {
                    changeViewVisible(View.VISIBLE);
                    shootShowIn(mBinding.content);
                    onStatFire("20180143");
                } else {
                    dismiss();
                }
            }
            return null;
        }

    }

}
