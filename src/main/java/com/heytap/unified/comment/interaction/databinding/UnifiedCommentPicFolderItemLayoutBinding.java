/*
 * Binds the views of the picture-folder item layout to typed fields, so callers reach them without
 * repeated lookups. inflate creates the layout and passes its root to bind, and bind can also take
 * a root inflated elsewhere. A missing child makes bind throw a NullPointerException naming that
 * view, so a returned instance never has a null field.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.interaction.R;

public final class UnifiedCommentPicFolderItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flFolder;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvFolderSize;

    private UnifiedCommentPicFolderItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flFolder, @NonNull ImageView ivImage,
            @NonNull TextView tvFolderName, @NonNull TextView tvFolderSize) {
        this.rootView = rootView;
        this.flFolder = flFolder;
        this.ivImage = ivImage;
        this.tvFolderName = tvFolderName;
        this.tvFolderSize = tvFolderSize;
    }

    @NonNull
    public static UnifiedCommentPicFolderItemLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was not found and the message below names that view; e.g. if ivImage is absent, id is
        // R.id.ivImage when control falls through.
        int id = R.id.flFolder;
        FrameLayout flFolder = (FrameLayout) rootView.findViewById(id);
        if (flFolder != null) {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage != null) {
                id = R.id.tvFolderName;
                TextView tvFolderName = (TextView) rootView.findViewById(id);
                if (tvFolderName != null) {
                    id = R.id.tvFolderSize;
                    TextView tvFolderSize = (TextView) rootView.findViewById(id);
                    if (tvFolderSize != null) {
                        // The root is cast without a check, so binding a root that is not a
                        // RelativeLayout ends in a ClassCastException instead of the missing-view
                        // message.
                        return new UnifiedCommentPicFolderItemLayoutBinding((RelativeLayout) rootView, flFolder, ivImage, tvFolderName, tvFolderSize);
                    }
                }
            }
        }
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static UnifiedCommentPicFolderItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentPicFolderItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build the root's layout
        // parameters for that parent; attaching, when asked, is done separately with addView
        // before bind runs.
        View root = inflater.inflate(R.layout.unified_comment_pic_folder_item_layout, parent, false);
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
