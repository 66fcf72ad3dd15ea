/*
 * Gives typed, non-null handles to the six child views of a layout with a LinearLayout root: three
 * drawable views, two text views and a constraint layout. Both inflate methods end in bind, which
 * resolves each child by id and constructs the object only when all are found. The ids it looks up
 * are a subset of those in the full history item binding: the same values without the episodes
 * text and progress bar. So a shared id changed in one layout must keep the same view class in the
 * other.
 */
package com.heytap.yoli.plugin.mine.databinding;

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

import com.heytap.common.image.widget.DrawableView;

/**
 * Exposed through getRoot as a LinearLayout.
 */
public final class YoliMinetabItemMineHistoryShortGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableView mineHistoryItemIamgeSmall;

    @NonNull
    public final DrawableView mineHistoryItemImage;

    @NonNull
    public final DrawableView mineHistoryItemImageBg;

    @NonNull
    public final TextView mineHistoryItemTitle;

    @NonNull
    public final TextView mineHistoryItemVideoDuration;

    @NonNull
    public final ConstraintLayout roundLayout;

    /**
     * Private, so bind is the only entry point and the fields are never null.
     */
    private YoliMinetabItemMineHistoryShortGroupBinding(@NonNull LinearLayout rootView, @NonNull DrawableView mineHistoryItemIamgeSmall, @NonNull DrawableView mineHistoryItemImage, @NonNull DrawableView mineHistoryItemImageBg, @NonNull TextView mineHistoryItemTitle, @NonNull TextView mineHistoryItemVideoDuration, @NonNull ConstraintLayout roundLayout) {
        this.rootView = rootView;
        this.mineHistoryItemIamgeSmall = mineHistoryItemIamgeSmall;
        this.mineHistoryItemImage = mineHistoryItemImage;
        this.mineHistoryItemImageBg = mineHistoryItemImageBg;
        this.mineHistoryItemTitle = mineHistoryItemTitle;
        this.mineHistoryItemVideoDuration = mineHistoryItemVideoDuration;
        this.roundLayout = roundLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemMineHistoryShortGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryShortGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params. When attachToParent is true, a null parent
        // makes addView fail.
        View root = inflater.inflate(2131560083, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryShortGroupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Looked up first because this binding starts at the small image view; a layout that
            // also lacks later views reports this one.
            id = 2131364348;
            DrawableView mineHistoryItemIamgeSmall = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemIamgeSmall == null) {
                break missingId;
            }

            id = 2131364349;
            DrawableView mineHistoryItemImage = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemImage == null) {
                break missingId;
            }

            id = 2131364350;
            DrawableView mineHistoryItemImageBg = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemImageBg == null) {
                break missingId;
            }

            id = 2131364351;
            TextView mineHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemTitle == null) {
                break missingId;
            }

            id = 2131364352;
            // The generic lookup casts to TextView, so a view of another type with this id throws
            // ClassCastException rather than being reported as missing.
            TextView mineHistoryItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemVideoDuration == null) {
                break missingId;
            }

            // Shares its id with the banner binding's FrameLayout but is cast to ConstraintLayout
            // here, so each layout must use the class its own binding expects.
            id = 2131365107;
            ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundLayout == null) {
                break missingId;
            }

            // Cast of the root to LinearLayout fails for any other root class.
            return new YoliMinetabItemMineHistoryShortGroupBinding((LinearLayout) rootView,
                    mineHistoryItemIamgeSmall, mineHistoryItemImage, mineHistoryItemImageBg,
                    mineHistoryItemTitle, mineHistoryItemVideoDuration, roundLayout);
        }
        // Maps the failing id to its resource name so the exception names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
