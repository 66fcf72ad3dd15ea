/*
 * Binds a layout whose root is an AnimLinearLayout containing a ToolbarIconView icon and a
 * TextView title. inflate loads the tree, adds it to the parent only when asked, and passes it to
 * bind, which resolves the two children in turn and throws if either is absent. The child IDs and
 * root type are the same as in YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding; only the
 * inflated layout differs.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.shortvideohome.view.AnimLinearLayout;
import com.heytap.yoli.shortvideohome.view.ToolbarIconView;

public final class YoliMaintabFragmentHomeAppbarIconItemSmallBinding implements ViewBinding {

    @NonNull
    public final ToolbarIconView appbarIconSmallIv;

    @NonNull
    public final TextView iconTitle;

    @NonNull
    private final AnimLinearLayout rootView;

    private YoliMaintabFragmentHomeAppbarIconItemSmallBinding(@NonNull AnimLinearLayout rootView, @NonNull ToolbarIconView appbarIconSmallIv, @NonNull TextView iconTitle) {
        this.rootView = rootView;
        this.appbarIconSmallIv = appbarIconSmallIv;
        this.iconTitle = iconTitle;
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSmallBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the failure message names exactly the missing
        // child; for example, a missing title leaves id at the title's ID, not the icon's.
        int id = 2131362075;
        ToolbarIconView appbarIconSmallIv = (ToolbarIconView) ViewBindings.findChildViewById(rootView, 2131362075);
        if (appbarIconSmallIv != null) {
            id = 2131363559;
            TextView iconTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363559);
            if (iconTitle != null) {
                // The root is cast to AnimLinearLayout only once both lookups succeed.
                return new YoliMaintabFragmentHomeAppbarIconItemSmallBinding((AnimLinearLayout) rootView, appbarIconSmallIv, iconTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment happens afterward by hand, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(2131559961, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AnimLinearLayout getRoot() {
        return this.rootView;
    }
}
