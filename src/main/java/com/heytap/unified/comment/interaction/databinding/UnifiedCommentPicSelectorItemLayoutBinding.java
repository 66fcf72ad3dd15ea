/*
 * Wraps the picture-selector item layout, a FrameLayout root holding a plain ImageView and a
 * SquareImageView, as typed fields. inflate builds the layout and delegates to bind, which finds
 * both children by ID and throws a NullPointerException naming whichever is missing first.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.interaction.R;
import com.heytap.unified.comment.interaction.entry.SquareImageView;

public final class UnifiedCommentPicSelectorItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivGif;

    /**
     * Typed as SquareImageView, so bind casts the found view to that class; a plain ImageView
     * under this ID would fail the cast with a ClassCastException.
     */
    @NonNull
    public final SquareImageView ivImage;

    @NonNull
    private final FrameLayout rootView;

    private UnifiedCommentPicSelectorItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivGif, @NonNull SquareImageView ivImage) {
        this.rootView = rootView;
        this.ivGif = ivGif;
        this.ivImage = ivImage;
    }

    @NonNull
    public static UnifiedCommentPicSelectorItemLayoutBinding bind(@NonNull View rootView) {
        // ivGif is checked before ivImage, so if both are missing the error names ivGif.
        int id = R.id.ivGif;
        ImageView ivGif = (ImageView) rootView.findViewById(id);
        if (ivGif != null) {
            id = R.id.ivImage;
            SquareImageView ivImage = (SquareImageView) rootView.findViewById(id);
            if (ivImage != null) {
                return new UnifiedCommentPicSelectorItemLayoutBinding((FrameLayout) rootView, ivGif, ivImage);
            }
        }
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static UnifiedCommentPicSelectorItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentPicSelectorItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation through addView, so the returned binding stays tied to
        // the item root rather than to the parent.
        View root = inflater.inflate(R.layout.unified_comment_pic_selector_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
