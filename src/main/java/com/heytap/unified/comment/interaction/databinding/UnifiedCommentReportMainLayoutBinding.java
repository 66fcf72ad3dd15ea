/*
 * Binds the report screen's main layout: a RelativeLayout root with a RecyclerView and two
 * RelativeLayout containers. inflate creates the layout and delegates to bind, which resolves the
 * three children by ID and builds the binding only when all exist. The constructor is private and
 * called only from bind, so each field of a returned instance refers to a view found under the
 * root.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.interaction.R;

public final class UnifiedCommentReportMainLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bottomBannerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout topBannerContainer;

    private UnifiedCommentReportMainLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomBannerContainer, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout topBannerContainer) {
        this.rootView = rootView;
        this.bottomBannerContainer = bottomBannerContainer;
        this.recyclerView = recyclerView;
        this.topBannerContainer = topBannerContainer;
    }

    @NonNull
    public static UnifiedCommentReportMainLayoutBinding bind(@NonNull View rootView) {
        // The layout IDs use underscores while the fields use camel case; the mapping is fixed
        // here, so renaming an ID in the layout means changing these lookups too.
        int id = R.id.bottom_banner_container;
        RelativeLayout bottomBannerContainer = (RelativeLayout) rootView.findViewById(id);
        if (bottomBannerContainer != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.top_banner_container;
                RelativeLayout topBannerContainer = (RelativeLayout) rootView.findViewById(id);
                if (topBannerContainer != null) {
                    return new UnifiedCommentReportMainLayoutBinding((RelativeLayout) rootView, bottomBannerContainer, recyclerView, topBannerContainer);
                }
            }
        }
        // Reached whenever any lookup above fails; id then holds the ID of the first missing view,
        // e.g. R.id.recyclerView when the bottom container exists but the list does not.
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static UnifiedCommentReportMainLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentReportMainLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.unified_comment_report_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
