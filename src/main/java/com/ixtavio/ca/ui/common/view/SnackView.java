/*
 * A slide-up snack bar anchored to the bottom of a FrameLayout. make() builds it with text,
 * duration, bottom margin and a rounded, bordered icon, and adds it to the parent only when no
 * visible SnackView child is already there. show() schedules the auto-dismiss runnable when the
 * duration is positive and slides the view up. dismiss() cancels that runnable and slides the view
 * back down; when that animation ends, the view is hidden and removed from the parent that make()
 * stored. Night-mode colors are reapplied on configuration and window-focus changes, but only
 * after supportNightMode() has been called.
 */
package com.ixtavio.ca.ui.common.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.util.Utils;

public class SnackView extends FrameLayout {

    private static final Interpolator OUT_INTERPOLATOR = new PathInterpolator(0.3f, 0f, 1f, 1f);
    private static final Interpolator IN_INTERPOLATOR = new PathInterpolator(0f, 0f, 0.15f, 1f);
    private TextView mActionView;
    private TextView mContentView;
    private ViewGroup mSnackViewParent;
    private SimpleRoundImageView mIconView;
    private long mDuration;
    private int mBottomMargin;
    private boolean mSupportNightMode;

    /**
     * Kept in one field so that removeCallbacks in show(), dismiss() and setOnAction() can cancel
     * the exact instance that was posted.
     */
    private final Runnable mAutoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SnackView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SnackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Visibility is set before animating, so the slide from the offset set in make() to 0 over 220
     * ms can be seen.
     */
    private void animationTranslationIn() {
        setVisibility(VISIBLE);
        animate()
                .translationY(0)
                .setDuration(220)
                .setInterpolator(IN_INTERPOLATOR)
                .start();
    }

    /**
     * Moves the view down by its own height plus the bottom margin, so it ends below the parent's
     * edge. Example: a height of 120 px and a margin of 48 px give translationY 168.
     */
    private void animationTranslationOut() {
        animate()
                .translationY(getHeight() + mBottomMargin)
                .setDuration(120)
                .setInterpolator(OUT_INTERPOLATOR)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Setting GONE and removing the view lets a later make() add a new snack,
                        // because make() only skips adding while a SnackView child that is not
                        // GONE exists.
                        setVisibility(GONE);
                        // Only make() sets this parent, so a SnackView created through a
                        // constructor stays attached after dismissal.
                        if (mSnackViewParent != null) {
                            mSnackViewParent.removeView(SnackView.this);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void setActionText(String action) {
        getActionView().setText(action);
    }

    private void setBottomMargin(int margin) {
        mBottomMargin = margin;
    }

    private void setParent(ViewGroup parent) {
        mSnackViewParent = parent;
    }
    public static SnackView make(@NonNull FrameLayout parent, @NonNull String content, int duration, int bottomMargin) {
        SnackView snack = new SnackView(parent.getContext());
        snack.setContentText(content);
        snack.setDuration(duration);
        snack.setParent(parent);
        snack.setBottomMargin(bottomMargin);

        // The snack outline and the icon use separate radii: 10 dp for the whole view and about
        // 11.57 dp for the icon corners.
        Utils.setViewRoundOutline(snack, Utils.convertDpToPixel(10f));
        snack.getIconView().setRoundRadius(Utils.convertDpToPixel(11.57f));
        snack.getIconView().setRoundBorderEnabled(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.bottomMargin = bottomMargin;

        // The new view has not been laid out yet, so getHeight() returns 0 here and the starting
        // offset equals bottomMargin alone.
        snack.setTranslationY(snack.getHeight() + bottomMargin);
        boolean isExistShowingSnackView = false;
        // The flag is overwritten for each SnackView child, so the last SnackView in child order
        // decides whether the new one is added.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof SnackView) {
                isExistShowingSnackView = (parent.getChildAt(i).getVisibility() != GONE);
            }
        }
        if (!isExistShowingSnackView) {
            parent.addView(snack, params);
        }
        snack.bringToFront();

        return snack;
    }

    private void updateNightMode() {
        if (!mSupportNightMode) {
            return;
        }
        Resources resources = getResources();
        boolean isNightMode = Providers.getInstance(getContext()).getAppNightMode().isNightMode();
        // Content text color is picked from two fixed colors according to the app's night-mode
        // state.
        getContentView().setTextColor(Color.parseColor(isNightMode ? "#D9FFFFFF" : "#D9000000"));
        findViewById(R.id.action_layout).setBackgroundResource(isNightMode ? R.drawable.simple_shadow_bg_night : R.drawable.simple_shadow_bg);
        // In night mode the icon's mask tints its drawable through the color filter in
        // SimpleRoundImageView; leaving night mode clears that filter.
        mIconView.setMaskEnabled(isNightMode);
        mIconView.setRoundBorderColor(resources.getColor(isNightMode ? R.color.native_personal_text_color_discription_night : R.color.native_personal_text_color_discription));
    }

    /**
     * 手动解除自解除
     */
    public void dismiss() {
        removeCallbacks(mAutoDismissRunnable);
        animationTranslationOut();
    }

    public void init(Context context) {
        // The layout must be inflated first, because every findViewById below looks up its
        // children.
        initLayout(context);
        mIconView = findViewById(R.id.action_icon);
        // The width is set before the border is enabled; both changes mark the icon's clip path
        // dirty so it is rebuilt with the border inset.
        mIconView.setRoundBorderWidth(Utils.convertDpToPixel(.33f));
        mIconView.setRoundBorderEnabled(true);
        mIconView.setRoundBorderColor(getResources().getColor(R.color.native_personal_text_color_discription));
        mContentView = findViewById(R.id.snack_content);
        mActionView = findViewById(R.id.snack_action);

    }

    public void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.native_layout_snackview, this, true);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        updateNightMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateNightMode();
    }

    public void setContentText(String text) {
        if (TextUtils.isEmpty(text)) {
            getContentView().setVisibility(GONE);
        } else {
            getContentView().setVisibility(VISIBLE);
            getContentView().setText(text);
        }
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }
    public void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable == null) {
            getIconView().setVisibility(GONE);
        } else {
            getIconView().setVisibility(VISIBLE);
            getIconView().setImageDrawable(iconDrawable);
        }
    }
    /**
     * An empty action hides the action text, clears the click listener and cancels any
     * auto-dismiss posted by an earlier show().
     */
    public void setOnAction(String action, @Nullable OnClickListener listener) {
        TextView actionView = getActionView();
        if (TextUtils.isEmpty(action)) {
            actionView.setVisibility(GONE);
            setOnClickListener(null);
            removeCallbacks(mAutoDismissRunnable);
        } else {
            actionView.setVisibility(VISIBLE);
            setActionText(action);
            // The listener is attached to the whole SnackView rather than the action text, so a
            // tap anywhere on it runs the caller's listener and then dismisses.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
    }

    public void show() {
        long duration = getDuration();
        // A duration of zero or less posts no auto-dismiss. The earlier callback is removed first,
        // so repeated show() calls leave only one pending dismissal.
        if (duration > 0) {
            removeCallbacks(mAutoDismissRunnable);
            postDelayed(mAutoDismissRunnable, duration);
        }
        animationTranslationIn();
    }
    public void supportNightMode() {
        mSupportNightMode = true;
        // Colors are applied right away instead of waiting for the next configuration or focus
        // change.
        updateNightMode();
    }

    @NonNull
    public TextView getActionView() {
        return mActionView;
    }
    @NonNull
    public TextView getContentView() {
        return mContentView;
    }

    public long getDuration() {
        return mDuration;
    }

    @NonNull
    public SimpleRoundImageView getIconView() {
        return mIconView;
    }
}
