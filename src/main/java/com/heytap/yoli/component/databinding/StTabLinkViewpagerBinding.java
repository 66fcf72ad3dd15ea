/*
 * Gives typed access to a tabbed pager whose root is a TabLinkViewPager holding a tab layout, a
 * message text view and a pager. The inflate overloads build the layout, optionally attach it, and
 * pass its top view to bind. bind finds the tab layout, reuses the root as tabViewpager, then
 * finds the text view and the pager. Any missing child makes bind throw with that child's resource
 * name.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.heytap.yoli.component.R;
import com.heytap.yoli.component.view.TabLinkViewPager;

public final class StTabLinkViewpagerBinding implements ViewBinding {
    @NonNull
    private final TabLinkViewPager rootView;

    @NonNull
    public final COUITabLayout tabLayout;

    /**
     * Holds the root view itself, the same object getRoot returns, and is not looked up among the
     * children.
     */
    @NonNull
    public final TabLinkViewPager tabViewpager;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final COUIViewPager2 viewpager;

    private StTabLinkViewpagerBinding(@NonNull TabLinkViewPager rootView, @NonNull COUITabLayout tabLayout,
                                      @NonNull TabLinkViewPager tabViewpager,
                                      @NonNull TextView tvMessage, @NonNull COUIViewPager2 viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabViewpager = tabViewpager;
        this.tvMessage = tvMessage;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public TabLinkViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static StTabLinkViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StTabLinkViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is left to addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.st_tab_link_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StTabLinkViewpagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The tab layout is checked before the root is cast. A missing tab_layout is therefore
            // reported even when the root has the wrong type, because the cast on the next branch
            // never runs.
            id = R.id.tab_layout;
            COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                // This cast throws ClassCastException if the root is not a TabLinkViewPager, and
                // it happens before tv_message and viewpager are searched.
                TabLinkViewPager tabViewpager = (TabLinkViewPager) rootView;

                id = R.id.tv_message;
                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.viewpager;
                    COUIViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
                    if (viewpager != null) {
                        // The root is cast a second time for rootView, giving the same object
                        // already stored in tabViewpager.
                        return new StTabLinkViewpagerBinding((TabLinkViewPager) rootView, tabLayout, tabViewpager,
                                tvMessage, viewpager);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
