/*
 * Binds the horizontal middle-size card layout, whose root must be a COUICardView, and exposes its
 * container, three DrawableViews, progress bar and two TextViews as final fields. Callers either
 * inflate the layout through an inflate overload or pass an already inflated root to bind. Both
 * paths end in bind, which resolves every child by id once. The fields are never looked up again,
 * so they keep pointing at the views found at bind time.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.heytap.common.image.widget.DrawableView;
import com.support.appcompat.R;

public final class StLayoutHorizontalViewMiddleBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot. It is typed as COUICardView so callers
     * need no cast.
     */
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final DrawableView dvThumbnail;

    @NonNull
    public final DrawableView dvThumbnailMask;

    @NonNull
    public final DrawableView dvVipTag;

    @NonNull
    public final COUIHorizontalProgressBar progress;

    @NonNull
    public final TextView tvVideoDescribe;

    @NonNull
    public final TextView tvVideoTag;

    private StLayoutHorizontalViewMiddleBinding(@NonNull COUICardView rootView,
                                                @NonNull ConstraintLayout clContainer,
                                                @NonNull DrawableView dvThumbnail,
                                                @NonNull DrawableView dvThumbnailMask,
                                                @NonNull DrawableView dvVipTag,
                                                @NonNull COUIHorizontalProgressBar progress,
                                                @NonNull TextView tvVideoDescribe,
                                                @NonNull TextView tvVideoTag) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.dvThumbnail = dvThumbnail;
        this.dvThumbnailMask = dvThumbnailMask;
        this.dvVipTag = dvVipTag;
        this.progress = progress;
        this.tvVideoDescribe = tvVideoDescribe;
        this.tvVideoTag = tvVideoTag;
    }

    /**
     * Narrows ViewBinding's View return type to the card root and returns the same instance on
     * every call.
     */
    @NonNull
    @Override
    public COUICardView getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in a fixed order. Each step writes id before searching, so when a
     * lookup returns null the break leaves id naming exactly that view. Only the first missing
     * view is reported. findChildViewById searches below rootView, not rootView itself. The root
     * cast runs only after all seven children are found, so a root of the wrong type fails with
     * ClassCastException rather than the missing-id message.
     */
    @NonNull
    public static StLayoutHorizontalViewMiddleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.heytap.yoli.component.R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.dv_thumbnail;
            DrawableView dvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (dvThumbnail == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.dv_thumbnail_mask;
            DrawableView dvThumbnailMask = ViewBindings.findChildViewById(rootView, id);
            if (dvThumbnailMask == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.dv_vip_tag;
            DrawableView dvVipTag = ViewBindings.findChildViewById(rootView, id);
            if (dvVipTag == null) {
                break missingId;
            }

            // Unlike its neighbours, this id comes from the imported R class rather than the fully
            // qualified component R. Changing the imports therefore changes which constant is used
            // here.
            id = R.id.progress;
            COUIHorizontalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.tv_video_describe;
            TextView tvVideoDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDescribe == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.tv_video_tag;
            TextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTag == null) {
                break missingId;
            }

            return new StLayoutHorizontalViewMiddleBinding((COUICardView) rootView, clContainer,
                    dvThumbnail, dvThumbnailMask, dvVipTag, progress, tvVideoDescribe, tvVideoTag);
        }
        // Converts the last id tried into its full resource name, in the package:id/entry form,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent and does not attach, so the layout root's layout_ attributes have no parent
     * to build params from.
     */
    @NonNull
    public static StLayoutHorizontalViewMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false but still passes parent, so the root gets layout
     * params suited to that parent. Attaching is done separately by addView before bind runs.
     * parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static StLayoutHorizontalViewMiddleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_layout_horizontal_view_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
