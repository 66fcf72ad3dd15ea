/*
 * Binds a layout whose root is an AnimLinearLayout holding a ToolbarIconView icon and a TextView
 * title: inflate creates the tree, attaches it only on request, and bind finds both children by ID
 * before building the holder. The ID lookups, field types and root type match
 * YoliMaintabFragmentHomeAppbarIconItemSmallBinding, and the only difference is the layout
 * resource that inflate loads.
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

public final class YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding implements ViewBinding {

    @NonNull
    public final ToolbarIconView appbarIconSmallIv;

    @NonNull
    public final TextView iconTitle;

    @NonNull
    private final AnimLinearLayout rootView;

    private YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding(@NonNull AnimLinearLayout rootView, @NonNull ToolbarIconView appbarIconSmallIv, @NonNull TextView iconTitle) {
        this.rootView = rootView;
        this.appbarIconSmallIv = appbarIconSmallIv;
        this.iconTitle = iconTitle;
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding bind(@NonNull View rootView) {
        // id is set to each ID just before that lookup, so the exception below names the first
        // view that is missing; for example, if the icon is found but the title is not, id has
        // already moved on to the title's ID.
        int id = 2131362075;
        ToolbarIconView appbarIconSmallIv = (ToolbarIconView) ViewBindings.findChildViewById(rootView, 2131362075);
        if (appbarIconSmallIv != null) {
            id = 2131363559;
            TextView iconTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363559);
            if (iconTitle != null) {
                // The root is cast only after both children are found, so a root that is not an
                // AnimLinearLayout fails here with ClassCastException rather than with the
                // missing-view message.
                return new YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding((AnimLinearLayout) rootView, appbarIconSmallIv, iconTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabFragmentHomeAppbarIconItemSearchSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false lets a non-null parent supply layout params without adding the
        // view, and the manual addView below then needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(2131559960, parent, false);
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
