/*
 * A RelativeLayout that fades a title row in and out and animates an option list between zero
 * height and its natural height. The constructor inflates the layout into itself and looks up the
 * title row, option list, label and icon. init then hides both parts, makes a title click start
 * expanding, and builds the two 200 ms alpha animators. expandView measures the list without
 * limits and grows its layout height, and collapseView shrinks it from the last measured height.
 * refreshUi is the outside entry: startAnimator chooses an animation from the old isShow/isExpand
 * flags, and then refreshUi overwrites both flags and the list visibility.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ExpandableOptionView extends RelativeLayout {
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final int ALPHA_ANIM_DURATION = 200;
    private Context mContext;
    private View mView;
    private RelativeLayout rlTitle;
    private ImageView ivSelectedOption;
    private LinearLayout llOption;
    private TextView tvSelectedOption;

    private ValueAnimator alphaInAnimator;
    private ValueAnimator alphaOutAnimator;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;

    /**
     * Natural list height measured by expandView; both height animators use it as an end or start
     * point, and it stays 0 until the first expand.
     */
    private float unDisplayViewHeight = 0f;

    /**
     * isShow decides whether the collapse start listener shows the title; isExpand flips when a
     * height animation starts, not when it ends, and guards against repeated expand or collapse
     * calls.
     */
    public boolean isShow = false;
    public boolean isExpand;

    public ExpandableOptionView(Context context) {
        this(context,null);
    }

    public ExpandableOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = View.inflate(context, R.layout.layout_expandable_select_option, this);
        rlTitle = mView.findViewById(R.id.rl_title);
        llOption = mView.findViewById(R.id.ll_option);
        tvSelectedOption = mView.findViewById(R.id.tv_selected_option);
        ivSelectedOption = mView.findViewById(R.id.iv_selected_option);
        init();
    }

    /**
     * measure() ignores the view's own layout params, so a list whose height is currently 0 still
     * reports its full content height here.
     */
    private int getUnDisplayViewHeight(View view) {
        // 先计算出contentView的宽高
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public ImageView getIvSelectedOption() {
        return ivSelectedOption;
    }

    public LinearLayout getLlOption() {
        return llOption;
    }

    public RelativeLayout getRlTitle() {
        return rlTitle;
    }

    private void cancelAnimator1() {
        alphaInAnimator.cancel();
        alphaOutAnimator.cancel();
    }

    /**
     * Null checks are needed because both height animators are built lazily on the first expand or
     * collapse.
     */
    private void cancelAnimator2() {
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
    }

    private void init() {
        rlTitle.setVisibility(GONE);
        llOption.setVisibility(GONE);
        rlTitle.setOnClickListener(v -> {
            expandView();
        });
        //show title
        alphaInAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaInAnimator.setDuration(ALPHA_ANIM_DURATION);
        alphaInAnimator.addUpdateListener(animator -> {
            float value = (Float) animator.getAnimatedValue();
            rlTitle.setAlpha(value);
        });
        // Visibility is set at the start, so the title shows from alpha 0 upward; the fade-out
        // below hides it only at the end.
        alphaInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlTitle.setVisibility(VISIBLE);
            }
        });

        alphaOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaOutAnimator.setDuration(ALPHA_ANIM_DURATION);
        alphaOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                rlTitle.setAlpha(value);
            }
        });
        alphaOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlTitle.setVisibility(GONE);
            }
        });
    }

    public void collapseView() {
        if (!isExpand) {
            return;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        // Only a momentary hide: the start listener restores the title from isShow as soon as
        // start() runs.
        rlTitle.setVisibility(GONE);
        if (collapseAnimator == null) {
            // The range is set when the animator is first built and refreshed on every later
            // collapse, so it follows the height that expandView last measured.
            collapseAnimator = ValueAnimator.ofFloat(unDisplayViewHeight, 0f);
            collapseAnimator.setDuration(DEFAULT_ANIM_DURATION);
            collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (Float) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = llOption.getLayoutParams();
                    // The int cast truncates, e.g. 150.7 becomes 150.
                    layoutParams.height = (int) value;
                    llOption.setLayoutParams(layoutParams);
                }
            });
            collapseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ViewGroup.LayoutParams layoutParams = llOption.getLayoutParams();
                    // Resets to the full measured height first, so a cancelled expand (say at 60
                    // of 200) jumps to 200 and then shrinks.
                    layoutParams.height = (int) unDisplayViewHeight;
                    llOption.setVisibility(VISIBLE);
                    llOption.setLayoutParams(layoutParams);
                    // Cleared at the start, so a second collapseView during the animation returns
                    // early.
                    isExpand = false;
                    rlTitle.setVisibility(isShow ? VISIBLE : GONE);
                }
            });
        } else {
            collapseAnimator.setFloatValues(unDisplayViewHeight, 0f);
        }
        collapseAnimator.start();
    }

    public void expandView() {
        // Ignores calls while the title is not fully opaque, e.g. during a fade-in or after a
        // fade-out left alpha at 0.
        if (getRlTitle().getAlpha() < 1f) {
            return;
        }
        if (isExpand) {
            return;
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        rlTitle.setVisibility(GONE);
        // Re-measured on every expand, so changes to the option content since the last expand are
        // picked up.
        unDisplayViewHeight = getUnDisplayViewHeight(llOption);
        if (expandAnimator == null) {
            expandAnimator = ValueAnimator.ofFloat(0f, unDisplayViewHeight);
            expandAnimator.setDuration(DEFAULT_ANIM_DURATION);
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (Float) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = llOption.getLayoutParams();
                    layoutParams.height = (int) value;
                    llOption.setLayoutParams(layoutParams);
                }
            });

            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ViewGroup.LayoutParams layoutParams = llOption.getLayoutParams();
                    // Starts from 0 even when a collapse was cancelled partway, so the list always
                    // grows over its whole height.
                    layoutParams.height = 0;
                    llOption.setVisibility(VISIBLE);
                    llOption.setLayoutParams(layoutParams);
                    isExpand = true;
                }
            });
        } else {
            expandAnimator.setFloatValues(0f, unDisplayViewHeight);
        }
        expandAnimator.start();

    }

    public void setSelectedOptionText(String selectOptionText) {
        tvSelectedOption.setText(selectOptionText);
    }

    /**
     * Unlike the private overload, this measures the title row without limits and returns its
     * natural height.
     */
    public int getUnDisplayViewHeight() {
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        rlTitle.measure(width, height);
        return rlTitle.getMeasuredHeight();
    }


    public void refreshUi(boolean showTitle, boolean showOption) {
        // Must run before the flags change, because startAnimator compares the new arguments with
        // the old isShow/isExpand values.
        startAnimator(showTitle, showOption);
        // The list is shown only when both title and options are requested; this is set directly
        // after any animation has started.
        llOption.setVisibility(showTitle && showOption ? VISIBLE : GONE);
        this.isShow = showTitle;
        this.isExpand = showOption;
        requestLayout();
    }

    public void startAnimator(boolean showTitle, boolean showOption) {
        // Nothing to animate when both requested states match the current flags.
        if (isShow == showTitle && isExpand == showOption) {
            return;
        }
        if (showTitle && isExpand) {
            // isShow is set before collapsing so that the collapse start listener makes the title
            // visible.
            isShow = true;
            collapseView();
        } else if (showTitle) {
            cancelAnimator2();
            // Cancelling a running fade-out fires its end callback (GONE) before the fade-in's
            // start callback sets VISIBLE.
            alphaOutAnimator.cancel();
            alphaInAnimator.start();
        } else {
            // Reached whenever showTitle is false, whatever showOption is: height animations stop
            // and the title fades out.
            cancelAnimator2();
            alphaInAnimator.cancel();
            alphaOutAnimator.start();
        }
    }
}
