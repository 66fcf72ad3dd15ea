/*
 * Binds a RelativeLayout-rooted layout with eight required children: a
 * COUIPercentWidthRecyclerView, a divider, two LinearLayouts, two CustomChip views, a
 * SmartRefreshLayout and a FrameLayout. bind searches for them one after another in a fixed order
 * and stops at the first one missing, throwing with its resource name. Only when all eight are
 * found is the root cast and the binding built. The inflate overloads inflate detached, optionally
 * attach, and then run bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.longvideo.detail.telvenex.ui.CustomChip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.support.appcompat.R;

public final class FilmDetailSubscribeTabFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final COUIPercentWidthRecyclerView channelRecycleView;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final CustomChip offlineBtn;
    @NonNull
    public final CustomChip onlineBtn;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout refreshLayoutPa;
    @NonNull
    public final LinearLayout subscribeLayout;

    private FilmDetailSubscribeTabFragmentLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull COUIPercentWidthRecyclerView recyclerView, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull CustomChip customChip, @NonNull CustomChip customChip2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.channelRecycleView = recyclerView;
        this.dividerLine = view;
        this.mainView = linearLayout;
        this.offlineBtn = customChip;
        this.onlineBtn = customChip2;
        this.refreshLayout = smartRefreshLayout;
        this.refreshLayoutPa = frameLayout;
        this.subscribeLayout = linearLayout2;
    }

    @NonNull
    public static FilmDetailSubscribeTabFragmentLayoutBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so the error names the first missing child in this
        // order. For example, a layout missing both chips reports only the first chip's id.
        int i = 2131362458;
        COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // Unlike the other ids, the divider id comes from the imported R class of the
            // com.support.appcompat package rather than a literal. Its view is kept as a plain
            // View, with no cast.
            i = R.id.divider_line;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = 2131364243;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = 2131364537;
                    // The chip found here becomes offlineBtn, and the one found next becomes
                    // onlineBtn, following the constructor's parameter order. Swapping the two
                    // arguments in the constructor call below would swap the two fields.
                    CustomChip customChip = (CustomChip) ViewBindings.findChildViewById(view, i);
                    if (customChip != null) {
                        i = 2131364546;
                        CustomChip customChip2 = (CustomChip) ViewBindings.findChildViewById(view, i);
                        if (customChip2 != null) {
                            i = 2131364988;
                            // The SmartRefreshLayout and the FrameLayout are searched separately
                            // under their own ids, and both must be present for the binding to be
                            // built.
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                            if (smartRefreshLayout != null) {
                                i = 2131364989;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = 2131365528;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout2 != null) {
                                        // The root is cast to RelativeLayout only after all eight
                                        // lookups succeed, so a root of the wrong type fails with
                                        // ClassCastException and not with the missing-view
                                        // message.
                                        return new FilmDetailSubscribeTabFragmentLayoutBinding((RelativeLayout) view, recyclerView, findChildViewById, linearLayout, customChip, customChip2, smartRefreshLayout, frameLayout, linearLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i then still holds that lookup's id,
        // which getResourceName turns into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailSubscribeTabFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailSubscribeTabFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so bind receives the RelativeLayout root rather than the
        // parent. Attaching happens by hand below.
        View inflate = layoutInflater.inflate(2131559035, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the RelativeLayout that bind cast from the view it was given.
        return this.rootView;
    }
}
