/*
 * Holds typed references to the nine child views of the big-image ad content layout, so callers
 * reach them without repeated lookups. The static bind method is the one place that finds these
 * children under a given view and passes them to the private constructor. inflate first inflates
 * the layout into a parent and then binds against that parent. A child that cannot be found stops
 * construction with a NullPointerException naming the missing id, so every instance that is
 * returned has all fields set.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.DownloadInstallButton;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedAdCard;

public final class YoliVideodetailfeedAdBigimgContentBinding implements ViewBinding {
    /**
     * The view bind was given; on the inflate path this is the parent ViewGroup, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View adClickArea;

    @NonNull
    public final ImageView adClose;

    @NonNull
    public final ConstraintLayout adContentLayout;

    @NonNull
    public final TextView adLogo;

    @NonNull
    public final SingleLineAppInfoView appInfoView;

    @NonNull
    public final DownloadInstallButton downloadButton;

    @NonNull
    public final DetailFeedAdCard feedAdCard;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private so that the only way to get an instance is through bind, which has already
     * null-checked each argument.
     */
    private YoliVideodetailfeedAdBigimgContentBinding(@NonNull View rootView, @NonNull View adClickArea,
                                                      @NonNull ImageView adClose, @NonNull ConstraintLayout adContentLayout,
                                                      @NonNull TextView adLogo, @NonNull SingleLineAppInfoView appInfoView,
                                                      @NonNull DownloadInstallButton downloadButton,
                                                      @NonNull DetailFeedAdCard feedAdCard, @NonNull AppCompatTextView tvDes,
                                                      @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.adClickArea = adClickArea;
        this.adClose = adClose;
        this.adContentLayout = adContentLayout;
        this.adLogo = adLogo;
        this.appInfoView = appInfoView;
        this.downloadButton = downloadButton;
        this.feedAdCard = feedAdCard;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order and returns only where all nine are present.
     * The nesting means a later lookup runs only if every earlier one succeeded.
     */
    @NonNull
    public static YoliVideodetailfeedAdBigimgContentBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a failed check it still names the first
        // missing view and the error below reports that one. For example, if ad_click_area and
        // ad_close are found but ad_content_layout is not, id equals R.id.ad_content_layout when
        // control reaches the throw.
        int id;
        ImageView adClose;
        ConstraintLayout adContentLayout;
        TextView adLogo;
        SingleLineAppInfoView appInfoView;
        DownloadInstallButton downloadButton;
        DetailFeedAdCard feedAdCard;
        AppCompatTextView tvDes;
        AppCompatTextView tvName;
        id = R.id.ad_click_area;
        View adClickArea = ViewBindings.findChildViewById(view, id);
        if (adClickArea != null) {
            id = R.id.ad_close;
            adClose = ViewBindings.findChildViewById(view, id);
            if (adClose != null) {
                id = R.id.ad_content_layout;
                adContentLayout = ViewBindings.findChildViewById(view, id);
                if (adContentLayout != null) {
                    id = R.id.ad_logo;
                    adLogo = ViewBindings.findChildViewById(view, id);
                    if (adLogo != null) {
                        id = R.id.app_info_view;
                        appInfoView = ViewBindings.findChildViewById(view, id);
                        if (appInfoView != null) {
                            id = R.id.download_button;
                            downloadButton = ViewBindings.findChildViewById(view, id);
                            if (downloadButton != null) {
                                id = R.id.feed_ad_card;
                                feedAdCard = ViewBindings.findChildViewById(view, id);
                                if (feedAdCard != null) {
                                    id = R.id.tv_des;
                                    tvDes = ViewBindings.findChildViewById(view, id);
                                    if (tvDes != null) {
                                        id = R.id.tv_name;
                                        tvName = ViewBindings.findChildViewById(view, id);
                                        if (tvName != null) {
                                            // All nine children were found; the view passed to
                                            // bind, not a child of it, becomes the root.
                                            return new YoliVideodetailfeedAdBigimgContentBinding(view, adClickArea,
                                                adClose, adContentLayout, adLogo, appInfoView, downloadButton, feedAdCard,
                                                tvDes, tvName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name so the message is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout with parent as root, which attaches its views to parent, then binds
     * against parent itself, so getRoot returns the parent passed in.
     */
    @NonNull
    public static YoliVideodetailfeedAdBigimgContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @NonNull ViewGroup parent) {
        // parent is needed here because the inflated views are attached to it and then searched
        // for under it, so a null parent is rejected with the message "parent" before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The View returned by inflate is ignored; the layout's views now sit under parent, so
        // bind searches parent for them.
        inflater.inflate(R.layout.yoli_videodetailfeed_ad_bigimg_content, parent);
        return bind(parent);
    }
}
