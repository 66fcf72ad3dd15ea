/*
 * Binds a list item layout with a ConstraintLayout root, a HorizontalViewMiddle thumbnail and a
 * title TextView. inflate builds the tree and delegates to bind, which casts the root, finds the
 * two children in order and throws a NullPointerException naming the first missing ID. The root is
 * exposed both as categoryView and through getRoot.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;

public final class SysLocalvideoFileVideoListItemBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout categoryView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalViewMiddle thumbnailView;

    @NonNull
    public final TextView videoTitle;

    private SysLocalvideoFileVideoListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout categoryView, @NonNull HorizontalViewMiddle horizontalViewMiddle, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.categoryView = categoryView;
        this.thumbnailView = horizontalViewMiddle;
        this.videoTitle = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFileVideoListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFileVideoListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params; with attachToParent true it must be non-null
        // so addView can run.
        View inflate = layoutInflater.inflate(2131559637, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFileVideoListItemBinding bind(@NonNull View view) {
        // Casting before the lookups means a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the ID being searched, so if the thumbnail is present but the title is not, the
        // message names the title ID.
        int i = 2131365755;
        HorizontalViewMiddle horizontalViewMiddle = (HorizontalViewMiddle) ViewBindings.findChildViewById(view, 2131365755);
        if (horizontalViewMiddle != null) {
            i = 2131366942;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131366942);
            if (textView != null) {
                return new SysLocalvideoFileVideoListItemBinding(constraintLayout, constraintLayout, horizontalViewMiddle, textView);
            }
        }
        // Reached when either lookup returned null; the resource name of the stored ID goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
