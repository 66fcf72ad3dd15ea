/*
 * Binds a style C topic item whose structure, field types and child IDs match
 * YoliMaintabGameSlideTopicItemBinding, with only the inflated layout differing. The
 * ConstraintLayout root holds an ExposeStatView, a DrawableView poster, a COUIRecyclerView, a
 * FrameLayout top bar, a BrowserInstallProgressCustom and title and subtitle TextViews. inflate
 * loads the tree and attaches it only on request, then bind resolves each child by ID in a nested
 * chain; the holder is built only when none is missing.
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

public final class YoliMaintabGameSlideTopicItemStyleCBinding implements ViewBinding {

    @NonNull
    public final ExposeStatView exposeTitle;

    @NonNull
    public final DrawableView ivPoster;

    @NonNull
    public final COUIRecyclerView listItem;

    /**
     * The FrameLayout bar is found by ID like the other views; its content is not bound
     * separately, so the title views are reached through their own fields.
     */
    @NonNull
    public final FrameLayout topBar;

    @NonNull
    public final BrowserInstallProgressCustom tvMore;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Backing field for getRoot(); it is the same view that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private YoliMaintabGameSlideTopicItemStyleCBinding(@NonNull ConstraintLayout rootView, @NonNull ExposeStatView exposeTitle, @NonNull DrawableView ivPoster, @NonNull COUIRecyclerView listItem, @NonNull FrameLayout topBar, @NonNull BrowserInstallProgressCustom tvMore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.exposeTitle = exposeTitle;
        this.ivPoster = ivPoster;
        this.listItem = listItem;
        this.topBar = topBar;
        this.tvMore = tvMore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleCBinding bind(@NonNull View rootView) {
        // id follows each lookup as it starts, so a null result leaves the failing ID in place for
        // the message; for example, a missing tvTitle after six successful lookups leaves id at
        // tvTitle's ID.
        int id = 2131363141;
        ExposeStatView exposeTitle = (ExposeStatView) ViewBindings.findChildViewById(rootView, 2131363141);
        if (exposeTitle != null) {
            id = 2131363838;
            DrawableView ivPoster = (DrawableView) ViewBindings.findChildViewById(rootView, 2131363838);
            if (ivPoster != null) {
                // This ID comes from androidx.transition.R, not a literal, but it is tracked in id
                // the same way as the others.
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
                                    // The root cast waits until every child is found, so a wrong
                                    // root type fails with ClassCastException, not with the
                                    // missing-view message.
                                    return new YoliMaintabGameSlideTopicItemStyleCBinding((ConstraintLayout) rootView, exposeTitle, ivPoster, listItem, topBar, tvMore, tvSubTitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit on a failed lookup; getResourceName turns the saved id into a readable
        // name for the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemStyleCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(2131559964, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
