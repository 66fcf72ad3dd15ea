/*
 * Binds a layout whose root is a CoordinatorLayout to three of its descendants: a LinearLayout, a
 * tab layout and a ViewPager2. inflate builds the layout and passes its root to bind, which finds
 * each descendant by id. bind returns only when all three are present and otherwise throws, naming
 * the first id that is missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;

public final class YoliMinePayhistoryFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView_;

    /**
     * Despite its name, this field is a LinearLayout found by id below the root. The real root is
     * rootView_, and getRoot() returns that field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final COUITabLayout tabLayout;

    @NonNull
    public final COUIViewPager2 viewpager;

    private YoliMinePayhistoryFragmentBinding(@NonNull CoordinatorLayout rootView_,
            @NonNull LinearLayout rootView, @NonNull COUITabLayout tabLayout,
            @NonNull COUIViewPager2 viewpager) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static YoliMinePayhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinePayhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is the CoordinatorLayout itself
        // and bind can cast it. It is attached afterwards only when asked, and that case needs a
        // non-null parent.
        View root = inflater.inflate(2131560018, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinePayhistoryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order: the LinearLayout, then tabLayout, then viewpager. id keeps the
        // last id that was tried. If tabLayout is missing, for example, the break leaves id at the
        // tab layout's id, and the error names that view.
        missingId: {
            id = 2131365105;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = 2131365630;
            COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131366994;
            COUIViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The local rootLayout goes into the rootView field, while the cast root goes into
            // rootView_. Swapping these arguments would make getRoot() return the inner
            // LinearLayout.
            return new YoliMinePayhistoryFragmentBinding((CoordinatorLayout) rootView, rootLayout, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
