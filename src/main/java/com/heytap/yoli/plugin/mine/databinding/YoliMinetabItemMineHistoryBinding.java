/*
 * Gives typed, non-null handles to the eight child views of a layout with a LinearLayout root:
 * three text views, three drawable views, a progress bar and a constraint layout. Both inflate
 * methods end in bind, which finds every child by id and throws, naming the first missing one,
 * rather than return a partly filled object. Six of these ids are also bound by the short-group
 * binding, so a change to one of those shared ids in either layout affects both classes.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliMinetabItemMineHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView mineHistoryItemEpisodesInfo;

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
    public final ProgressBar mineHistoryProbar;

    @NonNull
    public final ConstraintLayout roundLayout;

    /**
     * Private, so every instance comes from bind with all eight views already checked for null.
     */
    private YoliMinetabItemMineHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView mineHistoryItemEpisodesInfo, @NonNull DrawableView mineHistoryItemIamgeSmall, @NonNull DrawableView mineHistoryItemImage, @NonNull DrawableView mineHistoryItemImageBg, @NonNull TextView mineHistoryItemTitle, @NonNull TextView mineHistoryItemVideoDuration, @NonNull ProgressBar mineHistoryProbar, @NonNull ConstraintLayout roundLayout) {
        this.rootView = rootView;
        this.mineHistoryItemEpisodesInfo = mineHistoryItemEpisodesInfo;
        this.mineHistoryItemIamgeSmall = mineHistoryItemIamgeSmall;
        this.mineHistoryItemImage = mineHistoryItemImage;
        this.mineHistoryItemImageBg = mineHistoryItemImageBg;
        this.mineHistoryItemTitle = mineHistoryItemTitle;
        this.mineHistoryItemVideoDuration = mineHistoryItemVideoDuration;
        this.mineHistoryProbar = mineHistoryProbar;
        this.roundLayout = roundLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent true requires a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(2131560081, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Looked up first, so a layout missing several views reports this one before any later
            // entry.
            id = 2131364347;
            TextView mineHistoryItemEpisodesInfo = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemEpisodesInfo == null) {
                break missingId;
            }

            // From here through the round layout, the ids match those bound in the short-group
            // binding; that binding has no lookup for the first or the progress-bar id.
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
            TextView mineHistoryItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryItemVideoDuration == null) {
                break missingId;
            }

            id = 2131364353;
            // The generic lookup casts the result to ProgressBar, so a view of another class with
            // this id throws ClassCastException instead of being treated as missing.
            ProgressBar mineHistoryProbar = ViewBindings.findChildViewById(rootView, id);
            if (mineHistoryProbar == null) {
                break missingId;
            }

            // This id is bound as a FrameLayout in the banner binding, but here it must be a
            // ConstraintLayout.
            id = 2131365107;
            ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundLayout == null) {
                break missingId;
            }

            // The root view must be a LinearLayout for this cast to succeed.
            return new YoliMinetabItemMineHistoryBinding((LinearLayout) rootView,
                    mineHistoryItemEpisodesInfo, mineHistoryItemIamgeSmall, mineHistoryItemImage,
                    mineHistoryItemImageBg, mineHistoryItemTitle, mineHistoryItemVideoDuration,
                    mineHistoryProbar, roundLayout);
        }
        // Converts the failing numeric id into its resource name so the exception names the
        // missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
