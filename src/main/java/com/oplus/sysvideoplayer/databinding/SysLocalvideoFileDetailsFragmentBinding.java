/*
 * Binds a screen layout rooted in a CoordinatorLayout that holds a divider view, a
 * ReboundRecyclerView, two COUINavigationView bars, an STPageStatusView and an inner
 * ConstraintLayout. inflate creates the tree without attaching it unless asked, then hands it to
 * bind. bind looks up six children in a fixed order and throws on the first one absent, so every
 * public field of a returned binding is set. rootLayout and getRoot both give the root itself.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.oplus.localvideo.ui.ReboundRecyclerView;

public final class SysLocalvideoFileDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View dividingLine;

    @NonNull
    public final ReboundRecyclerView fileDetailsList;

    @NonNull
    public final COUINavigationView navigationTool;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final ConstraintLayout parentView;

    /**
     * Not looked up by ID: bind assigns the cast root view here, so this equals getRoot().
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final COUINavigationView trashedNavigation;

    private SysLocalvideoFileDetailsFragmentBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull ReboundRecyclerView reboundRecyclerView, @NonNull COUINavigationView navigationTool, @NonNull STPageStatusView pageStatus, @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout rootLayout, @NonNull COUINavigationView trashedNavigation) {
        this.rootView = coordinatorLayout;
        this.dividingLine = view;
        this.fileDetailsList = reboundRecyclerView;
        this.navigationTool = navigationTool;
        this.pageStatus = pageStatus;
        this.parentView = constraintLayout;
        this.rootLayout = rootLayout;
        this.trashedNavigation = trashedNavigation;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFileDetailsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFileDetailsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params; attaching is
        // left to the check below so that bind sees the inflated root.
        View inflate = layoutInflater.inflate(2131559634, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true; the one-argument overload
        // passes null with false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFileDetailsFragmentBinding bind(@NonNull View view) {
        // i is updated before each lookup to the ID about to be searched, so the message names
        // exactly the first child not found; e.g. if the list is found but navigationTool is not,
        // i holds the navigationTool ID when the chain falls through.
        int i = 2131362952;
        View dividingLine = ViewBindings.findChildViewById(view, 2131362952);
        if (dividingLine != null) {
            i = 2131363271;
            ReboundRecyclerView reboundRecyclerView = (ReboundRecyclerView) ViewBindings.findChildViewById(view, 2131363271);
            if (reboundRecyclerView != null) {
                i = 2131364464;
                COUINavigationView navigationTool = (COUINavigationView) ViewBindings.findChildViewById(view, 2131364464);
                if (navigationTool != null) {
                    i = 2131364604;
                    STPageStatusView pageStatus = (STPageStatusView) ViewBindings.findChildViewById(view, 2131364604);
                    if (pageStatus != null) {
                        i = 2131364639;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364639);
                        if (constraintLayout != null) {
                            // The root cast comes after five successful lookups, so a missing
                            // child among them is reported before a wrong root type could be.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                            i = 2131365910;
                            COUINavigationView trashedNavigation = (COUINavigationView) ViewBindings.findChildViewById(view, 2131365910);
                            if (trashedNavigation != null) {
                                return new SysLocalvideoFileDetailsFragmentBinding(coordinatorLayout, dividingLine, reboundRecyclerView, navigationTool, pageStatus, constraintLayout, coordinatorLayout, trashedNavigation);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the resource name of the recorded ID makes the
        // missing view identifiable in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
