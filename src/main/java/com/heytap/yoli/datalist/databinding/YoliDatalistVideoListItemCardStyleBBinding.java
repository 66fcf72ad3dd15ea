/*
 * Binds the views of one video list card layout so callers can reach its parts through typed
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it builds an instance whose final
 * fields keep the found views for the life of the binding.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.R;
import com.heytap.yoli.datalist.videolist.view.GameCardView;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;

public final class YoliDatalistVideoListItemCardStyleBBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same object as itemContainer, because
     * bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final ConstraintLayout headButtonConstraint;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final HeytapExtPlayerView playerViewPlaceholder;
    @NonNull
    public final RelativeLayout praiseLayout;
    @NonNull
    public final LottieAnimationView praiseView;
    @NonNull
    public final AppCompatImageView praiseViewIv;
    @NonNull
    public final DrawableView publisherAvatarImg;
    @NonNull
    public final TextView publisherNameTv;
    @NonNull
    public final ConstraintLayout talkLikeButtonConstraint;
    @NonNull
    public final TextView thumbsUpCnt;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final AppCompatImageView transmitIcon;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final GameCardView videoGameCardView;
    @NonNull
    public final ConstraintLayout videoItemBottomInfo;
    /**
     * Holds the stub as found at bind time; once the stub is inflated the framework replaces it in
     * the hierarchy, and this field still points at the detached stub, not at the inflated
     * content.
     */
    @NonNull
    public final ViewStub videoRelationContainerStub;

    /**
     * Private, so bind is the only way to get an instance; it stores each argument unchanged and
     * checks nothing, relying on bind having already rejected any missing view.
     */
    private YoliDatalistVideoListItemCardStyleBBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentView, @NonNull ConstraintLayout headButtonConstraint, @NonNull ConstraintLayout itemContainer, @NonNull HeytapExtPlayerView playerViewPlaceholder, @NonNull RelativeLayout praiseLayout, @NonNull LottieAnimationView praiseView, @NonNull AppCompatImageView praiseViewIv, @NonNull DrawableView publisherAvatarImg, @NonNull TextView publisherNameTv, @NonNull ConstraintLayout talkLikeButtonConstraint, @NonNull TextView thumbsUpCnt, @NonNull TextView titleTv, @NonNull AppCompatImageView transmitIcon, @NonNull TextView tvFollow, @NonNull GameCardView videoGameCardView, @NonNull ConstraintLayout videoItemBottomInfo, @NonNull ViewStub videoRelationContainerStub) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.headButtonConstraint = headButtonConstraint;
        this.itemContainer = itemContainer;
        this.playerViewPlaceholder = playerViewPlaceholder;
        this.praiseLayout = praiseLayout;
        this.praiseView = praiseView;
        this.praiseViewIv = praiseViewIv;
        this.publisherAvatarImg = publisherAvatarImg;
        this.publisherNameTv = publisherNameTv;
        this.talkLikeButtonConstraint = talkLikeButtonConstraint;
        this.thumbsUpCnt = thumbsUpCnt;
        this.titleTv = titleTv;
        this.transmitIcon = transmitIcon;
        this.tvFollow = tvFollow;
        this.videoGameCardView = videoGameCardView;
        this.videoItemBottomInfo = videoItemBottomInfo;
        this.videoRelationContainerStub = videoRelationContainerStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliDatalistVideoListItemCardStyleBBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have nothing to be resolved
        // against and the view is left unattached for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliDatalistVideoListItemCardStyleBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that parent only supplies layout parameters; attaching is
        // done below, which keeps the returned root the card itself rather than the parent that an
        // attaching inflate would return.
        View root = inflater.inflate(R.layout.yoli_datalist_video_list_item_card_style_b, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView by id, and the generic call casts the result
     * to the local's type. A view with the right id but another class therefore fails with a
     * ClassCastException, not with the missing-view error below.
     */
    @NonNull
    public static YoliDatalistVideoListItemCardStyleBBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // The check order decides what is reported: if both comment_view and title_tv are
            // absent, the break happens here and only comment_view appears in the message.
            id = R.id.comment_view;
            TextView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.head_button_constraint;
            ConstraintLayout headButtonConstraint = ViewBindings.findChildViewById(rootView, id);
            if (headButtonConstraint == null) {
                break missingId;
            }

            // Taken from the root itself with no lookup; a root that is not a ConstraintLayout
            // throws ClassCastException here, but only after the two lookups above have passed.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.player_view_placeholder;
            HeytapExtPlayerView playerViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (playerViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.praise_layout;
            RelativeLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (praiseLayout == null) {
                break missingId;
            }

            id = R.id.praise_view;
            LottieAnimationView praiseView = ViewBindings.findChildViewById(rootView, id);
            if (praiseView == null) {
                break missingId;
            }

            id = R.id.praise_view_iv;
            AppCompatImageView praiseViewIv = ViewBindings.findChildViewById(rootView, id);
            if (praiseViewIv == null) {
                break missingId;
            }

            id = R.id.publisher_avatar_img;
            DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (publisherAvatarImg == null) {
                break missingId;
            }

            id = R.id.publisher_name_tv;
            TextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
            if (publisherNameTv == null) {
                break missingId;
            }

            id = R.id.talk_like_button_constraint;
            ConstraintLayout talkLikeButtonConstraint = ViewBindings.findChildViewById(rootView, id);
            if (talkLikeButtonConstraint == null) {
                break missingId;
            }

            id = R.id.thumbs_up_cnt;
            TextView thumbsUpCnt = ViewBindings.findChildViewById(rootView, id);
            if (thumbsUpCnt == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.transmit_icon;
            AppCompatImageView transmitIcon = ViewBindings.findChildViewById(rootView, id);
            if (transmitIcon == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.video_game_card_view;
            GameCardView videoGameCardView = ViewBindings.findChildViewById(rootView, id);
            if (videoGameCardView == null) {
                break missingId;
            }

            id = R.id.video_item_bottom_info;
            ConstraintLayout videoItemBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (videoItemBottomInfo == null) {
                break missingId;
            }

            id = R.id.video_relation_container_stub;
            ViewStub videoRelationContainerStub = ViewBindings.findChildViewById(rootView, id);
            if (videoRelationContainerStub == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root is cast again for rootView,
            // so rootView and itemContainer hold the same ConstraintLayout.
            return new YoliDatalistVideoListItemCardStyleBBinding((ConstraintLayout) rootView, commentView,
                    headButtonConstraint, itemContainer, playerViewPlaceholder, praiseLayout, praiseView,
                    praiseViewIv, publisherAvatarImg, publisherNameTv, talkLikeButtonConstraint, thumbsUpCnt,
                    titleTv, transmitIcon, tvFollow, videoGameCardView, videoItemBottomInfo,
                    videoRelationContainerStub);
        }
        // Turns the integer left by the failed check into its resource name, of the form
        // package:id/entry. For example, when praise_view is missing the name ends in
        // id/praise_view.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so a caller never receives a partly filled
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
