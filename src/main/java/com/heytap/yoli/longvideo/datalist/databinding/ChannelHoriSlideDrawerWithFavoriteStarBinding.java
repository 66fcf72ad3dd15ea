/*
 * Binds the views of the channel_hori_slide_drawer_with_favorite_star layout, whose root is a
 * ConstraintLayout, to typed final fields. Callers reach the title row, favorite star and text,
 * image, more arrow, pull-load scroll container and episode list without their own findViewById
 * calls. Either inflate overload creates the view tree and hands it to bind. bind looks up each
 * required child by id and builds the object only when all of them are found. The instance holds
 * nothing but these references, which stay fixed for its lifetime and point into the one tree
 * returned by getRoot.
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
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView;

public final class ChannelHoriSlideDrawerWithFavoriteStarBinding implements ViewBinding {
    /**
     * Same object as the root field; kept separately as the value getRoot returns.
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
     * Not looked up by id: bind casts the root view itself, because child lookup only searches
     * below the root, so this field and rootView are one object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SupportHorizontalPullLoadView scrollLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    private ChannelHoriSlideDrawerWithFavoriteStarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView favoriteStar, @NonNull TextView favoriteText,
            @NonNull DrawableView ivImg1, @NonNull ImageView ivMore,
            @NonNull SupportMoreNearRecyclerView listEpisode,
            @NonNull HorizontalLoadMoreArrowView moreView, @NonNull ConstraintLayout root,
            @NonNull SupportHorizontalPullLoadView scrollLayout,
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

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root's layout_ attributes are not turned into
     * LayoutParams until something adds the view to a parent.
     */
    @NonNull
    public static ChannelHoriSlideDrawerWithFavoriteStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelHoriSlideDrawerWithFavoriteStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from the parent's type without adding it. When attachToParent is true the view is added
        // just below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.channel_hori_slide_drawer_with_favorite_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelHoriSlideDrawerWithFavoriteStarBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on the first null, skipping the constructor
        // and falling through to the throw below. Views are checked in this fixed order, so
        // exactly one missing id is reported even if several are absent.
        missingId: {
            id = R.id.favorite_star;
            ImageView favoriteStar = ViewBindings.findChildViewById(rootView, id);
            if (favoriteStar == null) {
                break missingId;
            }

            id = R.id.favorite_text;
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            id = R.id.iv_img1;
            DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.list_episode;
            SupportMoreNearRecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
            if (listEpisode == null) {
                break missingId;
            }

            id = R.id.more_view;
            HorizontalLoadMoreArrowView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            // Requires rootView to be a ConstraintLayout; any other root type fails here with a
            // ClassCastException, after the first six views have been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scroll_layout;
            SupportHorizontalPullLoadView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ChannelHoriSlideDrawerWithFavoriteStarBinding((ConstraintLayout) rootView, favoriteStar,
                    favoriteText, ivImg1, ivMore, listEpisode, moreView, root, scrollLayout, titleLayout,
                    tvTitle);
        }
        // Example: if favorite_star and favorite_text are found but iv_img1 is not, id is
        // R.id.iv_img1 here and the message ends with its resource name in package:id/iv_img1
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
