/*
 * Binds a web detail layout with a ConstraintLayout root and exposes a loading container, a
 * circular progress bar and a NestedSupportWebView. Both inflate overloads build the tree and call
 * bind. bind looks up the three children in order, throws on the first missing one, and otherwise
 * constructs the binding. The loading view, progress bar and web view are separate children of the
 * same root.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.widget.NestedSupportWebView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class YoliVideocomFragmentHtmlDetailH5ChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * Project progress bar type; the generic lookup in bind casts to it, so the layout must use
     * this class at this id.
     */
    @NonNull
    public final YoliCircleProgressBar refreshColorLoading;

    /**
     * Project web view type; bound only after the two loading views have been found.
     */
    @NonNull
    public final NestedSupportWebView webDetail;

    /**
     * Private; every argument reaches it only after the null checks in bind.
     */
    private YoliVideocomFragmentHtmlDetailH5ChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout loadingView, @NonNull YoliCircleProgressBar refreshColorLoading,
            @NonNull NestedSupportWebView webDetail) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.refreshColorLoading = refreshColorLoading;
        this.webDetail = webDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomFragmentHtmlDetailH5ChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so any root layout params declared in the layout are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomFragmentHtmlDetailH5ChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the explicit addView handles attaching so bind always gets the
        // inflated root.
        View root = inflater.inflate(2131560235, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomFragmentHtmlDetailH5ChannelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookup order is loadingView, refreshColorLoading, webDetail; the exception names the
            // earliest one that is missing.
            id = 2131364189;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = 2131364990;
            YoliCircleProgressBar refreshColorLoading = ViewBindings.findChildViewById(rootView, id);
            if (refreshColorLoading == null) {
                break missingId;
            }

            id = 2131367032;
            // A view of another type under this id fails with ClassCastException on assignment,
            // not with the missing-view exception.
            NestedSupportWebView webDetail = ViewBindings.findChildViewById(rootView, id);
            if (webDetail == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new YoliVideocomFragmentHtmlDetailH5ChannelBinding((ConstraintLayout) rootView, loadingView,
                    refreshColorLoading, webDetail);
        }
        // id still holds the value whose lookup returned null, and it is turned into a resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
