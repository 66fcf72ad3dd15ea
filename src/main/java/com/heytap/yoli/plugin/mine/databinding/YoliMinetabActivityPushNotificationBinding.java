/*
 * Binds a layout with a CoordinatorLayout root holding a nested scroll container, a
 * COUIRecyclerView, a title TextView and a top tips view. Unlike a root kept only for getRoot(),
 * this root is also exposed publicly as notificationCoordinator. Both inflate overloads end in
 * bind, which looks up the children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tips.def.COUIDefaultTopTips;

public final class YoliMinetabActivityPushNotificationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView containerLayout;

    @NonNull
    public final CoordinatorLayout notificationCoordinator;

    @NonNull
    public final COUIRecyclerView pushList;

    @NonNull
    public final TextView pushTittle;

    @NonNull
    public final COUIDefaultTopTips topTips;

    private YoliMinetabActivityPushNotificationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView containerLayout,
            @NonNull CoordinatorLayout notificationCoordinator,
            @NonNull COUIRecyclerView pushList, @NonNull TextView pushTittle,
            @NonNull COUIDefaultTopTips topTips) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.notificationCoordinator = notificationCoordinator;
        this.pushList = pushList;
        this.pushTittle = pushTittle;
        this.topTips = topTips;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabActivityPushNotificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabActivityPushNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the inflater returns the inflated view and not
        // the parent.
        View root = inflater.inflate(2131560061, parent,
                false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabActivityPushNotificationBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it naming the missing view.
        missingId: {
            id = 2131362605;
            NestedScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root view itself is the notification coordinator.
            CoordinatorLayout notificationCoordinator = (CoordinatorLayout) rootView;

            id = 2131364884;
            COUIRecyclerView pushList = ViewBindings.findChildViewById(rootView, id);
            if (pushList == null) {
                break missingId;
            }

            id = 2131364892;
            TextView pushTittle = ViewBindings.findChildViewById(rootView, id);
            if (pushTittle == null) {
                break missingId;
            }

            id = 2131365867;
            COUIDefaultTopTips topTips = ViewBindings.findChildViewById(rootView, id);
            if (topTips == null) {
                break missingId;
            }

            // The same cast root fills both the first and third arguments. findChildViewById
            // searches only below rootView and cannot return the root itself, so the root is taken
            // by cast instead. A root that is not a CoordinatorLayout throws ClassCastException as
            // soon as the scroll container has been found.
            return new YoliMinetabActivityPushNotificationBinding(notificationCoordinator,
                    containerLayout, notificationCoordinator, pushList, pushTittle, topTips);
        }
        // The resource name of the absent view's id is put into the unchecked exception, which
        // also propagates out of both inflate overloads.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
