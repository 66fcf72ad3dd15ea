/*
 * Holds the folder-list layout's root and its one RecyclerView as typed fields. inflate creates
 * the layout and hands its root to bind; bind can also be called on a root inflated elsewhere,
 * finds the RecyclerView by ID and refuses to build an instance without it.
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

public final class UnifiedCommentPicFolderLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvMainImageFolders;

    private UnifiedCommentPicFolderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvMainImageFolders) {
        this.rootView = rootView;
        this.rvMainImageFolders = rvMainImageFolders;
    }

    @NonNull
    public static UnifiedCommentPicFolderLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.rvMainImageFolders;
        RecyclerView rvMainImageFolders = (RecyclerView) rootView.findViewById(id);
        // A missing RecyclerView stops binding with a NullPointerException carrying the ID's
        // resource name, so neither getRoot nor the field is null on a returned instance.
        if (rvMainImageFolders == null) {
            String msg = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(msg));
        }
        return new UnifiedCommentPicFolderLayoutBinding((RelativeLayout) rootView, rvMainImageFolders);
    }

    @NonNull
    public static UnifiedCommentPicFolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and is bound on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentPicFolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.unified_comment_pic_folder_layout, parent, false);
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
