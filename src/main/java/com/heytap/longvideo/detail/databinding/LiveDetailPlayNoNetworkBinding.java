/*
 * Binds the no-network layout, whose LinearLayout root holds a settings text and a tip text. bind
 * looks up tv_network_setting first and then tv_no_network_tip. If both are missing, only the
 * first is named in the thrown exception.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class LiveDetailPlayNoNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNetworkSetting;

    @NonNull
    public final TextView tvNoNetworkTip;

    private LiveDetailPlayNoNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNetworkSetting, @NonNull TextView tvNoNetworkTip) {
        this.rootView = rootView;
        this.tvNetworkSetting = tvNetworkSetting;
        this.tvNoNetworkTip = tvNoNetworkTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDetailPlayNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params from any container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDetailPlayNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_detail_play_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDetailPlayNoNetworkBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds exactly the id that failed. For
        // example, with tv_network_setting present and tv_no_network_tip absent, it ends as
        // R.id.tv_no_network_tip.
        int id;
        missingId: {
            id = R.id.tv_network_setting;
            TextView tvNetworkSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkSetting == null) {
                break missingId;
            }

            id = R.id.tv_no_network_tip;
            TextView tvNoNetworkTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNetworkTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout with no check, so a root of another type throws
            // ClassCastException here even when both children were found.
            return new LiveDetailPlayNoNetworkBinding((LinearLayout) rootView, tvNetworkSetting,
                    tvNoNetworkTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
