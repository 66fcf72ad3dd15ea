/*
 * Pill-shaped unmute button that first shows a text label and, three seconds later, morphs into an
 * icon while its background narrows. onFinishInflate binds the container, label and icon and
 * creates the background drawable, so it must run before any show method. showLabelState starts
 * the timer whose runnable calls showAnimated and then notifies the listener. showIconState,
 * fadeOut and detaching from the window each cancel that timer. A click fades the whole view out
 * and unmutes the player given through setPlayerView, and static helpers expose the private
 * listener, player, fade and background step.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.feed.api.view.PlayerView;

public class MuteButtonView extends FrameLayout {

    private View container;
    private TextView label;
    private ImageView icon;

    /**
     * Called when the timer fires, right after the label-to-icon animation starts and not when it
     * ends.
     */
    public interface TextToImageListener {
        void onHidden();
    }

    /**
     * May stay null. A click then only fades the view out.
     */
    private PlayerView playerView;

    private TextToImageListener listener;



    /**
     * Posted only by showLabelState. Because showAnimated is started before the callback, the
     * listener runs while the morph is in progress.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            showAnimated(); // ✅ 先执行动画
            if (listener != null) {
                listener.onHidden();
            }
        }
    };

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    private GradientDrawable backgroundDrawable;

    /**
     * Fraction 0 uses the EXPANDED values (label state) and fraction 1 the COLLAPSED values (icon
     * state). With these numbers only the width differs, 68 dp against 40 dp, while height stays
     * 40 dp, radius 20 dp and margin 0.
     */
    private static final int EXPANDED_WIDTH = Utils.convertDpToPixel(68);;
    private static final int COLLAPSED_WIDTH = Utils.convertDpToPixel(40); // 对应图标状态的宽度
    private static final int COLLAPSED_HEIGHT = Utils.convertDpToPixel(40);
    private static final int EXPANDED_HEIGHT = Utils.convertDpToPixel(40);

    private static final int COLLAPSED_RADIUS = Utils.convertDpToPixel(20);
    private static final int EXPANDED_RADIUS = Utils.convertDpToPixel(20);

    private static final int COLLAPSED_MARGIN = Utils.convertDpToPixel(0);
    private static final int EXPANDED_MARGIN = Utils.convertDpToPixel(0);

    public MuteButtonView(@NonNull Context context) {
        super(context);
    }

    public MuteButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Snaps to the icon state with no animation.
     */
    public void showIconState() {
        removeCallbacks(hideRunnable); // ✅ 取消自动隐藏
        label.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        setBackgroundFraction(1f);
    }

    /**
     * Alpha is reset to 1 because an earlier showAnimated leaves the label at alpha 0.
     */
    public void showLabelState() {
        label.setVisibility(VISIBLE);    // 显示文字
        label.setAlpha(1f);
        icon.setVisibility(GONE);        // 隐藏图标
        setBackgroundFraction(0f);       // 设置背景为文字状态
        // ✅ 取消旧的定时器
        removeCallbacks(hideRunnable);

        // ✅ 设置新的 3s 定时器
        postDelayed(hideRunnable, 3000);
    }

    public void setOnTextToImageListener(TextToImageListener listener) {
        this.listener = listener;
    }

    /**
     * Removing the timer first keeps a pending morph from starting on a view that is fading away.
     */
    private void fadeOut() {
        removeCallbacks(hideRunnable);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(250);
        animator.setInterpolator(createEnterInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view stays GONE until a caller shows it again. Alpha is set back to 1 so the
                // view is not transparent the next time it appears.
                setVisibility(GONE);
                setAlpha(1f); // 恢复透明度以备下次使用
            }
        });
        animator.start();
    }

    /**
     * Interpolates linearly between the two states: width = EXPANDED_WIDTH + (COLLAPSED_WIDTH -
     * EXPANDED_WIDTH) * fraction, so 0.5 lands halfway, at about 54 dp. Size and margin change
     * only when the container's params are FrameLayout.LayoutParams, but the corner radius is
     * always set.
     */
    private void setBackgroundFraction(float fraction) {
        ViewGroup.LayoutParams param = container.getLayoutParams();
        if (param instanceof FrameLayout.LayoutParams) {
            param.width = (int) (EXPANDED_WIDTH + (COLLAPSED_WIDTH - EXPANDED_WIDTH) * fraction);
            param.height = (int) (COLLAPSED_HEIGHT + (EXPANDED_HEIGHT - COLLAPSED_HEIGHT) * fraction);
            FrameLayout.LayoutParams lp = (LayoutParams) param;
            lp.rightMargin = (int) (COLLAPSED_MARGIN + (EXPANDED_MARGIN - COLLAPSED_MARGIN) * fraction);
            container.setLayoutParams(param);
        }
        backgroundDrawable.setCornerRadius(COLLAPSED_RADIUS + (EXPANDED_RADIUS - COLLAPSED_RADIUS) * fraction);
        // Setting the same drawable again applies the new corner radius.
        container.setBackground(backgroundDrawable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so the morph and listener do not run after the view leaves the window.
        removeCallbacks(hideRunnable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = findViewById(R.id.container);
        label = findViewById(R.id.label);
        icon = findViewById(R.id.icon);
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(0x33FFFFFF);
        // This 14 dp radius lasts only until the first setBackgroundFraction call, which sets 20
        // dp.
        backgroundDrawable.setCornerRadius(Utils.convertDpToPixel(14));
        container.setBackground(backgroundDrawable);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fade starts before unmuting, and both happen on the same click.
                fadeOut();
                MediaPlayerView mediaPlayerView = playerView;
                if (mediaPlayerView != null) {
                    mediaPlayerView.mute(false);
                }
            }
        });
    }
    /**
     * Used for the whole-view fade-out and for the label and icon fades.
     */
    private static PathInterpolator createEnterInterpolator() {
        return new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
    }

    /**
     * Used for the background width morph.
     */
    private static PathInterpolator createExitInterpolator() {
        return new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);
    }

    /**
     * Plays three animators together. The label fades out over 150 ms and then turns GONE. The
     * icon turns visible and fades in over 400 ms after a 100 ms delay. The background morphs from
     * the label shape to the icon shape over 500 ms, so the whole change ends at 500 ms.
     */
    public void showAnimated() {
        // 文字淡出：Alpha 从 1f → 0f，时长 150ms
        ValueAnimator textAlpha = ValueAnimator.ofFloat(1f, 0f);
        textAlpha.setDuration(150);
        textAlpha.setInterpolator(createEnterInterpolator());
        textAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                MuteButtonView.this.label.setAlpha(alpha);

            }
        });
        textAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MuteButtonView.this.label.setVisibility(GONE);
            }
        });

        ValueAnimator imageAlpha = ValueAnimator.ofFloat(0f, 1f);
        // 图片淡入：Alpha 从 0f → 1f，与文字动画接近，但延迟 100ms
        imageAlpha.setStartDelay(100);
        imageAlpha.setDuration(400);
        imageAlpha.setInterpolator(createEnterInterpolator());
        imageAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                MuteButtonView.this.icon.setAlpha(alpha);
            }
        });

        imageAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                MuteButtonView.this.icon.setVisibility(VISIBLE);
            }
        });
        // 背景收缩（宽高 + margin-right 动画）    // 背景形变动画（宽度、高度、圆角、margin）
        ValueAnimator backgroundAnim = ValueAnimator.ofFloat(0f, 1f);
        backgroundAnim.setDuration(500);
        backgroundAnim.setInterpolator(createExitInterpolator());

        backgroundAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Goes through the static helper, which calls setBackgroundFraction with the
                // animated value running from 0 to 1.
                applyBackgroundFraction(MuteButtonView.this, fraction);
            }
        });

        // 同时开始
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                textAlpha,
                backgroundAnim,
                imageAlpha
        );
        animatorSet.start();
    }
    public static void applyBackgroundFraction(MuteButtonView muteButtonView, float fraction) {
        muteButtonView.setBackgroundFraction(fraction);

    }
    public static TextToImageListener getListener(MuteButtonView instance) {
        return instance.listener;
    }

    public static PlayerView getPlayerView(MuteButtonView instance) {
        return instance.playerView;
    }

    /**
     * Runs the same fade as a click, but without unmuting.
     */
    public static void fadeOutView(MuteButtonView instance) {
        instance.fadeOut();
    }


}
