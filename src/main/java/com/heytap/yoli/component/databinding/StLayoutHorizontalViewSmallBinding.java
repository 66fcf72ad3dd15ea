/*
 * Binds the horizontal small-size card layout, whose root must be a COUICardView, and exposes its
 * container, two DrawableViews, progress bar and one TextView. It has the same inflate-then-bind
 * flow as the middle variant, but checks five children instead of seven. Every child is resolved
 * once in bind and kept in a final field.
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

public final class StLayoutHorizontalViewSmallBinding implements ViewBinding {
    /**
     * Private card root, returned unchanged by getRoot.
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
    public final COUIHorizontalProgressBar progress;

    @NonNull
    public final TextView tvVideoDescribe;

    private StLayoutHorizontalViewSmallBinding(@NonNull COUICardView rootView,
                                               @NonNull ConstraintLayout clContainer,
                                               @NonNull DrawableView dvThumbnail,
                                               @NonNull DrawableView dvThumbnailMask,
                                               @NonNull COUIHorizontalProgressBar progress,
                                               @NonNull TextView tvVideoDescribe) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.dvThumbnail = dvThumbnail;
        this.dvThumbnailMask = dvThumbnailMask;
        this.progress = progress;
        this.tvVideoDescribe = tvVideoDescribe;
    }

    @NonNull
    @Override
    public COUICardView getRoot() {
        return rootView;
    }

    /**
     * Searches for each child in order, assigning id before every lookup. A null result breaks out
     * with id still holding the missing view's id, so the message names the first absent child.
     * The COUICardView cast is applied only once all five children are present.
     */
    @NonNull
    public static StLayoutHorizontalViewSmallBinding bind(@NonNull View rootView) {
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

            // This id is read from the imported appcompat-style R class, not the component R used
            // by the other lookups.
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

            return new StLayoutHorizontalViewSmallBinding((COUICardView) rootView, clContainer,
                    dvThumbnail, dvThumbnailMask, progress, tvVideoDescribe);
        }
        // getResourceName turns the failing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StLayoutHorizontalViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching but with parent, so layout params match the parent. It then adds
     * the root itself when asked. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static StLayoutHorizontalViewSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_layout_horizontal_view_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
