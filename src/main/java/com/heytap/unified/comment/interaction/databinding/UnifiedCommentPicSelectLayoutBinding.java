/*
 * Binds the picture-selection layout: a ConstraintLayout root holding a top bar, two TextViews, an
 * ImageView, a Button, a LinearLayout and a RecyclerView. bind looks up the seven children one
 * after another by ID and builds the binding only when all are found; the first missing one aborts
 * with a NullPointerException carrying its resource name. inflate creates the layout, optionally
 * adds it to a parent, then routes through bind, so both entry points share the same checks.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.interaction.R;

public final class UnifiedCommentPicSelectLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView downImage;

    /**
     * rootView is private and reached only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button photo;

    @NonNull
    public final RecyclerView picRecycler;

    @NonNull
    public final LinearLayout sleeveFolder;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView tvFolderName;

    private UnifiedCommentPicSelectLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton, @NonNull ImageView downImage, @NonNull Button photo,
            @NonNull RecyclerView picRecycler, @NonNull LinearLayout sleeveFolder,
            @NonNull ConstraintLayout topBar, @NonNull TextView tvFolderName) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.downImage = downImage;
        this.photo = photo;
        this.picRecycler = picRecycler;
        this.sleeveFolder = sleeveFolder;
        this.topBar = topBar;
        this.tvFolderName = tvFolderName;
    }

    @NonNull
    public static UnifiedCommentPicSelectLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: cancelButton, downImage, photo, picRecycler, sleeveFolder,
        // topBar, tvFolderName. Because id is overwritten just before each one, when photo is
        // absent the fall-through still holds R.id.photo and the later views are never searched.
        int id = R.id.cancelButton;
        TextView cancelButton = (TextView) rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.downImage;
            ImageView downImage = (ImageView) rootView.findViewById(id);
            if (downImage != null) {
                id = R.id.photo;
                Button photo = (Button) rootView.findViewById(id);
                if (photo != null) {
                    id = R.id.picRecycler;
                    RecyclerView picRecycler = (RecyclerView) rootView.findViewById(id);
                    if (picRecycler != null) {
                        id = R.id.sleeveFolder;
                        LinearLayout sleeveFolder = (LinearLayout) rootView.findViewById(id);
                        if (sleeveFolder != null) {
                            id = R.id.topBar;
                            ConstraintLayout topBar = (ConstraintLayout) rootView.findViewById(id);
                            if (topBar != null) {
                                id = R.id.tvFolderName;
                                TextView tvFolderName = (TextView) rootView.findViewById(id);
                                if (tvFolderName != null) {
                                    // topBar is a ConstraintLayout found below the root; the root
                                    // is cast separately and must also be a ConstraintLayout or
                                    // the cast throws.
                                    return new UnifiedCommentPicSelectLayoutBinding((ConstraintLayout) rootView, cancelButton, downImage, photo, picRecycler, sleeveFolder, topBar, tvFolderName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static UnifiedCommentPicSelectLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentPicSelectLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attaching is left to the
        // addView below, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.unified_comment_pic_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
