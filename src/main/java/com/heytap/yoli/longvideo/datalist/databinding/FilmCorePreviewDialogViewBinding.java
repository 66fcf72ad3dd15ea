/*
 * Binds the film_core_preview_dialog_view layout to typed fields. These cover a card holding the
 * player, a mask and a loading indicator, and an album area with title, score, information text
 * and subtitle label. They also cover chase, collect and dislike buttons with their icons and
 * texts, plus watch and close buttons. The inflate overloads create the tree and call bind, which
 * looks up each required child in a fixed order and wraps the included subtitle label in its own
 * binding. bind builds the object only when every lookup succeeds, and callers reach the label's
 * inner views through that nested binding rather than through fields here.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

public final class FilmCorePreviewDialogViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; the whole tree that every field below points into.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnChaseVideo;

    @NonNull
    public final LinearLayout btnCollectVideo;

    @NonNull
    public final LinearLayout btnDislikeVideo;

    @NonNull
    public final TextView btnWindowClose;

    @NonNull
    public final ConstraintLayout constraintLayoutAlbum;

    @NonNull
    public final ImageView ivChaseIcon;

    @NonNull
    public final ImageView ivCollectIcon;

    @NonNull
    public final ImageView ivDislikeIcon;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ChannelPlayerView player;

    @NonNull
    public final YoliCircleProgressBar refreshColorLoading;

    /**
     * The root view itself, cast rather than found, because child lookup only searches below the
     * root; it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout subTitle;

    /**
     * A nested binding for the included label layout, not a view; the label's own views are
     * reached through it.
     */
    @NonNull
    public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

    @NonNull
    public final TextView tvAlbumScore;

    @NonNull
    public final TextView tvAlbumTitle;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView txtChase;

    @NonNull
    public final TextView txtCollect;

    @NonNull
    public final TextView txtDislike;

    @NonNull
    public final COUICardView videoCard;

    @NonNull
    public final ConstraintLayout videoCardContent;

    /**
     * Typed as plain View, so whatever view class the layout uses for this id is accepted.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final TextView watchBtn;

    private FilmCorePreviewDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnChaseVideo, @NonNull LinearLayout btnCollectVideo,
            @NonNull LinearLayout btnDislikeVideo, @NonNull TextView btnWindowClose,
            @NonNull ConstraintLayout constraintLayoutAlbum, @NonNull ImageView ivChaseIcon,
            @NonNull ImageView ivCollectIcon, @NonNull ImageView ivDislikeIcon,
            @NonNull LinearLayout loadingView, @NonNull ChannelPlayerView player,
            @NonNull YoliCircleProgressBar refreshColorLoading, @NonNull ConstraintLayout root,
            @NonNull FrameLayout subTitle,
            @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
            @NonNull TextView tvAlbumScore, @NonNull TextView tvAlbumTitle,
            @NonNull TextView tvInformation, @NonNull TextView txtChase,
            @NonNull TextView txtCollect, @NonNull TextView txtDislike,
            @NonNull COUICardView videoCard, @NonNull ConstraintLayout videoCardContent,
            @NonNull View viewMask, @NonNull TextView watchBtn) {
        this.rootView = rootView;
        this.btnChaseVideo = btnChaseVideo;
        this.btnCollectVideo = btnCollectVideo;
        this.btnDislikeVideo = btnDislikeVideo;
        this.btnWindowClose = btnWindowClose;
        this.constraintLayoutAlbum = constraintLayoutAlbum;
        this.ivChaseIcon = ivChaseIcon;
        this.ivCollectIcon = ivCollectIcon;
        this.ivDislikeIcon = ivDislikeIcon;
        this.loadingView = loadingView;
        this.player = player;
        this.refreshColorLoading = refreshColorLoading;
        this.root = root;
        this.subTitle = subTitle;
        this.subTitleLabelLayout = subTitleLabelLayout;
        this.tvAlbumScore = tvAlbumScore;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvInformation = tvInformation;
        this.txtChase = txtChase;
        this.txtCollect = txtCollect;
        this.txtDislike = txtDislike;
        this.videoCard = videoCard;
        this.videoCardContent = videoCardContent;
        this.viewMask = viewMask;
        this.watchBtn = watchBtn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmCorePreviewDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut without a parent: the root comes back detached, with its XML layout parameters
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmCorePreviewDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams for the root. Attaching happens below and only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.film_core_preview_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmCorePreviewDialogViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the first id that was not found.
        int id;
        // All twenty-three required ids are checked in this order. The first null breaks out of
        // the block to the throw, skipping every later lookup and the constructor.
        missingId: {
            id = R.id.btn_chase_video;
            LinearLayout btnChaseVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnChaseVideo == null) {
                break missingId;
            }

            id = R.id.btn_collect_video;
            LinearLayout btnCollectVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnCollectVideo == null) {
                break missingId;
            }

            id = R.id.btn_dislike_video;
            LinearLayout btnDislikeVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnDislikeVideo == null) {
                break missingId;
            }

            id = R.id.btn_window_close;
            TextView btnWindowClose = ViewBindings.findChildViewById(rootView, id);
            if (btnWindowClose == null) {
                break missingId;
            }

            id = R.id.constraint_layout_album;
            ConstraintLayout constraintLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutAlbum == null) {
                break missingId;
            }

            id = R.id.iv_chase_icon;
            ImageView ivChaseIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChaseIcon == null) {
                break missingId;
            }

            id = R.id.iv_collect_icon;
            ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectIcon == null) {
                break missingId;
            }

            id = R.id.iv_dislike_icon;
            ImageView ivDislikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDislikeIcon == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.player;
            ChannelPlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.refresh_color_loading;
            YoliCircleProgressBar refreshColorLoading = ViewBindings.findChildViewById(rootView, id);
            if (refreshColorLoading == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
            // here, after the first eleven views have been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.sub_title;
            FrameLayout subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.sub_title_label_layout;
            // Looked up as plain View because it is the root of an included layout whose children
            // belong to that layout's own binding.
            View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTitleLabelLayout == null) {
                break missingId;
            }
            // Any checks on the label's children happen inside this bind call, not in this
            // method's id chain, and only the wrapper reaches the constructor.
            FilmFrameworkListSubtitleLabelBinding binding_subTitleLabelLayout = FilmFrameworkListSubtitleLabelBinding.bind(subTitleLabelLayout);

            id = R.id.tv_album_score;
            TextView tvAlbumScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumScore == null) {
                break missingId;
            }

            id = R.id.tv_album_title;
            TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            id = R.id.tv_information;
            TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.txt_chase;
            TextView txtChase = ViewBindings.findChildViewById(rootView, id);
            if (txtChase == null) {
                break missingId;
            }

            id = R.id.txt_collect;
            TextView txtCollect = ViewBindings.findChildViewById(rootView, id);
            if (txtCollect == null) {
                break missingId;
            }

            id = R.id.txt_dislike;
            TextView txtDislike = ViewBindings.findChildViewById(rootView, id);
            if (txtDislike == null) {
                break missingId;
            }

            id = R.id.video_card;
            COUICardView videoCard = ViewBindings.findChildViewById(rootView, id);
            if (videoCard == null) {
                break missingId;
            }

            id = R.id.video_card_content;
            ConstraintLayout videoCardContent = ViewBindings.findChildViewById(rootView, id);
            if (videoCardContent == null) {
                break missingId;
            }

            id = R.id.view_mask;
            // Any view type is accepted for the mask, so only its absence can fail here.
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.watch_btn;
            TextView watchBtn = ViewBindings.findChildViewById(rootView, id);
            if (watchBtn == null) {
                break missingId;
            }

            // rootView and root are the same object, passed once as the getRoot value and once as
            // the root field.
            return new FilmCorePreviewDialogViewBinding((ConstraintLayout) rootView,
                    btnChaseVideo, btnCollectVideo, btnDislikeVideo, btnWindowClose,
                    constraintLayoutAlbum, ivChaseIcon, ivCollectIcon, ivDislikeIcon, loadingView,
                    player, refreshColorLoading, root, subTitle, binding_subTitleLabelLayout,
                    tvAlbumScore, tvAlbumTitle, tvInformation, txtChase, txtCollect, txtDislike,
                    videoCard, videoCardContent, viewMask, watchBtn);
        }
        // Example: if every view up to refresh_color_loading is found but player is missing, id is
        // R.id.player and the message ends with its package:id/player name. Later views such as
        // watch_btn are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
