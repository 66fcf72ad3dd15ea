/*
 * Binds the downloaded-item row layout. inflate builds the view tree from the layout resource, and
 * bind looks up the checkbox, the content column, the red-dot drawable view, the large thumbnail
 * card and four text views in that order, then wraps them with the ConstraintLayout root. The
 * lookup order decides which ID is reported when several are absent: the first one wins and the
 * rest are never checked. An instance holds only these references and keeps no other state.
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
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class FilmDetailOfflineDownloadedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DrawableView dvRedDot;

    @NonNull
    public final HorizontalViewLarge thumbnailCard;

    @NonNull
    public final TextView tvImgTitle;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which confirms each argument is non-null before
     * calling.
     */
    private FilmDetailOfflineDownloadedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUICheckBox checkBox, @NonNull LinearLayout contentLayout,
            @NonNull DrawableView dvRedDot, @NonNull HorizontalViewLarge thumbnailCard,
            @NonNull TextView tvImgTitle, @NonNull TextView tvProgress,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.dvRedDot = dvRedDot;
        this.thumbnailCard = thumbnailCard;
        this.tvImgTitle = tvImgTitle;
        this.tvProgress = tvProgress;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineDownloadedItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the layout's root are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineDownloadedItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params, and attaching happens through
        // addView so bind gets the row root. A null parent together with attachToParent set to
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.film_detail_offline_downloaded_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineDownloadedItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.checkBox;
            // This is the first lookup, so if both checkBox and tvTitle are absent, only checkBox
            // is reported.
            COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dvRedDot;
            DrawableView dvRedDot = ViewBindings.findChildViewById(rootView, id);
            if (dvRedDot == null) {
                break missingId;
            }

            id = R.id.thumbnailCard;
            // The layout's class for this ID must be HorizontalViewLarge or a subclass; otherwise
            // the assignment throws ClassCastException instead of the missing-view error.
            HorizontalViewLarge thumbnailCard = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailCard == null) {
                break missingId;
            }

            id = R.id.tvImgTitle;
            TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImgTitle == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast here, after all eight lookups, so a wrong root class shows up only
            // when every child exists.
            return new FilmDetailOfflineDownloadedItemBinding((ConstraintLayout) rootView, checkBox,
                    contentLayout, dvRedDot, thumbnailCard, tvImgTitle, tvProgress, tvSubTitle,
                    tvTitle);
        }
        // id is the ID whose lookup returned null, and getResourceName turns it into a
        // package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
