/*
 * A load-more footer for SmartRefreshLayout that inflates a layout holding a tip text and a
 * progress bar into itself and hands itself to the refresh layout as its view. Its drag, motion,
 * animator, color and state callbacks are all empty, so the footer does not change while loading.
 * It reports a translate spinner style, no horizontal drag, a zero finish result and a false
 * no-more-data result. setImmerseColorEntity is the one method here that changes how it looks, by
 * recoloring the tip text for immersive list views.
 */
package com.heytap.longvideo.framework.widget;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class DefSmartLoadingFooter extends FrameLayout implements RefreshFooter {
    private TextView mTipTv;
    private ProgressBar mLoadingProgressBar;

    public DefSmartLoadingFooter(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Recolors the tip text only when the entity is non-null and isListImmerseView is true. In
     * every other case the current color is left alone, so a later non-immersive entity does not
     * put back the color the layout started with.
     */
    public void setImmerseColorEntity(ImmerseColorEntity immerseColorEntity){
        if (mTipTv!=null) {
            if (immerseColorEntity != null && immerseColorEntity.isListImmerseView()) {
                mTipTv.setTextColor(getResources().getColor(R.color.def_smart_loading_footer_immerse_text_color));
            }
        }
    }

    /**
     * The one-argument constructor chains here. Inflating with attachToRoot true adds the layout's
     * children straight into this FrameLayout, which is why findViewById on this finds them.
     */
    public DefSmartLoadingFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.def_smart_loading_footer, this, true);
        mTipTv = findViewById(R.id.tip_tv);
        mLoadingProgressBar=findViewById(R.id.progressbar_loading);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean b) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int i, int i1) {

    }

    @Override
    public void onMoving(boolean b, float v, int i, int i1, int i2) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int i, int i1) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int i, int i1) {

    }

    @Override
    public void setPrimaryColors(int... ints) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState refreshState, @NonNull RefreshState refreshState1) {

    }


    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the footer move along with the content as it is pulled, instead of
        // being stretched or held fixed.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so the inflated tip and progress bar are what the refresh
        // layout shows.
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean b) {
        return false;
    }

}
