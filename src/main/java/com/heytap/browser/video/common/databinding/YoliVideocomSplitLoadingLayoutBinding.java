/*
 * Binds the yoli_videocom_split_loading_layout resource to typed fields: a LinearLayout root
 * holding an error icon, a circular progress bar and two text views. inflate builds the view tree
 * and passes its root to bind. bind looks up four children by ID and fails with the name of the
 * first one that is absent. The root is exposed twice, through getRoot and through the root field.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class YoliVideocomSplitLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivErrorIcon;

    @NonNull
    public final YoliCircleProgressBar refreshColorLoading;

    /**
     * This is the same object as rootView. bind obtains it by casting the argument, not by a child
     * lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvMessage;

    private YoliVideocomSplitLoadingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivErrorIcon, @NonNull YoliCircleProgressBar refreshColorLoading,
            @NonNull LinearLayout root, @NonNull TextView tvLoading, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivErrorIcon = ivErrorIcon;
        this.refreshColorLoading = refreshColorLoading;
        this.root = root;
        this.tvLoading = tvLoading;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomSplitLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomSplitLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.yoli_videocom_split_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomSplitLoadingLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.iv_error_icon;
            ImageView ivErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivErrorIcon == null) {
                break missingId;
            }

            id = R.id.refresh_color_loading;
            YoliCircleProgressBar refreshColorLoading = (YoliCircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (refreshColorLoading == null) {
                break missingId;
            }

            // The root is not looked up by ID; the cast reuses rootView. A root that is not a
            // LinearLayout throws ClassCastException here, before tv_loading is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_loading;
            TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new YoliVideocomSplitLoadingLayoutBinding((LinearLayout) rootView, ivErrorIcon,
                    refreshColorLoading, root, tvLoading, tvMessage);
        }
        // Example: if tv_message is missing but the other three views exist, id is R.id.tv_message
        // at the break, and the exception message ends in id/tv_message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
