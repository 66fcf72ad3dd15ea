/*
 * Binds a popup list item with a LinearLayout root holding an arrow, checkbox, inner content
 * layout, icon, title and red-dot hint. Child ids come from four R classes: the component package,
 * androidx.appcompat, androidx.transition and com.support.appcompat. The bind method resolves all
 * six children once, in a fixed order, and throws on the first one missing. Inflation always
 * routes through bind, so a layout change that drops any of these ids fails at binding time rather
 * than later.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.reddot.COUIHintRedDot;

public final class StPopopListWindowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView popupListWindowItemIcon;

    @NonNull
    public final TextView popupListWindowItemTitle;

    @NonNull
    public final COUIHintRedDot redDot;

    private StPopopListWindowItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView arrow,
                                         @NonNull CheckBox checkbox,
                                         @NonNull LinearLayout content,
                                         @NonNull ImageView popupListWindowItemIcon,
                                         @NonNull TextView popupListWindowItemTitle,
                                         @NonNull COUIHintRedDot redDot) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.checkbox = checkbox;
        this.content = content;
        this.popupListWindowItemIcon = popupListWindowItemIcon;
        this.popupListWindowItemTitle = popupListWindowItemTitle;
        this.redDot = redDot;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is arrow, checkbox, content, icon, title, then red dot. id is set before
     * each search, so after a break it names the first absent child, and later children are never
     * searched. The root is cast to LinearLayout only after all six lookups succeed.
     */
    @NonNull
    public static StPopopListWindowItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.heytap.yoli.component.R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The checkbox id is resolved through the imported androidx.appcompat R class.
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The content id is read from androidx.transition's R class. Whichever view in the
            // tree carries that id is the one returned, and it must be a LinearLayout.
            id = androidx.transition.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The icon and title ids come from com.support.appcompat's R class rather than the
            // component R.
            id = com.support.appcompat.R.id.popup_list_window_item_icon;
            ImageView popupListWindowItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (popupListWindowItemIcon == null) {
                break missingId;
            }

            id = com.support.appcompat.R.id.popup_list_window_item_title;
            TextView popupListWindowItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupListWindowItemTitle == null) {
                break missingId;
            }

            id = com.heytap.yoli.component.R.id.red_dot;
            COUIHintRedDot redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            return new StPopopListWindowItemBinding((LinearLayout) rootView, arrow, checkbox,
                    content, popupListWindowItemIcon, popupListWindowItemTitle, redDot);
        }
        // Produces the package:id/entry name of the first missing child for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StPopopListWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached with parent for layout params, then adds the root to parent when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static StPopopListWindowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_popop_list_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
