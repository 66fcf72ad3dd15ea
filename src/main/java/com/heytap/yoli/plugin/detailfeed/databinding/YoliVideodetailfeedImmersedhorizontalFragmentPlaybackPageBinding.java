/*
 * Binds a RelativeLayout-rooted page holding a recycler view and a refresh layout, and bind looks
 * up only those two children. The field playbackDetailPlay is not found by lookup: it is the root
 * itself, so it and getRoot return the same object. As with the other bindings, the first missing
 * child ends bind with a NullPointerException naming its ID.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same instance as rootView; bind fills it from the root rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout playbackDetailPlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = relativeLayout;
        this.playbackDetailPlay = relativeLayout2;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding bind(@NonNull View view) {
        // Cast up front because the root fills two constructor arguments; a root of another type
        // fails here before any lookup runs.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // viewId is updated before each lookup, so the throw reports the one that came back null.
        // For example, a present recycler view with a missing refresh layout yields the refresh
        // layout's ID.
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            viewId = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, viewId);
            if (smartRefreshLayout != null) {
                return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding(relativeLayout, relativeLayout, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true, which needs a non-null
        // parent, so bind receives the layout root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
