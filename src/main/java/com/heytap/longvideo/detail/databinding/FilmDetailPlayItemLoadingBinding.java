/*
 * Turns the film__detail__play_item__loading layout into an object with typed references to its
 * RelativeLayout root, a YoliCircleProgressBar and a TextView. Both inflate overloads end in bind,
 * and bind can also be called on a tree inflated elsewhere. bind either returns a binding with
 * every field set or throws, so callers never receive a partly filled instance.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class FilmDetailPlayItemLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root instead of searching for
     * it.
     */
    @NonNull
    public final RelativeLayout layoutVideoLoading;

    @NonNull
    public final YoliCircleProgressBar pbLoading;

    @NonNull
    public final TextView tvNetworkInLowTip;

    private FilmDetailPlayItemLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutVideoLoading, @NonNull YoliCircleProgressBar pbLoading, @NonNull TextView tvNetworkInLowTip) {
        this.rootView = rootView;
        this.layoutVideoLoading = layoutVideoLoading;
        this.pbLoading = pbLoading;
        this.tvNetworkInLowTip = tvNetworkInLowTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailPlayItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from that parent, while
        // false keeps the returned value the inflated root rather than parent; attaching is done
        // below.
        View root = inflater.inflate(R.layout.film__detail__play_item__loading, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailPlayItemLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its ID into id before it searches, so a break out of this block
        // leaves id naming exactly the view that was missing.
        missingId: {
            RelativeLayout layoutVideoLoading = (RelativeLayout) rootView;

            id = R.id.pb_loading;
            YoliCircleProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_network_in_low_tip;
            TextView tvNetworkInLowTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkInLowTip == null) {
                break missingId;
            }

            return new FilmDetailPlayItemLoadingBinding((RelativeLayout) rootView,
                    layoutVideoLoading, pbLoading, tvNetworkInLowTip);
        }
        // getResourceName turns the numeric ID still held in id into its package:type/name string,
        // so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
