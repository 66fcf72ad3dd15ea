/*
 * Wraps the loading overlay layout so callers reach its progress bar, its root container and its
 * low-network tip through typed fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind checks each required child, stops at the first
 * absent one and throws with that child's resource name. Otherwise it returns an instance whose
 * fields never change.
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

public final class LiveDetailPlayItemLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final YoliCircleProgressBar pbLoading;

    @NonNull
    public final RelativeLayout playVideoLoading;

    @NonNull
    public final TextView tvNetworkInLowTip;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     */
    private LiveDetailPlayItemLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull YoliCircleProgressBar pbLoading, @NonNull RelativeLayout playVideoLoading,
            @NonNull TextView tvNetworkInLowTip) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.playVideoLoading = playVideoLoading;
        this.tvNetworkInLowTip = tvNetworkInLowTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDetailPlayItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDetailPlayItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attachment stays
        // false here and is done by the next step, so bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.live_detail_play_item_loading, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDetailPlayItemLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.pb_loading;
            YoliCircleProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // The root itself fills this field, so playVideoLoading and getRoot() return the same
            // view. The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            RelativeLayout playVideoLoading = (RelativeLayout) rootView;

            id = R.id.tv_network_in_low_tip;
            TextView tvNetworkInLowTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkInLowTip == null) {
                break missingId;
            }

            return new LiveDetailPlayItemLoadingBinding((RelativeLayout) rootView, pbLoading,
                    playVideoLoading, tvNetworkInLowTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
