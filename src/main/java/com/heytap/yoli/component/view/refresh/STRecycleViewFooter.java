/*
 * Load-more footer for SmartRefreshLayout that shows a rotated Lottie spinner and a status line
 * under a list. The layout calls onStateChanged as the user pulls up and loads, and onFinish when
 * loading ends. Both do nothing while noMoreData is set, so setNoMoreData switches the footer to a
 * static end-of-list message until it is cleared. Taps on the inflated footer layout are forwarded
 * to the listener kept by setOnClickListener, and updateNightMode swaps the spinner animation and
 * text colour for day or night.
 */
package com.heytap.yoli.component.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class STRecycleViewFooter extends InternalAbstract implements RefreshFooter, View.OnClickListener {

    private final float rotation = 270.0f;

    private View footerView;
    public TextView statusText;
    private LottieAnimationView loadingAnimation;
    private OnClickListener clickListener;
    private Context context;
    /**
     * While true, onStateChanged and onFinish leave the text and spinner alone; change it through
     * setNoMoreData so the views are updated too.
     */
    public boolean noMoreData = false;
    /**
     * Custom end-of-list text; null or empty falls back to R.string.footer_no_more.
     */
    private String noMoreDataText;

    public STRecycleViewFooter(Context context) {
        this(context, null);
    }

    /**
     * footerView is already assigned by the chained constructor's initialize call, so the
     * background goes on the inner layout rather than on this view.
     */
    public STRecycleViewFooter(Context context, int backgroundId) {
        this(context, null);
        if (footerView != null) {
            footerView.setBackgroundResource(backgroundId);
        }
    }

    public STRecycleViewFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STRecycleViewFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflation must come first, because every findViewById below searches the inflated footer
        // layout.
        inflate(context, R.layout.st_recycler_view_footer, this);
        footerView = findViewById(R.id.footer_layout);
        footerView.setOnClickListener(this);
        statusText = findViewById(R.id.footer_status_text);
        loadingAnimation = findViewById(R.id.firstRefreshAnimationView);
        loadingAnimation.setRotation(rotation);
        // Starts with both immersive flags false; call updateNightMode again to apply another
        // mode.
        updateNightMode(false, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateNightMode(boolean isImmersive, boolean isDarkImmersive) {
        if (loadingAnimation != null && statusText != null) {
            final int anim, color;
            if (DarkModeUtils.isNightMode(getContext(), isImmersive, isDarkImmersive)) {
                anim = R.raw.footer_loading_daymode;
                color = getResources().getColor(R.color.mr_switch_color_night);
            } else {
                anim = R.raw.footer_loading;
                color = getResources().getColor(R.color.color_2f2f2f);
            }
            loadingAnimation.setAnimation(anim);
            statusText.setTextColor(color);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        int delay = 0;
        if (!noMoreData) {
            statusText.setText(success ? R.string.footer_load_success : R.string.footer_load_fail);
            // On failure the spinner is hidden, so only the failure text shows.
            loadingAnimation.setVisibility(success ? VISIBLE : GONE);
            super.onFinish(layout, success);
            delay = success ? 0 : 500;
        }
        return delay;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!noMoreData) {
            switch (newState) {
                case LoadFinish:
                    if (loadingAnimation.isAnimating()) {
                        loadingAnimation.pauseAnimation();
                    }
                    break;
                case Loading:
                case PullUpToLoad:
                    footerView.setVisibility(VISIBLE);
                    loadingAnimation.setVisibility(View.VISIBLE);
                    // Runs only when the spinner is idle, so repeated PullUpToLoad or Loading
                    // events do not restart a running spinner.
                    if (!loadingAnimation.isAnimating()) {
                        loadingAnimation.playAnimation();
                        loadingAnimation.resumeAnimation();
                    }
                    statusText.setText(R.string.footer_load_loading);
                    break;
                case LoadReleased:
                    if (!loadingAnimation.isAnimating()) {
                        loadingAnimation.resumeAnimation();
                    }
                    break;
            }
        }
    }


    /**
     * bg is a colour value used directly, while color is a colour resource id resolved through the
     * stored context.
     */
    public void setFooterBg(int bg, int color) {
        footerView.setBackgroundColor(bg);
        statusText.setTextColor(context.getResources().getColor(color));
    }

    /**
     * setEnabled is called only when the requested state differs from the current one; either way
     * footerView ends up enabled exactly when enable is true.
     */
    public void setFooterViewEnable(boolean enable) {
        if (footerView.isEnabled() && !enable) {
            footerView.setEnabled(enable);
        } else if (!footerView.isEnabled() && enable) {
            footerView.setEnabled(enable);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                if (TextUtils.isEmpty(noMoreDataText)) {
                    statusText.setText(R.string.footer_no_more);
                } else {
                    statusText.setText(noMoreDataText);
                }
                loadingAnimation.setVisibility(View.GONE);
            } else {
                statusText.setText(R.string.footer_load_loading);
                loadingAnimation.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Read only when noMoreData next turns on, so set it before calling setNoMoreData(true).
     */
    public void setNoMoreDataText(String text) {
        this.noMoreDataText = text;
    }

    public void setRefreshText(int stringId) {
        statusText.setText(stringId);
    }

    public void setRefreshText(CharSequence text) {
        statusText.setText(text);
    }

    public void setRefreshTextSize(float size) {
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
