/*
 * Gives typed access to the six child views of the ad download card layout, among them a
 * download/install button and a logo drawable view. bind finds them under a root view in
 * declaration order. If any cannot be found, it throws a NullPointerException with the resource
 * name of the first missing one, so a returned binding is always complete. inflate puts the
 * layout's views into a parent, then binds the parent, which becomes the root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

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
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedAdDownloadCardBinding implements ViewBinding {
    /**
     * Root the children were looked up under; not necessarily a view from this layout, since
     * inflate passes the parent.
     */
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

    private YoliVideodetailfeedAdDownloadCardBinding(@NonNull View rootView, @NonNull TextView adBrandName,
                                                     @NonNull DownloadInstallButton adButton,
                                                     @NonNull TextView adDescription, @NonNull DrawableView adLogo,
                                                     @NonNull TextView adTag, @NonNull ImageView cardClose) {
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
     * Each lookup runs only when all earlier ones succeeded; the first null ends the chain and
     * falls through to the throw.
     */
    @NonNull
    public static YoliVideodetailfeedAdDownloadCardBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress so the error can name the missing view.
        int id;
        TextView adBrandName;
        DownloadInstallButton adButton;
        TextView adDescription;
        DrawableView adLogo;
        TextView adTag;
        ImageView cardClose;
        id = R.id.ad_brand_name;
        adBrandName = ViewBindings.findChildViewById(view, id);
        if (adBrandName != null) {
            id = R.id.ad_button;
            adButton = ViewBindings.findChildViewById(view, id);
            if (adButton != null) {
                id = R.id.ad_description;
                adDescription = ViewBindings.findChildViewById(view, id);
                if (adDescription != null) {
                    id = R.id.ad_logo;
                    adLogo = ViewBindings.findChildViewById(view, id);
                    if (adLogo != null) {
                        id = R.id.ad_tag;
                        adTag = ViewBindings.findChildViewById(view, id);
                        if (adTag != null) {
                            id = R.id.card_close;
                            cardClose = ViewBindings.findChildViewById(view, id);
                            // card_close is the sixth and final check; reaching this branch means
                            // adBrandName through cardClose are all non-null.
                            if (cardClose != null) {
                                return new YoliVideodetailfeedAdDownloadCardBinding(view, adBrandName, adButton,
                                        adDescription, adLogo, adTag, cardClose);
                            }
                        }
                    }
                }
            }
        }

        // Example: if only ad_tag is absent, lookups stop there and id is R.id.ad_tag, so the
        // message names that id rather than card_close, which was never searched for.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static YoliVideodetailfeedAdDownloadCardBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflating, since both the
        // inflate and bind steps need it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The view returned by inflate is discarded; bind works on parent because the layout's
        // views are attached to it.
        inflater.inflate(R.layout.yoli_videodetailfeed_ad_download_card, parent);
        return bind(parent);
    }
}
