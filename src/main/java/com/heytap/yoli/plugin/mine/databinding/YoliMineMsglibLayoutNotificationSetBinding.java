/*
 * Binds a layout made of a ConstraintLayout root with two required text views and a required icon.
 * inflate inflates the layout detached, attaches it on request, and passes it to bind. bind checks
 * messageClose, messageTurnOn and tipsIcon in that order and throws naming the first id not found;
 * otherwise it builds the instance, so none of the three fields is null.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMineMsglibLayoutNotificationSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView messageClose;
    @NonNull
    public final TextView messageTurnOn;
    @NonNull
    public final ImageView tipsIcon;

    private YoliMineMsglibLayoutNotificationSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageClose, @NonNull TextView messageTurnOn, @NonNull ImageView tipsIcon) {
        this.rootView = rootView;
        this.messageClose = messageClose;
        this.messageTurnOn = messageTurnOn;
        this.tipsIcon = tipsIcon;
    }

    @NonNull
    public static YoliMineMsglibLayoutNotificationSetBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the throw below names the missing
        // view. For example, if only tipsIcon is absent, the message carries tipsIcon's resource
        // name.
        int id = 2131364291;
        TextView messageClose = ViewBindings.findChildViewById(rootView, id);
        if (messageClose != null) {
            id = 2131364294;
            TextView messageTurnOn = ViewBindings.findChildViewById(rootView, id);
            if (messageTurnOn != null) {
                id = 2131365798;
                ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
                if (tipsIcon != null) {
                    // This cast requires a ConstraintLayout root; any other root class throws
                    // ClassCastException.
                    return new YoliMineMsglibLayoutNotificationSetBinding((ConstraintLayout) rootView, messageClose, messageTurnOn, tipsIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMineMsglibLayoutNotificationSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineMsglibLayoutNotificationSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(2131560013, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
