/*
 * Finds the ShimmerFrameLayout views in a fragment's view tree and starts one shared shimmer
 * effect on each. The constructor registers on the fragment's view lifecycle, so it must run once
 * the fragment has a view. When that lifecycle reaches onCreate, a fresh list is made and initView
 * walks getView() depth first to collect the layouts. It then builds one Shimmer, applies it to
 * each collected layout and starts it.
 */
package com.platform.usercenter.support.frame;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.support.base.BaseObserver;
import com.platform.usercenter.support.widget.frame.Shimmer;
import com.platform.usercenter.support.widget.frame.ShimmerFrameLayout;
import com.platform.usercenter.tools.ui.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 为页面中的骨架屏控件启动闪光动效
 */
public class McFrameCommonObserver extends BaseObserver {

    /**
     * Filled only in onCreate, so it is null until the view lifecycle has been created.
     */
    public List<ShimmerFrameLayout> mLayoutList;
    public Fragment mFragment;

    public McFrameCommonObserver(Fragment fragment) {
        super();
        this.mFragment = fragment;
        // Fragments create this observer in onViewCreated. It follows the view lifecycle, whose
        // onCreate comes while the fragment's view exists, so initView can use that view.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    /**
     * Depth-first walk. A ShimmerFrameLayout is collected but not descended into, so any shimmer
     * layout nested inside another is skipped.
     */
    private void initShimmerView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ShimmerFrameLayout) {
                mLayoutList.add((ShimmerFrameLayout) view);
            } else if (view instanceof ViewGroup) {
                initShimmerView((ViewGroup) view);
            }
        }
    }

    public void initView() {
        View view = mFragment.getView();
        // Assumes the fragment's root view is a ViewGroup; any other view type makes this cast
        // throw.
        initShimmerView((ViewGroup) view);

        Shimmer shimmer = buildCommonShimmer();
        for (ShimmerFrameLayout layout : mLayoutList) {
            layout.setShimmer(shimmer);
            layout.startShimmer();
        }
    }

    /**
     * The effect lasts 1100 ms with a 1000 ms pause between repeats and a 30 degree tilt. In dark
     * mode it uses black at alphas 0.08/0.1; otherwise it uses white at alphas 0.15/0.35.
     */
    public static Shimmer buildCommonShimmer() {
        Shimmer.ColorHighlightBuilder builder = new Shimmer.ColorHighlightBuilder();
        builder.setDuration(1100).setStartDelay(0).setAutoStart(true).setTilt(30);
        builder.setRepeatDelay(1000);
        if (DisplayUtil.getDarkLightStatus(BaseApp.mContext)) {
            builder.setBaseColor(Color.parseColor("#000000")).setBaseAlpha(0.08f)
                    .setHighlightColor(Color.parseColor("#000000")).setHighlightAlpha(0.1f);
        } else {
            builder.setBaseColor(Color.parseColor("#ffffff")).setBaseAlpha(0.15f)
                    .setHighlightColor(Color.WHITE).setHighlightAlpha(0.35f);
        }
        return builder.build();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // A new list each time, so a re-created view does not keep layouts from an earlier view.
        this.mLayoutList = new ArrayList<>();
        initView();
    }
}
