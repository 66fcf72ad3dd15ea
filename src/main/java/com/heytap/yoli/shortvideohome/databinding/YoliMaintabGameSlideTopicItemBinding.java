/*
 * Binds a topic item layout rooted in a ConstraintLayout that holds an ExposeStatView, a
 * DrawableView poster, a COUIRecyclerView list, a FrameLayout top bar, a
 * BrowserInstallProgressCustom and two TextViews for title and subtitle. bind resolves the seven
 * children in a fixed nested order and casts the root only after all of them are present; the
 * first missing child ends the chain with a NullPointerException naming it. inflate inflates
 * without attaching, adds the view to the parent by hand if asked, and then binds.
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

public final class YoliMaintabGameSlideTopicItemBinding implements ViewBinding {

    @NonNull
    public final ExposeStatView exposeTitle;

    @NonNull
    public final DrawableView ivPoster;

    @NonNull
    public final COUIRecyclerView listItem;

    @NonNull
    public final FrameLayout topBar;

    /**
     * Typed as BrowserInstallProgressCustom, so the view under this ID in the layout must be of
     * that class or the cast in bind fails.
     */
    @NonNull
    public final BrowserInstallProgressCustom tvMore;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private YoliMaintabGameSlideTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ExposeStatView exposeTitle, @NonNull DrawableView ivPoster, @NonNull COUIRecyclerView listItem, @NonNull FrameLayout topBar, @NonNull BrowserInstallProgressCustom tvMore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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
    public static YoliMaintabGameSlideTopicItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress; if, for example, the first four views
        // are found but tvMore is missing, id has just been set to tvMore's ID and the final throw
        // reports that name.
        int id = 2131363141;
        ExposeStatView exposeTitle = (ExposeStatView) ViewBindings.findChildViewById(rootView, 2131363141);
        if (exposeTitle != null) {
            id = 2131363838;
            DrawableView ivPoster = (DrawableView) ViewBindings.findChildViewById(rootView, 2131363838);
            if (ivPoster != null) {
                // This ID is read from androidx.transition.R instead of being written as a
                // literal; the lookup and the error naming work the same way with it.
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
                                    // A root that is not a ConstraintLayout fails here with
                                    // ClassCastException, after all seven lookups have succeeded.
                                    return new YoliMaintabGameSlideTopicItemBinding((ConstraintLayout) rootView, exposeTitle, ivPoster, listItem, topBar, tvMore, tvSubTitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message uses the resource name for the ID
        // saved in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false gives a non-null parent the chance to supply layout params without
        // adding the view, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131559963, parent, false);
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
