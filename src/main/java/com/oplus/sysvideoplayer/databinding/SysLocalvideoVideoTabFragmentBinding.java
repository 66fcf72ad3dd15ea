/*
 * Binds the local video tab screen, which holds a divider, a scrollable video list and a page
 * status view, under a ConstraintLayout root. The inflate methods build the layout and both, like
 * direct callers, go through bind. bind finds the three children by id in order before
 * constructing the binding. The divider's id comes from the imported support library R class,
 * while the other two are app ids. The page status id is the same one the empty-list binding looks
 * up.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.oplus.localvideo.ui.ReboundRecyclerView;
import com.support.appcompat.R;

public final class SysLocalvideoVideoTabFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final ReboundRecyclerView localVideoList;

    @NonNull
    public final STPageStatusView pageStatus;

    private SysLocalvideoVideoTabFragmentBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull View dividerLine, @NonNull ReboundRecyclerView localVideoList,
                                                 @NonNull STPageStatusView pageStatus) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.localVideoList = localVideoList;
        this.pageStatus = pageStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysLocalvideoVideoTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoVideoTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the screen's own view, then attaches it by hand
        // below if requested. A null parent with attachToParent true throws NullPointerException
        // at addView.
        View root = inflater.inflate(2131559644, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoVideoTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block carries the id of the first
        // missing view to the error path.
        missingId: {
            // Resolved from the library's R class rather than a literal, so getResourceName
            // reports it under that library's package if the divider is missing.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = 2131364201;
            ReboundRecyclerView localVideoList = ViewBindings.findChildViewById(rootView, id);
            if (localVideoList == null) {
                break missingId;
            }

            id = 2131364604;
            STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new SysLocalvideoVideoTabFragmentBinding((ConstraintLayout) rootView, dividerLine,
                    localVideoList, pageStatus);
        }
        // Names the missing view in the exception instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
