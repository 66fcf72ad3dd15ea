/*
 * Binds the search home screen: a FrameLayout root holding an app bar, a head RelativeLayout, a
 * search history view, a recommended-word view, a card view, a coordinator area, and a tab layout
 * paired with a view pager. bind resolves these eight child views in that order and carries the
 * current id, so the first missing view is named in the NullPointerException. It builds the
 * binding only when all eight are present. inflate creates the layout and passes it through bind,
 * and getRoot returns the root.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.searchhistory.COUISearchHistoryView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.yoli.plugin.searchvideo.view.SearchHomeRecommendWordView;
import com.support.appcompat.R;

public final class YoliSearchvideoFragmentSearchHomeBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final RelativeLayout head;
    @NonNull
    public final COUISearchHistoryView historyView;
    /**
     * A view class from this plugin, so the layout must declare this id with that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final SearchHomeRecommendWordView recommendWordView;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView searchHomeAdCard;
    @NonNull
    public final CoordinatorLayout searchVideoBottom;
    @NonNull
    public final COUITabLayout tabLayout;
    @NonNull
    public final COUIViewPager2 tabViewPager;

    private YoliSearchvideoFragmentSearchHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout head, @NonNull COUISearchHistoryView historyView, @NonNull SearchHomeRecommendWordView recommendWordView, @NonNull CardView searchHomeAdCard, @NonNull CoordinatorLayout searchVideoBottom, @NonNull COUITabLayout tabLayout, @NonNull COUIViewPager2 tabViewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.head = head;
        this.historyView = historyView;
        this.recommendWordView = recommendWordView;
        this.searchHomeAdCard = searchHomeAdCard;
        this.searchVideoBottom = searchVideoBottom;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeBinding bind(@NonNull View rootView) {
        // id holds the id under lookup at each step; the code after the nested checks reads it to
        // report which view was missing.
        int id = 2131362076;
        AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout != null) {
            // The head id comes from the imported com.support.appcompat R class, not a numeric
            // literal, so the head view must carry that shared id.
            id = R.id.head;
            RelativeLayout head = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (head != null) {
                id = 2131363512;
                COUISearchHistoryView historyView = (COUISearchHistoryView) ViewBindings.findChildViewById(rootView, id);
                if (historyView != null) {
                    id = 2131364965;
                    SearchHomeRecommendWordView recommendWordView = (SearchHomeRecommendWordView) ViewBindings.findChildViewById(rootView, id);
                    if (recommendWordView != null) {
                        id = 2131365207;
                        CardView searchHomeAdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (searchHomeAdCard != null) {
                            id = 2131365222;
                            CoordinatorLayout searchVideoBottom = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                            if (searchVideoBottom != null) {
                                id = 2131365620;
                                COUITabLayout tabLayout = (COUITabLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    id = 2131365635;
                                    // Last lookup: once tabViewPager is found, all eight children
                                    // exist, and the root is cast to FrameLayout in the return
                                    // below.
                                    COUIViewPager2 tabViewPager = (COUIViewPager2) ViewBindings.findChildViewById(rootView, id);
                                    if (tabViewPager != null) {
                                        return new YoliSearchvideoFragmentSearchHomeBinding((FrameLayout) rootView, appbarLayout, head, historyView, recommendWordView, searchHomeAdCard, searchVideoBottom, tabLayout, tabViewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the card view is absent, the four lookups before it succeed, id holds the
        // card's id, and getResourceName puts its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so the root gets layout parameters from
        // it; any attachment follows below and then needs a non-null parent.
        View root = inflater.inflate(2131560177, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
