/*
 * Implements a like button: an icon that toggles between a like and an unlike drawable, with a
 * firework burst when liked. The constructor inflates the layout and applies the PraiseButton
 * attributes; this is skipped in edit mode, which leaves every view field null. toggleLike flips
 * the state, swaps the drawable and notifies the like listener. It then cancels any running
 * animation and, only on like, plays a 500 ms set of tilt, pulse and firework progress. setLiked
 * changes the state and image without calling the listener or animating.
 */
package com.heytap.yoli.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.DrawableUtils;

public class PraiseView extends FrameLayout {
    private FireworkView fireworkView;
    private ImageView icon;
    private boolean liked;
    /**
     * Shadows View's enabled flag; only toggleLike reads it.
     */
    private boolean enabled;
    /**
     * Size in pixels used both for the icon's width and height and to scale the drawables. A
     * missing attribute falls back to 40 px.
     */
    private int iconSize;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean scaleDrawables;
    private OnLikeListener onLikeListener;
    /**
     * Holds the current like animation so that the next toggle can cancel it.
     */
    private AnimatorSet animatorSet;
    private int fireworkColor;
    /**
     * Multiplier applied to iconSize to size the firework view.
     */
    private float animationScaleFactor;
    private OnAnimationEndListener onAnimationEndListener;

    public interface OnLikeListener {
        void onLike(PraiseView likeButton);

        void onUnlike(PraiseView likeButton);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(PraiseView likeButton);
    }

    public PraiseView(@NonNull Context context) {
        this(context, null);
    }

    public PraiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    /**
     * Returns null when the attribute is absent, signalled by the -1 default, so callers can keep
     * their existing drawable.
     */
    private Drawable loadDrawable(TypedArray a, int id) {
        int resId = a.getResourceId(id, -1);
        if (-1 != resId) {
            return ContextCompat.getDrawable(getContext(), resId);
        } else {
            return null;
        }
    }

    private void init(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_component_praise, this, true);
        fireworkView = findViewById(R.id.fireworkView);
        icon = findViewById(androidx.media.R.id.icon);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PraiseButton, defStyleAttr, 0);

        scaleDrawables = a.getBoolean(R.styleable.PraiseButton_scale_drawables, true);
        // The 40 fallback is a raw pixel count, not dp.
        iconSize = a.getDimensionPixelSize(R.styleable.PraiseButton_icon_size, -1);
        if (iconSize == -1) {
            iconSize = 40;
        }

        // scaleDrawables and iconSize must already be read at this point, because setLikeDrawable
        // scales the drawable using both of them.
        likeDrawable = loadDrawable(a, R.styleable.PraiseButton_icon_drawable);
        if (likeDrawable != null) {
            setLikeDrawable(likeDrawable);
        }

        unlikeDrawable = loadDrawable(a, R.styleable.PraiseButton_unlike_icon_drawable);

        if (unlikeDrawable != null) {
            setUnlikeDrawable(unlikeDrawable);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(fireworkView.getLayoutParams());
        // The firework is shifted right by half the icon size, and the icon is shifted down by
        // half; with iconSize 40, each margin is 20 px.
        layoutParams.setMargins(iconSize / 2, 0, 0, 0);
        fireworkView.setLayoutParams(layoutParams);

        layoutParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
        layoutParams.setMargins(0, iconSize / 2, 0, 0);
        layoutParams.width = layoutParams.height = iconSize;
        icon.setLayoutParams(layoutParams);

        // A color of 0 is treated as "not set", so FireworkView keeps its own default color. A
        // fully transparent color therefore cannot be chosen here.
        fireworkColor = a.getColor(R.styleable.PraiseButton_sparkle_color, 0);
        if (fireworkColor != 0) {
            fireworkView.setColor(fireworkColor);
        }

        setEnabled(a.getBoolean(R.styleable.PraiseButton_praise_enable, true));

        Boolean liked = a.getBoolean(R.styleable.PraiseButton_liked, false);
        // With the default factor 1.0 and iconSize 40, the firework is sized to 40 x 40 px.
        setAnimationScaleFactor(a.getFloat(R.styleable.PraiseButton_animation_scale_factor, 1.0f));
        setLiked(liked);
        a.recycle();
    }

    private void updateFireworkSize() {
        // Skips resizing when iconSize is 0, which would give the firework a zero size.
        if (iconSize != 0) {
            fireworkView.setSize((int) (iconSize * animationScaleFactor), (int) (iconSize * animationScaleFactor));
        }
    }

    public void toggleLike() {
        if (!enabled) {
            return;
        }

        liked = !liked;
        icon.setImageDrawable(liked ? likeDrawable : unlikeDrawable);

        // The listener runs before any animation starts, and it sees the already-flipped state.
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.onLike(this);
            } else {
                onLikeListener.onUnlike(this);
            }
        }

        // Cancelling fires the old set's onAnimationCancel, which resets the firework and the icon
        // transforms. This is why an unlike during a running burst returns the icon to rest.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // Unliking gets no animation; only the image swap above happens.
        if (liked) {
            icon.animate().cancel();
            fireworkView.setVisibility(View.VISIBLE);
            fireworkView.setCurrentProgress(0);

            animatorSet = new AnimatorSet();

            // Tilts the icon 10 degrees counter-clockwise and back, while the scales below pulse
            // it from 1.0 to 1.1 and back.
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(icon, "rotation", 0f, -10f, 0f);
            rotationAnim.setDuration(500);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, ImageView.SCALE_Y, 1.0f, 1.1f, 1f);
            scaleY.setDuration(500);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, ImageView.SCALE_X, 1.0f, 1.1f, 1f);
            scaleX.setDuration(500);

            ObjectAnimator fireworksAnimator = ObjectAnimator.ofFloat(fireworkView, FireworkView.PROGRESS, 0.0f, 1f);
            fireworksAnimator.setDuration(500);

            animatorSet.playTogether(rotationAnim, scaleX, scaleY, fireworksAnimator);
            // Android's Animator also calls onAnimationEnd after a cancel, so the end listener is
            // told about cancelled runs as well. Only the cancel path hides the firework.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    fireworkView.setCurrentProgress(0);
                    fireworkView.setVisibility(View.INVISIBLE);
                    icon.setRotation(0);
                    icon.setTranslationY(0);
                    icon.setScaleX(1f);
                    icon.setScaleY(1f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onAnimationEndListener != null) {
                        onAnimationEndListener.onAnimationEnd(PraiseView.this);
                    }
                }
            });
            animatorSet.start();
        }
    }

    public void setAnimationScaleFactor(float animationScaleFactor) {
        this.animationScaleFactor = animationScaleFactor;
        updateFireworkSize();
    }

    public void setLikeDrawable(Drawable likeDrawable) {
        this.likeDrawable = likeDrawable;

        if (iconSize != 0) {
            if (scaleDrawables) {
                // The drawable is scaled to a 1 : 1/1.2 box; with iconSize 40 this gives a 40 x 33
                // drawable, because 33.33 is truncated. Otherwise the box is square.
                int drawableHeight = (int) (iconSize / 1.2);
                this.likeDrawable = DrawableUtils.scaleDrawable(getContext(), likeDrawable, iconSize, drawableHeight);
            } else {
                this.likeDrawable = DrawableUtils.scaleDrawable(getContext(), likeDrawable, iconSize, iconSize);
            }
        }
        // The shown image is replaced only if this drawable is the one currently in use.
        if (liked) {
            icon.setImageDrawable(this.likeDrawable);
        }
    }

    /**
     * liked must not be null, because unboxing a null Boolean throws.
     */
    public void setLiked(Boolean liked) {
        if (liked) {
            this.liked = true;
            icon.setImageDrawable(likeDrawable);
        } else {
            this.liked = false;
            icon.setImageDrawable(unlikeDrawable);
        }
    }

    public void setUnlikeDrawable(Drawable unlikeDrawable) {
        this.unlikeDrawable = unlikeDrawable;
        if (iconSize != 0) {
            if (scaleDrawables) {
                int drawableHeight = (int) (iconSize / 1.2);
                this.unlikeDrawable = DrawableUtils.scaleDrawable(getContext(), unlikeDrawable, iconSize, drawableHeight);
            } else {
                this.unlikeDrawable = DrawableUtils.scaleDrawable(getContext(), unlikeDrawable, iconSize, iconSize);
            }
        }
        if (liked == false) {
            icon.setImageDrawable(this.unlikeDrawable);
        }
    }

    /**
     * Does not call super, so the View's own enabled state and its click handling stay unchanged.
     * The flag only gates toggleLike.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    /**
     * set OnLikeListener
     *
     * @param onLikeListener 回调
     */
    public void setOnLikeListener(final OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }
}
