/*
 * Binds the VIP-required panel: a ConstraintLayout root containing a button, two text views and an
 * inner ConstraintLayout container. bind checks btn_vip_player, tv_vip_above, tv_vip_below and
 * vip_container in that order. It stops at the first one not found and throws a
 * NullPointerException that names it. The outer container field is filled from the root itself,
 * and once constructed every field is final and non-null.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.longvideo.detail.R;

public final class LiveDetailPlayVipNeededBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIButton btnVipPlayer;

    @NonNull
    public final TextView tvVipAbove;

    @NonNull
    public final TextView tvVipBelow;

    @NonNull
    public final ConstraintLayout vipBuyContainter;

    @NonNull
    public final ConstraintLayout vipContainer;

    /**
     * Arguments are positional and several share a type (two TextViews, two ConstraintLayouts), so
     * swapping them would compile yet bind the wrong views.
     */
    private LiveDetailPlayVipNeededBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIButton btnVipPlayer, @NonNull TextView tvVipAbove,
            @NonNull TextView tvVipBelow, @NonNull ConstraintLayout vipBuyContainter,
            @NonNull ConstraintLayout vipContainer) {
        this.rootView = rootView;
        this.btnVipPlayer = btnVipPlayer;
        this.tvVipAbove = tvVipAbove;
        this.tvVipBelow = tvVipBelow;
        this.vipBuyContainter = vipBuyContainter;
        this.vipContainer = vipContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDetailPlayVipNeededBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDetailPlayVipNeededBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Resource lookup and tree inflation happen before any check, so a layout missing a
        // required id fails only later, inside bind.
        View root = inflater.inflate(R.layout.live_detail_play_vip_needed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDetailPlayVipNeededBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.btn_vip_player;
            COUIButton btnVipPlayer = ViewBindings.findChildViewById(rootView, id);
            if (btnVipPlayer == null) {
                break missingId;
            }

            id = R.id.tv_vip_above;
            TextView tvVipAbove = ViewBindings.findChildViewById(rootView, id);
            if (tvVipAbove == null) {
                break missingId;
            }

            id = R.id.tv_vip_below;
            TextView tvVipBelow = ViewBindings.findChildViewById(rootView, id);
            if (tvVipBelow == null) {
                break missingId;
            }

            // vipBuyContainter is the root cast, not a lookup, so it and getRoot() are the same
            // view. vipContainer below is a separate child found by id.
            ConstraintLayout vipBuyContainter = (ConstraintLayout) rootView;

            id = R.id.vip_container;
            // A view with this id must exist among the root's descendants. The generic lookup is
            // cast to the variable's type, so a view of another class here fails with
            // ClassCastException.
            ConstraintLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
            if (vipContainer == null) {
                break missingId;
            }

            return new LiveDetailPlayVipNeededBinding((ConstraintLayout) rootView, btnVipPlayer,
                    tvVipAbove, tvVipBelow, vipBuyContainter, vipContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
