/*
 * Binds a layout whose only reference is its FrameLayout root, so bind does no child lookups and
 * never fails with a missing-view message. Inflation and attachment follow the same two-step path:
 * inflate detached, optionally add to the parent, then bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding bind(@NonNull View view) {
        // Rejects a null view with a NullPointerException whose message is rootView, since no
        // child lookup exists that would fail first.
        Objects.requireNonNull(view, "rootView");
        return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding((FrameLayout) view);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and added by hand when attachToParent is true, which needs a non-null
        // parent.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_detail_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
