/*
 * Binds a group row layout whose ConstraintLayout root is exposed twice, as rootView and as
 * categoryRoot, alongside a title ConstraintLayout, a count TextView, a details LinearLayout, a
 * VideoRoundImageView icon, a ScrollingNearRecyclerView and a name TextView. Both inflate
 * overloads end in bind, which casts the root first and then resolves six children in a fixed
 * order, throwing on the first one it cannot find. A returned binding therefore has every field
 * set.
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

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.oplus.video.mycenter.view.VideoRoundImageView;

public final class SysLocalvideoFileTabListBinding implements ViewBinding {
    /**
     * categoryRoot is the root view itself, not a looked-up child; bind passes the same cast root
     * for it and for rootView.
     */
    @NonNull
    public final ConstraintLayout categoryRoot;

    @NonNull
    public final ConstraintLayout fileItemTitle;

    @NonNull
    public final TextView groupCount;

    @NonNull
    public final LinearLayout groupDetails;

    @NonNull
    public final VideoRoundImageView groupIcon;

    @NonNull
    public final ScrollingNearRecyclerView groupList;

    @NonNull
    public final TextView groupName;

    @NonNull
    private final ConstraintLayout rootView;

    private SysLocalvideoFileTabListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout categoryRoot, @NonNull ConstraintLayout fileItemTitle, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull VideoRoundImageView videoRoundImageView, @NonNull ScrollingNearRecyclerView scrollingNearRecyclerView, @NonNull TextView groupName) {
        this.rootView = constraintLayout;
        this.categoryRoot = categoryRoot;
        this.fileItemTitle = fileItemTitle;
        this.groupCount = textView;
        this.groupDetails = linearLayout;
        this.groupIcon = videoRoundImageView;
        this.groupList = scrollingNearRecyclerView;
        this.groupName = groupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFileTabListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFileTabListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is handed to the inflater for layout params only; adding the view is done
        // separately so bind gets the inflated root.
        View inflate = layoutInflater.inflate(2131559636, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; the one-argument overload passes
        // null with false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFileTabListBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even if children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i starts at the title ID and is advanced before each lookup; e.g. if the title, count,
        // details and icon are found but the list is not, i holds the list ID and the message
        // names it.
        int i = 2131363272;
        ConstraintLayout fileItemTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363272);
        if (fileItemTitle != null) {
            i = 2131363452;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363452);
            if (textView != null) {
                i = 2131363453;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363453);
                if (linearLayout != null) {
                    i = 2131363456;
                    VideoRoundImageView videoRoundImageView = (VideoRoundImageView) ViewBindings.findChildViewById(view, 2131363456);
                    if (videoRoundImageView != null) {
                        i = 2131363457;
                        ScrollingNearRecyclerView scrollingNearRecyclerView = (ScrollingNearRecyclerView) ViewBindings.findChildViewById(view, 2131363457);
                        if (scrollingNearRecyclerView != null) {
                            i = 2131363458;
                            TextView groupName = (TextView) ViewBindings.findChildViewById(view, 2131363458);
                            if (groupName != null) {
                                return new SysLocalvideoFileTabListBinding(constraintLayout, constraintLayout, fileItemTitle, textView, linearLayout, videoRoundImageView, scrollingNearRecyclerView, groupName);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the stored ID is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
