/*
 * Binds the film sheet screen: a FrameLayout root containing a collapsing app bar with a toolbar,
 * a top image, a back image, title texts and a favorite control, plus a COUIRecyclerView and a
 * state container. bind finds seventeen child views one after another by id and keeps the current
 * id, so the first missing view is named in the NullPointerException it throws. It constructs the
 * binding only once every lookup succeeds. The root is exposed twice, through getRoot() and as
 * filmSheetRootView. inflate creates the layout and feeds it through bind, so both entry points
 * apply the same checks.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.common.image.widget.DrawableView;
import com.support.appcompat.R;

public final class YoliSearchvideoFilmSheetFragmentBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as a plain View, so the lookup at the divider id accepts a view of any class without a
     * cast.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final RelativeLayout favorite;
    @NonNull
    public final ImageView favoriteStar;
    @NonNull
    public final TextView favoriteText;
    /**
     * Same object as rootView: bind passes the cast root for both parameters, so changes through
     * either field affect the one FrameLayout.
     */
    @NonNull
    public final FrameLayout filmSheetRootView;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final DrawableView imgTop;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final COUIRecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootView;
    /**
     * A separate FrameLayout found by id inside the root, distinct from the root itself.
     */
    @NonNull
    public final FrameLayout stateRootView;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final COUIToolbar toolBar;
    @NonNull
    public final TextView tvSheetName;
    @NonNull
    public final TextView tvSheetSubTitle;

    private YoliSearchvideoFilmSheetFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolBarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View dividerLine, @NonNull RelativeLayout favorite, @NonNull ImageView favoriteStar, @NonNull TextView favoriteText, @NonNull FrameLayout filmSheetRootView, @NonNull AppCompatImageView imgBack, @NonNull DrawableView imgTop, @NonNull ConstraintLayout mainLayout, @NonNull COUIRecyclerView recyclerView, @NonNull FrameLayout stateRootView, @NonNull LinearLayout titleBar, @NonNull TextView titleView, @NonNull COUIToolbar toolBar, @NonNull TextView tvSheetName, @NonNull TextView tvSheetSubTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolBarLayout = collapsingToolBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.dividerLine = dividerLine;
        this.favorite = favorite;
        this.favoriteStar = favoriteStar;
        this.favoriteText = favoriteText;
        this.filmSheetRootView = filmSheetRootView;
        this.imgBack = imgBack;
        this.imgTop = imgTop;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.stateRootView = stateRootView;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.toolBar = toolBar;
        this.tvSheetName = tvSheetName;
        this.tvSheetSubTitle = tvSheetSubTitle;
    }

    @NonNull
    public static YoliSearchvideoFilmSheetFragmentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; any nested branch that fails falls through to the
        // code after the chain, which reads id to name the missing view.
        int id = 2131362062;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = 2131362532;
            // CollapsingToolbarLayout and AppBarLayout come from the Material Components library;
            // each cast requires the view at that id to be of that class or a subclass.
            CollapsingToolbarLayout collapsingToolBarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolBarLayout != null) {
                id = 2131362654;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (coordinatorLayout != null) {
                    // This id and the main layout id come from the imported com.support.appcompat
                    // R class rather than numeric literals, so these views in the layout must
                    // carry those shared ids for the lookups to succeed.
                    id = R.id.divider_line;
                    View dividerLine = ViewBindings.findChildViewById(rootView, id);
                    if (dividerLine != null) {
                        id = 2131363153;
                        RelativeLayout favorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (favorite != null) {
                            id = 2131363154;
                            ImageView favoriteStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (favoriteStar != null) {
                                id = 2131363155;
                                TextView favoriteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (favoriteText != null) {
                                    // The root is cast only after the first seven lookups succeed,
                                    // so a root that lacks one of those views reports the missing
                                    // view rather than a ClassCastException.
                                    FrameLayout frameLayout = (FrameLayout) rootView;
                                    id = 2131363588;
                                    AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgBack != null) {
                                        id = 2131363611;
                                        DrawableView imgTop = (DrawableView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgTop != null) {
                                            id = R.id.main_layout;
                                            ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (mainLayout != null) {
                                                id = 2131364979;
                                                // The list view must be a COUIRecyclerView or a
                                                // subclass of it; a view of another class with this
                                                // id throws ClassCastException here.
                                                COUIRecyclerView recyclerView = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = 2131365485;
                                                    FrameLayout stateRootView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (stateRootView != null) {
                                                        id = 2131365809;
                                                        LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleBar != null) {
                                                            // titleView is looked up after titleBar; the lookup
                                                            // order only decides which missing view is reported
                                                            // first.
                                                            id = 2131365807;
                                                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleView != null) {
                                                                id = 2131365843;
                                                                COUIToolbar toolBar = (COUIToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (toolBar != null) {
                                                                    id = 2131366722;
                                                                    TextView tvSheetName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSheetName != null) {
                                                                        id = 2131366723;
                                                                        TextView tvSheetSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSheetSubTitle != null) {
                                                                            // frameLayout fills both the rootView and the
                                                                            // filmSheetRootView parameters, the first and ninth
                                                                            // arguments.
                                                                            return new YoliSearchvideoFilmSheetFragmentBinding(frameLayout, appBarLayout, collapsingToolBarLayout, coordinatorLayout, dividerLine, favorite, favoriteStar, favoriteText, frameLayout, imgBack, imgTop, mainLayout, recyclerView, stateRootView, titleBar, titleView, toolBar, tvSheetName, tvSheetSubTitle);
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
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks the toolbar, the fourteen lookups before it succeed, id
        // holds the toolbar id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliSearchvideoFilmSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root without attaching it; attaching
        // happens below, and only on request.
        View root = inflater.inflate(2131560176, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout as filmSheetRootView, cast once in bind.
        return this.rootView;
    }
}
