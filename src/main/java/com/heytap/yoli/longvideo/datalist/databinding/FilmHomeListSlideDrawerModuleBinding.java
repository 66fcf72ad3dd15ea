/*
 * Wraps a slide drawer module layout with a ConstraintLayout root. The root holds a title row with
 * a favorite star and text, a "more" icon, an image, and a horizontal pull-to-load area containing
 * an episode list and a "load more" arrow. inflate expands the layout and passes its root to bind.
 * bind fills the nine child fields by id in declaration order, reusing the root for the root
 * field. It throws a NullPointerException naming the first id it cannot find.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.widget.HorizontalLoadMoreArrowView;
import com.heytap.longvideo.framework.widget.SupportHorizontalPullLoadView;
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView;

public final class FilmHomeListSlideDrawerModuleBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored in the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView favoriteStar;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final DrawableView ivImg1;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final SupportMoreNearRecyclerView listEpisode;

    @NonNull
    public final HorizontalLoadMoreArrowView moreView;

    /**
     * The same object as rootView, set in bind by casting the root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SupportHorizontalPullLoadView scrollLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind passes views it has already checked, and the root twice.
     */
    private FilmHomeListSlideDrawerModuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView favoriteStar, @NonNull TextView favoriteText,
            @NonNull DrawableView ivImg1, @NonNull ImageView ivMore,
            @NonNull SupportMoreNearRecyclerView listEpisode,
            @NonNull HorizontalLoadMoreArrowView moreView,
            @NonNull ConstraintLayout root, @NonNull SupportHorizontalPullLoadView scrollLayout,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.favoriteStar = favoriteStar;
        this.favoriteText = favoriteText;
        this.ivImg1 = ivImg1;
        this.ivMore = ivMore;
        this.listEpisode = listEpisode;
        this.moreView = moreView;
        this.root = root;
        this.scrollLayout = scrollLayout;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListSlideDrawerModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListSlideDrawerModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does, and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131559116, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListSlideDrawerModuleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each assignment to id precedes its lookup, so a break leaves the failing id in
            // place. For example, if ivMore is absent after favoriteStar, favoriteText and ivImg1
            // are found, the message names ivMore.
            id = 2131363154;
            ImageView favoriteStar = ViewBindings.findChildViewById(rootView, id);
            if (favoriteStar == null) {
                break missingId;
            }

            id = 2131363155;
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            id = 2131363795;
            DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = 2131363813;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = 2131364097;
            // This id is also used by FilmHomeListRankCardGroupBinding, which binds it as a plain
            // RecyclerView; here the declared type requires SupportMoreNearRecyclerView or a
            // subclass.
            SupportMoreNearRecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
            if (listEpisode == null) {
                break missingId;
            }

            id = 2131364400;
            HorizontalLoadMoreArrowView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it never breaks; a root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131365190;
            SupportHorizontalPullLoadView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = 2131365820;
            // The same id is bound as a LinearLayout in
            // FilmHomeListRankingSlideDrawerModuleBinding; the type used here must match this
            // layout's view.
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new FilmHomeListSlideDrawerModuleBinding((ConstraintLayout) rootView, favoriteStar,
                    favoriteText, ivImg1, ivMore, listEpisode, moreView, root, scrollLayout,
                    titleLayout, tvTitle);
        }
        // Resolves the id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
