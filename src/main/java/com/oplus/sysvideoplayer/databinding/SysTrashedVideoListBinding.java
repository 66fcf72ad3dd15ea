/*
 * Binds sys_trashed_video_list, whose root is a LinearLayout. It exposes a delete TextView, two
 * ImageViews, a ConstraintLayout and a count TextView found by ID, plus the root itself under a
 * second name. inflate builds the tree and passes its root to bind. bind runs five ID lookups,
 * with the root cast in between, and constructs the instance only when none is missing. A missing
 * child ends bind with a NullPointerException that names its resource.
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

import com.oplus.sysvideoplayer.R;

public final class SysTrashedVideoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView jumpDetails;

    @NonNull
    public final ConstraintLayout recentlyDelete;

    /**
     * Refers to the same LinearLayout as rootView. It is not found by ID, but gives public access
     * to the root under its own name.
     */
    @NonNull
    public final LinearLayout trashedRootView;

    @NonNull
    public final TextView videoCount;

    private SysTrashedVideoListBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView deleteBtn, @NonNull ImageView deleteIcon, @NonNull ImageView jumpDetails,
                                       @NonNull ConstraintLayout recentlyDelete, @NonNull LinearLayout trashedRootView,
                                       @NonNull TextView videoCount) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.deleteIcon = deleteIcon;
        this.jumpDetails = jumpDetails;
        this.recentlyDelete = recentlyDelete;
        this.trashedRootView = trashedRootView;
        this.videoCount = videoCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysTrashedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysTrashedVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attaching is done by
        // hand below, which needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.sys_trashed_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysTrashedVideoListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup leaves id at the ID that was not found and breaks out. Only a full run
        // of all five lookups reaches the return.
        missingId: {
            id = R.id.delete_btn;
            TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.jump_details;
            ImageView jumpDetails = ViewBindings.findChildViewById(rootView, id);
            if (jumpDetails == null) {
                break missingId;
            }

            id = R.id.recently_delete;
            ConstraintLayout recentlyDelete = ViewBindings.findChildViewById(rootView, id);
            if (recentlyDelete == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so id is not reassigned and no
            // null check is needed. Sitting between recently_delete and video_count, it does not
            // change which missing ID gets reported.
            LinearLayout trashedRootView = (LinearLayout) rootView;

            // Last lookup, so a missing video_count is reported only when the four earlier IDs
            // resolved.
            id = R.id.video_count;
            TextView videoCount = ViewBindings.findChildViewById(rootView, id);
            if (videoCount == null) {
                break missingId;
            }

            // The same rootView is passed twice, once cast for the private root field and once as
            // trashedRootView.
            return new SysTrashedVideoListBinding((LinearLayout) rootView, deleteBtn, deleteIcon,
                    jumpDetails, recentlyDelete, trashedRootView, videoCount);
        }
        // If delete_icon and video_count are both absent, delete_btn resolves and the block breaks
        // at delete_icon. The message is then the fixed prefix plus a name of the form
        // package:id/delete_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
