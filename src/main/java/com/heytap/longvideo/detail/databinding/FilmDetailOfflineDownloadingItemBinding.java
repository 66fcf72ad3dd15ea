/*
 * Binds the downloading-item row layout. After inflate builds the tree from its layout resource,
 * bind fetches ten children in declaration order, among them the load progress bar, the operate
 * container, and the status and subtitle texts, and wraps them with the ConstraintLayout root.
 * Each step sets id before its lookup, so the first absent child is the one named in the
 * NullPointerException that bind throws. Callers get either a binding with every reference set or
 * no binding at all.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.progressbar.COUIInstallLoadProgress;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class FilmDetailOfflineDownloadingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Fetched from R.id.nearLoadProgress; the layout must use COUIInstallLoadProgress or a
     * subclass under that ID.
     */
    @NonNull
    public final COUIInstallLoadProgress nearLoadProgress;

    @NonNull
    public final LinearLayout operateView;

    @NonNull
    public final HorizontalViewLarge thumbnailCard;

    @NonNull
    public final TextView tvDownloadStatus;

    @NonNull
    public final TextView tvImgTitle;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * The resource ID is tvSubTitle_part2; the field name drops the underscore.
     */
    @NonNull
    public final TextView tvSubTitlePart2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances exist only through bind, with all ten children already confirmed.
     */
    private FilmDetailOfflineDownloadingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUICheckBox checkBox, @NonNull LinearLayout contentLayout,
            @NonNull COUIInstallLoadProgress nearLoadProgress, @NonNull LinearLayout operateView,
            @NonNull HorizontalViewLarge thumbnailCard, @NonNull TextView tvDownloadStatus,
            @NonNull TextView tvImgTitle, @NonNull TextView tvSubTitle,
            @NonNull TextView tvSubTitlePart2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.nearLoadProgress = nearLoadProgress;
        this.operateView = operateView;
        this.thumbnailCard = thumbnailCard;
        this.tvDownloadStatus = tvDownloadStatus;
        this.tvImgTitle = tvImgTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvSubTitlePart2 = tvSubTitlePart2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineDownloadingItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params are not fitted to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineDownloadingItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind always receives the row root and not the
        // parent. If attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.film_detail_offline_downloading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineDownloadingItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.checkBox;
            COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nearLoadProgress;
            // findChildViewById returns the declared type, so a view of another class under this
            // ID throws ClassCastException rather than taking the break.
            COUIInstallLoadProgress nearLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (nearLoadProgress == null) {
                break missingId;
            }

            id = R.id.operateView;
            LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
            if (operateView == null) {
                break missingId;
            }

            id = R.id.thumbnailCard;
            HorizontalViewLarge thumbnailCard = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailCard == null) {
                break missingId;
            }

            id = R.id.tvDownloadStatus;
            TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadStatus == null) {
                break missingId;
            }

            id = R.id.tvImgTitle;
            TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImgTitle == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The underscore form is the ID that must exist in the layout; renaming it in the
            // layout to match the field would make this lookup report it as absent.
            id = R.id.tvSubTitle_part2;
            TextView tvSubTitlePart2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitlePart2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens last, after every child has been confirmed.
            return new FilmDetailOfflineDownloadingItemBinding((ConstraintLayout) rootView, checkBox,
                    contentLayout, nearLoadProgress, operateView, thumbnailCard, tvDownloadStatus,
                    tvImgTitle, tvSubTitle, tvSubTitlePart2, tvTitle);
        }
        // For example, if only operateView were absent, the checks for checkBox, contentLayout and
        // nearLoadProgress pass, id is R.id.operateView at the break, and the message names that
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
