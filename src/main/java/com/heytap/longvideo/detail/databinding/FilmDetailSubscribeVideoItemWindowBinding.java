/*
 * Binds the views of the film_detail_subscribe_video_item_window layout to typed fields, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required child by id, casts the root to
 * ConstraintLayout and stores everything in a new binding whose fields are all final. If any child
 * is absent, bind stops at the first missing one and throws with that view's resource name, so a
 * binding that is returned has every field set. getRoot returns the same ConstraintLayout the
 * binding was built from.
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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

public final class FilmDetailSubscribeVideoItemWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivBottomSmallImg;

    @NonNull
    public final DrawableView ivGaussBlur;

    @NonNull
    public final ChannelPlayerView player;

    /**
     * Not looked up by id: bind fills it by casting the root view, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found by the root_layout id below the root view, so it is a different view from root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAlbumTitle;

    /**
     * Looked up under the tv_catch_video id, not an id that matches the field name, so a change to
     * that id in the layout must also change the lookup in bind.
     */
    @NonNull
    public final ReserveComponentButton tvTelveNex;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewMask;

    private FilmDetailSubscribeVideoItemWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView ivBottomSmallImg, @NonNull DrawableView ivGaussBlur,
            @NonNull ChannelPlayerView player, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView tvAlbumTitle,
            @NonNull ReserveComponentButton tvTelveNex, @NonNull TextView tvCategory,
            @NonNull TextView tvInformation, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
            @NonNull TextView tvTab3, @NonNull TextView tvTitle, @NonNull View viewMask) {
        this.rootView = rootView;
        this.ivBottomSmallImg = ivBottomSmallImg;
        this.ivGaussBlur = ivGaussBlur;
        this.player = player;
        this.root = root;
        this.rootLayout = rootLayout;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvTelveNex = tvTelveNex;
        this.tvCategory = tvCategory;
        this.tvInformation = tvInformation;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTitle = tvTitle;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailSubscribeVideoItemWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailSubscribeVideoItemWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to parent, and the attach step below is done by hand; attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.film_detail_subscribe_video_item_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailSubscribeVideoItemWindowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup sets id before it searches, and any null breaks out of this labelled block
        // to the error path after it. Lookups run in a fixed order, so only the first missing view
        // is reported. For example, if iv_bottom_small_img is found but iv_gauss_blur is not,
        // control leaves the block with id equal to R.id.iv_gauss_blur, and player and the later
        // views are never searched for.
        missingId: {
            id = R.id.iv_bottom_small_img;
            DrawableView ivBottomSmallImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomSmallImg == null) {
                break missingId;
            }

            id = R.id.iv_gauss_blur;
            DrawableView ivGaussBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivGaussBlur == null) {
                break missingId;
            }

            id = R.id.player;
            ChannelPlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // The root itself is not searched for; this cast throws ClassCastException if the
            // layout's top view is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tv_album_title;
            TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            id = R.id.tv_catch_video;
            ReserveComponentButton tvTelveNex = ViewBindings.findChildViewById(rootView, id);
            if (tvTelveNex == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_information;
            TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tv_tab_1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab_2;
            TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab_3;
            TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; rootView is passed twice, once as
            // the private rootView and once, as the cast root, for the public root field.
            return new FilmDetailSubscribeVideoItemWindowBinding((ConstraintLayout) rootView,
                    ivBottomSmallImg, ivGaussBlur, player, root, rootLayout, tvAlbumTitle,
                    tvTelveNex, tvCategory, tvInformation, tvTab1, tvTab2, tvTab3, tvTitle,
                    viewMask);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
