/*
 * Binds the film_core_layout_banner_video_view layout to typed fields: a ConstraintLayout holding
 * a player view, a volume check box and a title container with title and subtitle texts. The
 * inflate overloads create the tree and pass it to bind. bind returns a binding only when all five
 * children are found, and otherwise throws naming the first missing id.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

public final class FilmCoreLayoutBannerVideoViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given view to this type, so bind must only receive
     * a view that is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbVolume;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final ChannelPlayerView player;

    @NonNull
    public final TextView tvBannerSubTitle;

    @NonNull
    public final TextView tvBannerTitle;

    private FilmCoreLayoutBannerVideoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbVolume, @NonNull LinearLayout llTitleContainer,
            @NonNull ChannelPlayerView player, @NonNull TextView tvBannerSubTitle,
            @NonNull TextView tvBannerTitle) {
        this.rootView = rootView;
        this.cbVolume = cbVolume;
        this.llTitleContainer = llTitleContainer;
        this.player = player;
        this.tvBannerSubTitle = tvBannerSubTitle;
        this.tvBannerTitle = tvBannerTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmCoreLayoutBannerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not applied until whoever
        // adds the view supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmCoreLayoutBannerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. The explicit addView below is what attaches the
        // view, and it runs only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.film_core_layout_banner_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmCoreLayoutBannerVideoViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null breaks to the throw, so the error always
        // names one id, the earliest one missing.
        missingId: {
            id = R.id.cb_volume;
            CheckBox cbVolume = ViewBindings.findChildViewById(rootView, id);
            if (cbVolume == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.player;
            ChannelPlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.tv_banner_sub_title;
            TextView tvBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a missing child is reported
            // before a wrong root type would raise a ClassCastException.
            return new FilmCoreLayoutBannerVideoViewBinding((ConstraintLayout) rootView, cbVolume,
                    llTitleContainer, player, tvBannerSubTitle, tvBannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
