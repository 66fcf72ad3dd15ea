/*
 * Binds the yoli_videocom_video_complete_short_video resource, whose top-level views are added
 * straight into a parent supplied by the caller rather than under a root of their own. The only
 * inflate overload inflates into that parent and then binds the parent itself. As a result,
 * getRoot returns the container that was passed in, typed as View, and every lookup starts from
 * it. bind resolves fifteen views by ID, including author info, follow controls with an animation
 * view, guidelines, and share and replay areas. It builds the binding only when all fifteen are
 * found.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;

public final class YoliVideocomVideoCompleteShortVideoBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class because it is whatever parent or view the caller
     * passed to bind, and no cast is applied to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout authInfoLayout;

    @NonNull
    public final DrawableView authorBgImg;

    @NonNull
    public final AppCompatImageView authorBgView;

    @NonNull
    public final AppCompatTextView authorDesc;

    @NonNull
    public final DrawableView authorFollow;

    @NonNull
    public final LottieAnimationView authorFollowAnim;

    @NonNull
    public final ConstraintLayout authorHeadFollow;

    @NonNull
    public final DrawableView authorImg;

    @NonNull
    public final AppCompatTextView authorName;

    @NonNull
    public final Guideline guideHorizontal;

    @NonNull
    public final Guideline guideVertical;

    @NonNull
    public final COUITextView replayArea;

    /**
     * Looked up by ID like the other fields. It is a descendant of rootView, not rootView itself.
     */
    @NonNull
    public final ConstraintLayout rootCompleteLayout;

    @NonNull
    public final LinearLayout shareAndReplayLayout;

    @NonNull
    public final COUITextView shareArea;

    /**
     * Parameters follow the field order that bind uses. Several share a type, such as DrawableView
     * and COUITextView, so swapped arguments would still compile.
     */
    private YoliVideocomVideoCompleteShortVideoBinding(@NonNull View rootView,
            @NonNull LinearLayout authInfoLayout, @NonNull DrawableView authorBgImg,
            @NonNull AppCompatImageView authorBgView, @NonNull AppCompatTextView authorDesc,
            @NonNull DrawableView authorFollow, @NonNull LottieAnimationView authorFollowAnim,
            @NonNull ConstraintLayout authorHeadFollow, @NonNull DrawableView authorImg,
            @NonNull AppCompatTextView authorName, @NonNull Guideline guideHorizontal,
            @NonNull Guideline guideVertical, @NonNull COUITextView replayArea,
            @NonNull ConstraintLayout rootCompleteLayout, @NonNull LinearLayout shareAndReplayLayout,
            @NonNull COUITextView shareArea) {
        this.rootView = rootView;
        this.authInfoLayout = authInfoLayout;
        this.authorBgImg = authorBgImg;
        this.authorBgView = authorBgView;
        this.authorDesc = authorDesc;
        this.authorFollow = authorFollow;
        this.authorFollowAnim = authorFollowAnim;
        this.authorHeadFollow = authorHeadFollow;
        this.authorImg = authorImg;
        this.authorName = authorName;
        this.guideHorizontal = guideHorizontal;
        this.guideVertical = guideVertical;
        this.replayArea = replayArea;
        this.rootCompleteLayout = rootCompleteLayout;
        this.shareAndReplayLayout = shareAndReplayLayout;
        this.shareArea = shareArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent. The layout is always inflated into parent, and parent
     * becomes the binding's root.
     */
    @NonNull
    public static YoliVideocomVideoCompleteShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly, despite the NonNull annotation, so the error names
        // the parent instead of surfacing inside inflate.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, because attachToRoot defaults to true when
        // a root is given. The new views are therefore already in the hierarchy when bind runs on
        // parent.
        inflater.inflate(R.layout.yoli_videocom_video_complete_short_video, parent);
        return bind(parent);
    }

    @NonNull
    public static YoliVideocomVideoCompleteShortVideoBinding bind(@NonNull View rootView) {
        // id records which lookup is in progress, so the failure branch can name it.
        int id;
        missingId: {
            id = R.id.auth_info_layout;
            // The search covers the children of rootView, which after inflate means every child of
            // the parent. Children are searched in order, so a view already in the parent that
            // carries one of these IDs is found before the newly added one.
            LinearLayout authInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (authInfoLayout == null) {
                break missingId;
            }

            id = R.id.author_bg_img;
            DrawableView authorBgImg = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (authorBgImg == null) {
                break missingId;
            }

            id = R.id.author_bg_view;
            AppCompatImageView authorBgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (authorBgView == null) {
                break missingId;
            }

            id = R.id.author_desc;
            AppCompatTextView authorDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (authorDesc == null) {
                break missingId;
            }

            id = R.id.author_follow;
            DrawableView authorFollow = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (authorFollow == null) {
                break missingId;
            }

            id = R.id.author_follow_anim;
            LottieAnimationView authorFollowAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (authorFollowAnim == null) {
                break missingId;
            }

            id = R.id.author_head_follow;
            ConstraintLayout authorHeadFollow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (authorHeadFollow == null) {
                break missingId;
            }

            id = R.id.author_img;
            DrawableView authorImg = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (authorImg == null) {
                break missingId;
            }

            id = R.id.author_name;
            AppCompatTextView authorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.guide_horizontal;
            Guideline guideHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideHorizontal == null) {
                break missingId;
            }

            id = R.id.guide_vertical;
            Guideline guideVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideVertical == null) {
                break missingId;
            }

            id = R.id.replay_area;
            COUITextView replayArea = (COUITextView) ViewBindings.findChildViewById(rootView, id);
            if (replayArea == null) {
                break missingId;
            }

            id = R.id.root_complete_layout;
            ConstraintLayout rootCompleteLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootCompleteLayout == null) {
                break missingId;
            }

            id = R.id.share_and_replay_layout;
            LinearLayout shareAndReplayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareAndReplayLayout == null) {
                break missingId;
            }

            id = R.id.share_area;
            COUITextView shareArea = (COUITextView) ViewBindings.findChildViewById(rootView, id);
            if (shareArea == null) {
                break missingId;
            }

            // rootView is passed without a cast. The bound views are its descendants, so a parent
            // that also holds other content binds as long as each ID resolves.
            return new YoliVideocomVideoCompleteShortVideoBinding(rootView, authInfoLayout,
                    authorBgImg, authorBgView, authorDesc, authorFollow, authorFollowAnim,
                    authorHeadFollow, authorImg, authorName, guideHorizontal, guideVertical,
                    replayArea, rootCompleteLayout, shareAndReplayLayout, shareArea);
        }
        // Example: if author_follow_anim is absent, the five lookups before it succeed and the
        // break leaves id at R.id.author_follow_anim. The NullPointerException message then ends
        // in id/author_follow_anim.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
