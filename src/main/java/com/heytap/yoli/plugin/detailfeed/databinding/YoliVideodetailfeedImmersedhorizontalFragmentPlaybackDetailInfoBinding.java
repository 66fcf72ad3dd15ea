/*
 * Binds a layout whose root is itself the recycler view. One cast object fills both the root and
 * the named recycler field, and bind does no child lookups. A null view is rejected with a
 * NullPointerException whose message is rootView.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding implements ViewBinding {
    @NonNull
    private final COUIRecyclerView rootView;

    @NonNull
    public final COUIRecyclerView playbackDetailRecycleview;

    /**
     * When called from bind both arguments are the same instance, so getRoot and
     * playbackDetailRecycleview return one object.
     */
    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding(@NonNull COUIRecyclerView cOUIRecyclerView, @NonNull COUIRecyclerView cOUIRecyclerView2) {
        this.rootView = cOUIRecyclerView;
        this.playbackDetailRecycleview = cOUIRecyclerView2;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the inflated root is not a COUIRecyclerView.
        COUIRecyclerView cOUIRecyclerView = (COUIRecyclerView) view;
        return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding(cOUIRecyclerView, cOUIRecyclerView);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public COUIRecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // If attaching is requested afterwards, the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_detail_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
