/*
 * Binds the home page layout: a RelativeLayout root holding a CustomAppbarLayout, a COUITabLayout
 * channel strip, background images, a page status view, a CustomScrollViewPager, a search icon, an
 * included search layout and several plain View and layout containers. bind performs twelve child
 * lookups in a fixed order, each nested inside the previous null check, and builds the holder only
 * when every one succeeds; the first missing view ends the chain with a NullPointerException
 * naming it. The included search layout is wrapped in its own binding, so its children are reached
 * through searchLayout rather than directly. inflate inflates, attaches on request, then calls
 * bind.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.browser.video.common.databinding.YoliVideocomSearchLayoutBinding;
import com.heytap.yoli.component.view.CustomAppbarLayout;
import com.heytap.yoli.component.view.CustomScrollViewPager;
import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliMaintabFragmentHomePageBinding implements ViewBinding {

    @NonNull
    public final CustomAppbarLayout appbarlayout;

    @NonNull
    public final View bgImmersive;

    @NonNull
    public final COUITabLayout channelTabs;

    /**
     * Not found by ID: bind fills this with the root view itself, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout coordinatorLayout;

    @NonNull
    public final AppCompatImageView pageBg;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final CustomScrollViewPager pager;

    @NonNull
    public final AppCompatImageView search;

    /**
     * Holds a nested binding rather than a view; its root is the included view found by ID, and
     * that binding's own bind resolves its children.
     */
    @NonNull
    public final YoliVideocomSearchLayoutBinding searchLayout;

    @NonNull
    public final View statueBarCover;

    @NonNull
    public final View statueBarPlace;

    @NonNull
    public final RelativeLayout tabLayout;

    @NonNull
    public final CoordinatorLayout topBarView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind passes the same RelativeLayout as both rootView and coordinatorLayout.
     */
    private YoliMaintabFragmentHomePageBinding(@NonNull RelativeLayout rootView, @NonNull CustomAppbarLayout appbarlayout, @NonNull View bgImmersive, @NonNull COUITabLayout channelTabs, @NonNull RelativeLayout coordinatorLayout, @NonNull AppCompatImageView pageBg, @NonNull STPageStatusView pageStatus, @NonNull CustomScrollViewPager pager, @NonNull AppCompatImageView search, @NonNull YoliVideocomSearchLayoutBinding searchLayout, @NonNull View statueBarCover, @NonNull View statueBarPlace, @NonNull RelativeLayout tabLayout, @NonNull CoordinatorLayout topBarView) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.bgImmersive = bgImmersive;
        this.channelTabs = channelTabs;
        this.coordinatorLayout = coordinatorLayout;
        this.pageBg = pageBg;
        this.pageStatus = pageStatus;
        this.pager = pager;
        this.search = search;
        this.searchLayout = searchLayout;
        this.statueBarCover = statueBarCover;
        this.statueBarPlace = statueBarPlace;
        this.tabLayout = tabLayout;
        this.topBarView = topBarView;
    }

    @NonNull
    public static YoliMaintabFragmentHomePageBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so whichever lookup first returns null leaves
        // id at that view's ID and the throw at the end reports its resource name; for example, if
        // every view up to pager is found but search is missing, id holds the search ID.
        int id = 2131362077;
        CustomAppbarLayout appbarlayout = (CustomAppbarLayout) ViewBindings.findChildViewById(rootView, 2131362077);
        if (appbarlayout != null) {
            id = 2131362174;
            View bgImmersive = ViewBindings.findChildViewById(rootView, 2131362174);
            if (bgImmersive != null) {
                id = 2131362459;
                COUITabLayout channelTabs = (COUITabLayout) ViewBindings.findChildViewById(rootView, 2131362459);
                if (channelTabs != null) {
                    // The root cast comes between the third and fourth lookups and does not touch
                    // id, so a root that is not a RelativeLayout fails with ClassCastException
                    // only after appbarlayout, bgImmersive and channelTabs have been found.
                    RelativeLayout coordinatorLayout = (RelativeLayout) rootView;
                    id = 2131364601;
                    AppCompatImageView pageBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131364601);
                    if (pageBg != null) {
                        id = 2131364604;
                        STPageStatusView pageStatus = (STPageStatusView) ViewBindings.findChildViewById(rootView, 2131364604);
                        if (pageStatus != null) {
                            id = 2131364606;
                            CustomScrollViewPager pager = (CustomScrollViewPager) ViewBindings.findChildViewById(rootView, 2131364606);
                            if (pager != null) {
                                id = 2131365198;
                                AppCompatImageView search = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131365198);
                                if (search != null) {
                                    id = 2131365211;
                                    // Looked up as a plain View because it only serves as the root
                                    // for the nested binding built on the next line.
                                    View searchLayout = ViewBindings.findChildViewById(rootView, 2131365211);
                                    if (searchLayout != null) {
                                        // The nested bind runs before the remaining lookups, so
                                        // any failure inside it surfaces here, before
                                        // statueBarCover and the views after it are checked.
                                        YoliVideocomSearchLayoutBinding searchLayout2 = YoliVideocomSearchLayoutBinding.bind(searchLayout);
                                        id = 2131365494;
                                        View statueBarCover = ViewBindings.findChildViewById(rootView, 2131365494);
                                        if (statueBarCover != null) {
                                            id = 2131365495;
                                            View statueBarPlace = ViewBindings.findChildViewById(rootView, 2131365495);
                                            if (statueBarPlace != null) {
                                                id = 2131365630;
                                                RelativeLayout tabLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131365630);
                                                if (tabLayout != null) {
                                                    id = 2131365856;
                                                    CoordinatorLayout topBarView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131365856);
                                                    if (topBarView != null) {
                                                        // coordinatorLayout appears twice: once as the
                                                        // binding root and once as the coordinatorLayout
                                                        // field.
                                                        return new YoliMaintabFragmentHomePageBinding(coordinatorLayout, appbarlayout, bgImmersive, channelTabs, coordinatorLayout, pageBg, pageStatus, pager, search, searchLayout2, statueBarCover, statueBarPlace, tabLayout, topBarView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the saved id into a resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMaintabFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the manual addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131559962, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
