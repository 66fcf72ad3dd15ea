/*
 * Binds a horizontal-swipe item layout whose LinearLayout root also serves as itemRoot. The other
 * views, a video image, a name text and a length text, are found by id. inflate builds the tree
 * from a layout resource and hands it to bind, which throws on the first missing child.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliMaintabOperationHorizontalSwipeItemStyleBBinding implements ViewBinding {
    /**
     * Same object as rootView. bind does not look it up, so it can never be the missing view.
     */
    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final DrawableView ivVideo;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvVideoName;
    @NonNull
    public final TextView videoLength;

    private YoliMaintabOperationHorizontalSwipeItemStyleBBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot, @NonNull DrawableView ivVideo, @NonNull TextView tvVideoName, @NonNull TextView videoLength) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivVideo = ivVideo;
        this.tvVideoName = tvVideoName;
        this.videoLength = videoLength;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeItemStyleBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeItemStyleBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. When attachToParent is true, a null
        // parent makes addView throw.
        View root = inflater.inflate(2131559973, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeItemStyleBBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if all children exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id follows the lookup in progress. For example, if ivVideo is found but tvVideoName is
        // not, the message names the tvVideoName resource.
        int id = 2131363910;
        DrawableView ivVideo = (DrawableView) ViewBindings.findChildViewById(rootView, 2131363910);
        if (ivVideo != null) {
            id = 2131366797;
            TextView tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, 2131366797);
            if (tvVideoName != null) {
                id = 2131366924;
                TextView videoLength = (TextView) ViewBindings.findChildViewById(rootView, 2131366924);
                if (videoLength != null) {
                    // The root LinearLayout is passed twice, filling both rootView and itemRoot.
                    return new YoliMaintabOperationHorizontalSwipeItemStyleBBinding(linearLayout, linearLayout, ivVideo, tvVideoName, videoLength);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
