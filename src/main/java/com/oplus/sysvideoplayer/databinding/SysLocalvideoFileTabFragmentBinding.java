/*
 * Binds a layout rooted in a ConstraintLayout that holds a divider, a ReboundRecyclerView of files
 * and an STPageStatusView. The inflate overloads inflate the layout and delegate to bind, which
 * finds the three children in order and throws a NullPointerException naming the first missing
 * one.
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

public final class SysLocalvideoFileTabFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ReboundRecyclerView filesRecyclerView;

    @NonNull
    public final STPageStatusView pageStatus;

    private SysLocalvideoFileTabFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ReboundRecyclerView reboundRecyclerView, @NonNull STPageStatusView pageStatus) {
        this.rootView = constraintLayout;
        this.dividerLine = view;
        this.filesRecyclerView = reboundRecyclerView;
        this.pageStatus = pageStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFileTabFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFileTabFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it below when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131559635, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFileTabFragmentBinding bind(@NonNull View view) {
        // The divider ID comes from the imported R class rather than a bare number; as with the
        // later IDs, i holds the ID being searched so the error names the missing view.
        int i = R.id.divider_line;
        View dividerLine = ViewBindings.findChildViewById(view, R.id.divider_line);
        if (dividerLine != null) {
            i = 2131363273;
            ReboundRecyclerView reboundRecyclerView = (ReboundRecyclerView) ViewBindings.findChildViewById(view, 2131363273);
            if (reboundRecyclerView != null) {
                i = 2131364604;
                STPageStatusView pageStatus = (STPageStatusView) ViewBindings.findChildViewById(view, 2131364604);
                if (pageStatus != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a ConstraintLayout throws ClassCastException here.
                    return new SysLocalvideoFileTabFragmentBinding((ConstraintLayout) view, dividerLine, reboundRecyclerView, pageStatus);
                }
            }
        }
        // Reached when any of the three lookups returned null; the message carries the resource
        // name of the ID stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
