/*
 * Gives typed access to a RelativeLayout-rooted panel holding a FrameLayout, a page status view, a
 * tab layout, a plain View and a ViewPager. bind looks up the five children in a fixed order and
 * builds the binding only if all are found; otherwise it throws with the first missing ID. The tab
 * layout and the pager are exposed side by side, but nothing here connects them.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final COUITabLayout tabLayout;

    /**
     * Typed as plain View, so bind stores the lookup result without any cast.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Reached only from bind, with all five children resolved.
     */
    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull STPageStatusView sTPageStatusView, @NonNull COUITabLayout cOUITabLayout, @NonNull View view, @NonNull ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.adContainer = frameLayout;
        this.pageStatus = sTPageStatusView;
        this.tabLayout = cOUITabLayout;
        this.topLine = view;
        this.viewpager = viewPager;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding bind(@NonNull View view) {
        // viewId tracks the lookup in progress, and a null result falls straight through the
        // nesting to the throw with that value. For example, if the first two lookups succeed and
        // the tab layout is missing, the message reports the tab layout's ID.
        int viewId = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (frameLayout != null) {
            viewId = R.id.page_status;
            STPageStatusView sTPageStatusView = (STPageStatusView) ViewBindings.findChildViewById(view, viewId);
            if (sTPageStatusView != null) {
                viewId = R.id.tab_layout;
                COUITabLayout cOUITabLayout = (COUITabLayout) ViewBindings.findChildViewById(view, viewId);
                if (cOUITabLayout != null) {
                    viewId = R.id.top_line;
                    View findChildViewById = ViewBindings.findChildViewById(view, viewId);
                    if (findChildViewById != null) {
                        viewId = R.id.viewpager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, viewId);
                        if (viewPager != null) {
                            // Casting the root to RelativeLayout assumes the layout's top element
                            // is one; otherwise this throws ClassCastException.
                            return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding((RelativeLayout) view, frameLayout, sTPageStatusView, cOUITabLayout, findChildViewById, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the parent only shapes the layout params; attaching
        // afterwards needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_detail_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
