/*
 * Binds the six views of the short_drama_ad_download_card layout, which is inflated into a
 * caller-supplied parent that then serves as the binding's root. inflate attaches the views to
 * parent and hands parent to bind. bind resolves each id in turn, and the fields stay fixed for
 * the life of the binding.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.DownloadInstallButton;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

import java.util.Objects;

public final class TellaToAdDownloadCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adBrandName;

    @NonNull
    public final DownloadInstallButton adButton;

    @NonNull
    public final TextView adDescription;

    @NonNull
    public final DrawableView adLogo;

    @NonNull
    public final TextView adTag;

    @NonNull
    public final ImageView cardClose;

    private TellaToAdDownloadCardBinding(@NonNull View rootView, @NonNull TextView adBrandName,
            @NonNull DownloadInstallButton adButton, @NonNull TextView adDescription,
            @NonNull DrawableView adLogo, @NonNull TextView adTag, @NonNull ImageView cardClose) {
        this.rootView = rootView;
        this.adBrandName = adBrandName;
        this.adButton = adButton;
        this.adDescription = adDescription;
        this.adLogo = adLogo;
        this.adTag = adTag;
        this.cardClose = cardClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent because inflation attaches the card's views to it directly; the
     * returned binding's root is that parent.
     */
    @NonNull
    public static TellaToAdDownloadCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.short_drama_ad_download_card, parent);
        return bind(parent);
    }

    /**
     * The six lookups run in field order, and the first null ends the search, so only one missing
     * view is reported even when several are absent.
     */
    @NonNull
    public static TellaToAdDownloadCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.adBrandName;
            TextView adBrandName = ViewBindings.findChildViewById(rootView, id);
            if (adBrandName == null) {
                break missingId;
            }

            id = R.id.adButton;
            DownloadInstallButton adButton = ViewBindings.findChildViewById(rootView, id);
            if (adButton == null) {
                break missingId;
            }

            id = R.id.adDescription;
            TextView adDescription = ViewBindings.findChildViewById(rootView, id);
            if (adDescription == null) {
                break missingId;
            }

            // R.id.adLogo is bound as a TextView by the big-image content binding; here the view
            // found under that id must be a DrawableView, or the assignment throws
            // ClassCastException.
            id = R.id.adLogo;
            DrawableView adLogo = ViewBindings.findChildViewById(rootView, id);
            if (adLogo == null) {
                break missingId;
            }

            id = R.id.adTag;
            TextView adTag = ViewBindings.findChildViewById(rootView, id);
            if (adTag == null) {
                break missingId;
            }

            id = R.id.cardClose;
            ImageView cardClose = ViewBindings.findChildViewById(rootView, id);
            if (cardClose == null) {
                break missingId;
            }

            return new TellaToAdDownloadCardBinding(rootView, adBrandName, adButton, adDescription,
                    adLogo, adTag, cardClose);
        }
        // Reached only through a break, with id naming the view that was not found;
        // getResourceName makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
