/*
 * Wraps the inflated layout for one grid entry of a local video list and exposes its views as
 * typed, non-null fields. Callers either inflate the layout through one of the two inflate methods
 * or hand an existing root view to bind. Both routes end in bind, which finds every child view by
 * id and passes them to the private constructor. The binding keeps only these view references,
 * each set once at construction, so any instance holds all eleven public views.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;

public final class SysLocalvideoListDetailsGridItemBinding implements ViewBinding {
    @NonNull
    public final COUICheckBox detailsListCheckbox;

    @NonNull
    public final DrawableView localVideoCover;

    @NonNull
    public final TextView localVideoDate;

    /**
     * Not a child found by id: bind fills this with the root itself, so it is the same object as
     * rootView.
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

    @NonNull
    public final TextView trashedTime;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private SysLocalvideoListDetailsGridItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull COUICheckBox detailsListCheckbox, @NonNull DrawableView localVideoCover,
                                                    @NonNull TextView localVideoDate, @NonNull ConstraintLayout localVideoDetailsListLayout,
                                                    @NonNull TextView localVideoSize, @NonNull TextView localVideoSource,
                                                    @NonNull TextView localVideoTime, @NonNull TextView localVideoTitle,
                                                    @NonNull ConstraintLayout playerLayout, @NonNull LinearLayout subscript,
                                                    @NonNull TextView trashedTime) {
        this.rootView = rootView;
        this.detailsListCheckbox = detailsListCheckbox;
        this.localVideoCover = localVideoCover;
        this.localVideoDate = localVideoDate;
        this.localVideoDetailsListLayout = localVideoDetailsListLayout;
        this.localVideoSize = localVideoSize;
        this.localVideoSource = localVideoSource;
        this.localVideoTime = localVideoTime;
        this.localVideoTitle = localVideoTitle;
        this.playerLayout = playerLayout;
        this.subscript = subscript;
        this.trashedTime = trashedTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returned by getRoot; it is the same object as localVideoDetailsListLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SysLocalvideoListDetailsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoListDetailsGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent still supplies layout params, and
        // attaching is done by hand below, so root stays the item's own view rather than the
        // parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(2131559639, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoListDetailsGridItemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. id is
        // assigned before each lookup, so on a break it still holds the id of the view that was
        // not found. Lookups run in a fixed order, so only the first missing view is reported. For
        // example, if both the checkbox and the title are absent, the message names the checkbox
        // id.
        missingId: {
            id = 2131362898;
            COUICheckBox detailsListCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (detailsListCheckbox == null) {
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

            // No lookup here. The root is cast directly, which throws ClassCastException if the
            // layout's root is not a ConstraintLayout, and id keeps its previous value.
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

            id = 2131365912;
            TextView trashedTime = ViewBindings.findChildViewById(rootView, id);
            if (trashedTime == null) {
                break missingId;
            }

            // Reached only when all ten lookups have returned a view.
            return new SysLocalvideoListDetailsGridItemBinding((ConstraintLayout) rootView, detailsListCheckbox,
                    localVideoCover, localVideoDate, localVideoDetailsListLayout, localVideoSize, localVideoSource,
                    localVideoTime, localVideoTitle, playerLayout, subscript, trashedTime);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException from bind, and so from both inflate
        // methods as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
