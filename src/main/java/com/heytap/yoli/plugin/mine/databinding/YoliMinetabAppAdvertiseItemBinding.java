/*
 * Binds a layout with a ConstraintLayout root holding an install icon, an exposure stat view, an
 * app name TextView and a download-times text view. Both inflate overloads lead to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Each successful call returns a new instance whose public fields are all
 * non-null.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallIcon;
import com.heytap.common.ad.market.view.BrowserInstallTextView;
import com.heytap.common.ad.widget.ExposeStatView;

public final class YoliMinetabAppAdvertiseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrowserInstallIcon biiAppIcon;

    @NonNull
    public final ExposeStatView exposureView;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final BrowserInstallTextView tvDownloadTimes;

    /**
     * Only stores the views bind found and does no checking of its own.
     */
    private YoliMinetabAppAdvertiseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrowserInstallIcon biiAppIcon, @NonNull ExposeStatView exposureView,
            @NonNull TextView tvAppName,
            @NonNull BrowserInstallTextView tvDownloadTimes) {
        this.rootView = rootView;
        this.biiAppIcon = biiAppIcon;
        this.exposureView = exposureView;
        this.tvAppName = tvAppName;
        this.tvDownloadTimes = tvDownloadTimes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabAppAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabAppAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns the inflated view itself rather than the
        // parent, which bind needs as its root.
        View root = inflater.inflate(2131560063, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException
        // before binding starts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabAppAdvertiseItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the last attempted lookup, so a break leaves it pointing at the absent
        // view.
        int id;
        missingId: {
            id = 2131362180;
            BrowserInstallIcon biiAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (biiAppIcon == null) {
                break missingId;
            }

            id = 2131363142;
            ExposeStatView exposureView = ViewBindings.findChildViewById(rootView, id);
            if (exposureView == null) {
                break missingId;
            }

            id = 2131366435;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = 2131366523;
            BrowserInstallTextView tvDownloadTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadTimes == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes last; a root of another type throws
            // ClassCastException only after all four children were found.
            return new YoliMinetabAppAdvertiseItemBinding((ConstraintLayout) rootView, biiAppIcon,
                    exposureView, tvAppName, tvDownloadTimes);
        }
        // Example: if the exposure view is absent, id still holds 2131363142, and its resource
        // name is put into the unchecked exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
