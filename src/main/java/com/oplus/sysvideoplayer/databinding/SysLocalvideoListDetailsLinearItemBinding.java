/*
 * Wraps the inflated layout for one linear (row) entry of a local video list and exposes its views
 * as typed, non-null fields. The inflate methods build the layout, and bind attaches a binding to
 * an existing root. Both go through bind, which finds each child by id, in a fixed order, before
 * calling the private constructor. Several lookups use the same ids as the grid entry binding,
 * such as the checkbox, cover, title and subscript. This row adds coverBottomImg and linearLayout
 * and has no trashedTime. Every field is assigned once, so an instance always holds all twelve
 * public views.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;

public final class SysLocalvideoListDetailsLinearItemBinding implements ViewBinding {
    @NonNull
    public final ImageView coverBottomImg;

    @NonNull
    public final COUICheckBox detailsListCheckbox;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final DrawableView localVideoCover;

    @NonNull
    public final TextView localVideoDate;

    /**
     * The root view itself, not a looked-up child; it is the same object returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout localVideoDetailsListLayout;

    @NonNull
    public final TextView localVideoSize;

    @NonNull
    public final TextView localVideoSource;

    @NonNull
    public final TextView localVideoTime;

    @NonNull
    public final TextView localVideoTitle;

    @NonNull
    public final ConstraintLayout playerLayout;

    @NonNull
    public final LinearLayout subscript;

    /**
     * Private, so instances only come from bind after all eleven lookups have succeeded.
     */
    private SysLocalvideoListDetailsLinearItemBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageView coverBottomImg, @NonNull COUICheckBox detailsListCheckbox,
                                                      @NonNull LinearLayout linearLayout, @NonNull DrawableView localVideoCover,
                                                      @NonNull TextView localVideoDate,
                                                      @NonNull ConstraintLayout localVideoDetailsListLayout,
                                                      @NonNull TextView localVideoSize, @NonNull TextView localVideoSource,
                                                      @NonNull TextView localVideoTime, @NonNull TextView localVideoTitle,
                                                      @NonNull ConstraintLayout playerLayout, @NonNull LinearLayout subscript) {
        this.rootView = rootView;
        this.coverBottomImg = coverBottomImg;
        this.detailsListCheckbox = detailsListCheckbox;
        this.linearLayout = linearLayout;
        this.localVideoCover = localVideoCover;
        this.localVideoDate = localVideoDate;
        this.localVideoDetailsListLayout = localVideoDetailsListLayout;
        this.localVideoSize = localVideoSize;
        this.localVideoSource = localVideoSource;
        this.localVideoTime = localVideoTime;
        this.localVideoTitle = localVideoTitle;
        this.playerLayout = playerLayout;
        this.subscript = subscript;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returned by getRoot, typed as ConstraintLayout, which is why bind casts the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SysLocalvideoListDetailsLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row is inflated without parent layout
        // params and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoListDetailsLinearItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. This keeps root as the row's own view, since
        // LayoutInflater returns the parent when it attaches, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(2131559640, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent; attachToParent true with a null parent
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoListDetailsLinearItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // searched, and the code after the block reports it. Only the first missing view in lookup
        // order is named. For example, if coverBottomImg and subscript are both absent, the
        // message names coverBottomImg's id, because it is checked first.
        missingId: {
            id = 2131362725;
            ImageView coverBottomImg = ViewBindings.findChildViewById(rootView, id);
            if (coverBottomImg == null) {
                break missingId;
            }

            id = 2131362898;
            COUICheckBox detailsListCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (detailsListCheckbox == null) {
                break missingId;
            }

            id = 2131364090;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131364195;
            DrawableView localVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (localVideoCover == null) {
                break missingId;
            }

            id = 2131364196;
            TextView localVideoDate = ViewBindings.findChildViewById(rootView, id);
            if (localVideoDate == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so it cannot be missing. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout localVideoDetailsListLayout = (ConstraintLayout) rootView;

            id = 2131364203;
            TextView localVideoSize = ViewBindings.findChildViewById(rootView, id);
            if (localVideoSize == null) {
                break missingId;
            }

            id = 2131364204;
            TextView localVideoSource = ViewBindings.findChildViewById(rootView, id);
            if (localVideoSource == null) {
                break missingId;
            }

            id = 2131364205;
            TextView localVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (localVideoTime == null) {
                break missingId;
            }

            id = 2131364206;
            TextView localVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (localVideoTitle == null) {
                break missingId;
            }

            id = 2131364731;
            ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = 2131365529;
            LinearLayout subscript = ViewBindings.findChildViewById(rootView, id);
            if (subscript == null) {
                break missingId;
            }

            // Reached only if every lookup found its view.
            return new SysLocalvideoListDetailsLinearItemBinding((ConstraintLayout) rootView, coverBottomImg,
                    detailsListCheckbox, linearLayout, localVideoCover, localVideoDate, localVideoDetailsListLayout,
                    localVideoSize, localVideoSource, localVideoTime, localVideoTitle, playerLayout, subscript);
        }
        // Resolves the failing id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so callers of either inflate method see
        // the same exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
