/*
 * Binds a LinearLayout-rooted layout with a COUIPercentWidthRecyclerView and a SmartRefreshLayout
 * as required children. The root doubles as mainView, so getRoot and mainView return one object.
 * bind looks for the recycler first, then casts the root, then looks for the refresh layout, and
 * throws naming the first id not found.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmDetailSubscribeVideoFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final COUIPercentWidthRecyclerView channelRecycleView;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootView;

    private FilmDetailSubscribeVideoFragmentLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull COUIPercentWidthRecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.channelRecycleView = recyclerView;
        this.mainView = linearLayout2;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FilmDetailSubscribeVideoFragmentLayoutBinding bind(@NonNull View view) {
        // This recycler id is the same literal used for channelRecycleView in
        // FilmDetailSubscribeTabFragmentLayoutBinding, and the refresh id below matches that
        // binding's refreshLayout.
        int i = 2131362458;
        COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // The cast sits between the two lookups. A root of another type, with a recycler that
            // was found, throws ClassCastException before the refresh layout is checked.
            LinearLayout linearLayout = (LinearLayout) view;
            i = 2131364988;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (smartRefreshLayout != null) {
                // The cast root is passed twice, once as rootView and once as mainView.
                return new FilmDetailSubscribeVideoFragmentLayoutBinding(linearLayout, recyclerView, linearLayout, smartRefreshLayout);
            }
        }
        // This is reached only when one of the two lookups returned null, and it names the id held
        // in i at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailSubscribeVideoFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailSubscribeVideoFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached and added to viewGroup only when attachToParent is true,
        // so bind always sees the LinearLayout root.
        View inflate = layoutInflater.inflate(2131559037, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // This returns the same LinearLayout that is exposed as mainView.
        return this.rootView;
    }
}
