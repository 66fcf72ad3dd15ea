/*
 * Binds the video watching notification layout: a RelativeLayout root holding a continue button,
 * two images and two text views. inflate inflates the layout and calls bind, which finds each
 * child by ID and throws a NullPointerException naming the first missing one. The root view is
 * kept twice, in the private field read by getRoot and in a public field named rootView, and both
 * refer to the same instance.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetVideoWatchingNotificationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageView dramaImage;
    @NonNull
    public final ImageView ivNotificationClose;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvDramaTips;
    @NonNull
    public final TextView tvDramaTitle;

    private YoliWidgetVideoWatchingNotificationLayoutBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnContinue, @NonNull ImageView dramaImage, @NonNull ImageView ivNotificationClose, @NonNull RelativeLayout rootView, @NonNull TextView tvDramaTips, @NonNull TextView tvDramaTitle) {
        this.rootView_ = rootView_;
        this.btnContinue = btnContinue;
        this.dramaImage = dramaImage;
        this.ivNotificationClose = ivNotificationClose;
        this.rootView = rootView;
        this.tvDramaTips = tvDramaTips;
        this.tvDramaTitle = tvDramaTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static YoliWidgetVideoWatchingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetVideoWatchingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked, so bind always receives the
        // layout root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_widget_video_watching_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetVideoWatchingNotificationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it holding the ID of the first missing
        // view; views are checked in the order listed, and later ones are not examined.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            if (btnContinue == null) {

                break missingId;
            }

            id = R.id.drama_image;
            ImageView dramaImage = ViewBindings.findChildViewById(rootView, R.id.drama_image);
            if (dramaImage == null) {

                break missingId;
            }

            id = R.id.iv_notification_close;
            ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, R.id.iv_notification_close);
            if (ivNotificationClose == null) {

                break missingId;
            }

            // The root needs no lookup; if it is not a RelativeLayout this cast throws
            // ClassCastException before the remaining text views are checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_drama_tips;
            TextView tvDramaTips = ViewBindings.findChildViewById(rootView, R.id.tv_drama_tips);
            if (tvDramaTips == null) {

                break missingId;
            }

            id = R.id.tv_drama_title;
            TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, R.id.tv_drama_title);
            if (tvDramaTitle == null) {

                break missingId;
            }

            // Passes the root twice, first as the private value returned by getRoot and then as
            // rootLayout for the public rootView field.
            return new YoliWidgetVideoWatchingNotificationLayoutBinding((RelativeLayout) rootView,
                    btnContinue, dramaImage, ivNotificationClose, rootLayout, tvDramaTips,
                    tvDramaTitle);
        }
        // Converts the missing numeric ID into its resource name, for example a name ending in
        // id/tv_drama_title, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
