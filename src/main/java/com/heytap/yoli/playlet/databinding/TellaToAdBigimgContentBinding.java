/*
 * Gives typed access to the views of the short_drama_ad_bigimg_content layout, which is inflated
 * directly into a parent the caller supplies. inflate adds the layout to parent and then passes
 * parent itself to bind, so the binding's root is the caller's container rather than a view the
 * layout creates. bind looks up nine required views by id in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find. Every field is final
 * and set only in the private constructor, so a binding never changes after bind returns.
 */
package com.heytap.yoli.playlet.databinding;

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
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.widget.DetailFeedAdCard;

import java.util.Objects;

public final class TellaToAdBigimgContentBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever parent the layout was inflated into, not a
     * view the layout declares.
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

    private TellaToAdBigimgContentBinding(@NonNull View rootView, @NonNull View adClickArea,
            @NonNull ImageView adClose, @NonNull ConstraintLayout adContentLayout,
            @NonNull TextView adLogo, @NonNull SingleLineAppInfoView appInfoView,
            @NonNull DownloadInstallButton downloadButton, @NonNull DetailFeedAdCard feedAdCard,
            @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvName) {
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
     * parent must be non-null because the two-argument inflate call attaches the inflated views to
     * it at once, and there is no overload that leaves them detached; the check fails early with a
     * message naming parent.
     */
    @NonNull
    public static TellaToAdBigimgContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.short_drama_ad_bigimg_content, parent);
        // Binding against parent means getRoot returns the caller's own container, and the lookups
        // in bind search everything beneath it, including any views parent already held.
        return bind(parent);
    }

    /**
     * Throws NullPointerException when any of the nine ids has no view beneath rootView. A view
     * with the right id but a different class fails with ClassCastException instead, because each
     * lookup's result type is taken from the variable it is assigned to.
     */
    @NonNull
    public static TellaToAdBigimgContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break out of this block it still holds the
        // id whose lookup returned null.
        missingId: {
            id = R.id.adClickArea;
            View adClickArea = ViewBindings.findChildViewById(rootView, id);
            if (adClickArea == null) {
                break missingId;
            }

            id = R.id.adClose;
            ImageView adClose = ViewBindings.findChildViewById(rootView, id);
            if (adClose == null) {
                break missingId;
            }

            id = R.id.adContentLayout;
            ConstraintLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (adContentLayout == null) {
                break missingId;
            }

            id = R.id.adLogo;
            TextView adLogo = ViewBindings.findChildViewById(rootView, id);
            if (adLogo == null) {
                break missingId;
            }

            id = R.id.appInfoView;
            SingleLineAppInfoView appInfoView = ViewBindings.findChildViewById(rootView, id);
            if (appInfoView == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            DownloadInstallButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.feedAdCard;
            DetailFeedAdCard feedAdCard = ViewBindings.findChildViewById(rootView, id);
            if (feedAdCard == null) {
                break missingId;
            }

            id = R.id.tvDes;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new TellaToAdBigimgContentBinding(rootView, adClickArea, adClose,
                    adContentLayout, adLogo, appInfoView, downloadButton, feedAdCard, tvDes, tvName
                    );
        }
        // Turns the numeric id into its full resource name for the message; this runs only on the
        // failure path, so a successful bind does no string work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
