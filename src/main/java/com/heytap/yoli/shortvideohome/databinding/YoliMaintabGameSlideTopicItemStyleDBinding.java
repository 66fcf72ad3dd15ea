/*
 * Binds the views of a game topic item layout whose root is a ConstraintLayout. inflate creates
 * the view tree from a fixed layout resource and passes it to bind, which looks up seven required
 * children by id and hands them to the private constructor. The resulting object only holds
 * references: callers reach the children through the public fields and the root through getRoot. A
 * layout missing any required child makes bind throw, so every field of a constructed instance is
 * set.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.common.image.widget.DrawableView;

public final class YoliMaintabGameSlideTopicItemStyleDBinding implements ViewBinding {
    @NonNull
    public final ExposeStatView exposeTitle;
    @NonNull
    public final DrawableView ivPoster;
    @NonNull
    public final COUIRecyclerView listItem;
    /**
     * Root of the inflated tree, returned by getRoot and, unlike the child fields, not public.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout topBar;
    @NonNull
    public final BrowserInstallProgressCustom tvMore;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    private YoliMaintabGameSlideTopicItemStyleDBinding(@NonNull ConstraintLayout rootView, @NonNull ExposeStatView exposeTitle, @NonNull DrawableView ivPoster, @NonNull COUIRecyclerView listItem, @NonNull FrameLayout topBar, @NonNull BrowserInstallProgressCustom tvMore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.exposeTitle = exposeTitle;
        this.ivPoster = ivPoster;
        this.listItem = listItem;
        this.topBar = topBar;
        this.tvMore = tvMore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation, and attaching is
        // done separately below. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(2131559965, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleDBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names that view. The lookups run in a fixed order and the first missing
        // view is the one reported. For example, if exposeTitle and ivPoster are found but the
        // list is absent, id equals R.id.list_item when the throw is reached.
        int id = 2131363141;
        ExposeStatView exposeTitle = (ExposeStatView) ViewBindings.findChildViewById(rootView, 2131363141);
        if (exposeTitle != null) {
            id = 2131363838;
            DrawableView ivPoster = (DrawableView) ViewBindings.findChildViewById(rootView, 2131363838);
            if (ivPoster != null) {
                // This id comes from the imported R class rather than from a numeric literal, but
                // the lookup and the failure path work the same way.
                id = R.id.list_item;
                COUIRecyclerView listItem = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_item);
                if (listItem != null) {
                    id = 2131365855;
                    FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131365855);
                    if (topBar != null) {
                        id = 2131366614;
                        BrowserInstallProgressCustom tvMore = (BrowserInstallProgressCustom) ViewBindings.findChildViewById(rootView, 2131366614);
                        if (tvMore != null) {
                            id = 2131366744;
                            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131366744);
                            if (tvSubTitle != null) {
                                id = 2131366769;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131366769);
                                if (tvTitle != null) {
                                    // Casting rootView to ConstraintLayout throws
                                    // ClassCastException if bind is given a tree whose root is
                                    // another type, even when every child was found.
                                    return new YoliMaintabGameSlideTopicItemStyleDBinding((ConstraintLayout) rootView, exposeTitle, ivPoster, listItem, topBar, tvMore, tvSubTitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
