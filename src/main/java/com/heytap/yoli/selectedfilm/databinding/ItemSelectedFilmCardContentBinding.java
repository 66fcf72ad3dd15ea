/*
 * Binds the card-content item layout to typed view references. Either inflate overload builds the
 * tree from R.layout.item_selected_film_card_content and passes its root to bind. bind looks up
 * sixteen required descendants by ID and hands them, with the root, to the private constructor.
 * Every field is final and set once, so a binding stays tied to the one tree it was built from,
 * and callers reach that tree's top through getRoot. If any required view is absent, binding stops
 * with a NullPointerException that names the view's resource, so a partly filled binding is never
 * returned.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.SelectedFilmContentStateView;
import com.heytap.yoli.ui.widget.blurview.ShapeBlurView;

public final class ItemSelectedFilmCardContentBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind stores the same FrameLayout here and in
     * selectedFilmItemRootLayout, so both fields always refer to one object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeBlurView bgSelectedFimItemPlay;

    @NonNull
    public final DrawableView ivSelectedFilmItemBackground;

    @NonNull
    public final DrawableView ivSelectedFimItemCardMark;

    @NonNull
    public final COUIRoundImageView ivSelectedFimItemPlay;

    @NonNull
    public final COUICardView lySelectedFilmItemCard;

    @NonNull
    public final FrameLayout selectedFilmItemContent;

    @NonNull
    public final View selectedFilmItemMask;

    /**
     * Not a searched child: bind casts the root into this field, so it is the same view that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout selectedFilmItemRootLayout;

    @NonNull
    public final View selectedFimItemMaskBottom;

    @NonNull
    public final View selectedFimItemMaskTop;

    @NonNull
    public final View selectedFimItemPlayClickView;

    @NonNull
    public final SelectedFilmContentStateView selectedFimItemStatusView;

    @NonNull
    public final COUITextView tvSelectedFimItemNumber;

    @NonNull
    public final COUITextView tvSelectedFimItemRecommendInWeek;

    @NonNull
    public final COUITextView tvSelectedFimItemScore;

    @NonNull
    public final COUITextView tvSelectedFimItemTags;

    @NonNull
    public final COUITextView tvSelectedFimItemTitle;

    /**
     * Private, and called only from bind after every lookup has returned a view, so no field is
     * ever null. A caller who needs a binding must go through inflate or bind.
     */
    private ItemSelectedFilmCardContentBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeBlurView bgSelectedFimItemPlay,
            @NonNull DrawableView ivSelectedFilmItemBackground,
            @NonNull DrawableView ivSelectedFimItemCardMark,
            @NonNull COUIRoundImageView ivSelectedFimItemPlay,
            @NonNull COUICardView lySelectedFilmItemCard,
            @NonNull FrameLayout selectedFilmItemContent, @NonNull View selectedFilmItemMask,
            @NonNull FrameLayout selectedFilmItemRootLayout,
            @NonNull View selectedFimItemMaskBottom, @NonNull View selectedFimItemMaskTop,
            @NonNull View selectedFimItemPlayClickView,
            @NonNull SelectedFilmContentStateView selectedFimItemStatusView,
            @NonNull COUITextView tvSelectedFimItemNumber,
            @NonNull COUITextView tvSelectedFimItemRecommendInWeek,
            @NonNull COUITextView tvSelectedFimItemScore, @NonNull COUITextView tvSelectedFimItemTags,
            @NonNull COUITextView tvSelectedFimItemTitle) {
        this.rootView = rootView;
        this.bgSelectedFimItemPlay = bgSelectedFimItemPlay;
        this.ivSelectedFilmItemBackground = ivSelectedFilmItemBackground;
        this.ivSelectedFimItemCardMark = ivSelectedFimItemCardMark;
        this.ivSelectedFimItemPlay = ivSelectedFimItemPlay;
        this.lySelectedFilmItemCard = lySelectedFilmItemCard;
        this.selectedFilmItemContent = selectedFilmItemContent;
        this.selectedFilmItemMask = selectedFilmItemMask;
        this.selectedFilmItemRootLayout = selectedFilmItemRootLayout;
        this.selectedFimItemMaskBottom = selectedFimItemMaskBottom;
        this.selectedFimItemMaskTop = selectedFimItemMaskTop;
        this.selectedFimItemPlayClickView = selectedFimItemPlayClickView;
        this.selectedFimItemStatusView = selectedFimItemStatusView;
        this.tvSelectedFimItemNumber = tvSelectedFimItemNumber;
        this.tvSelectedFimItemRecommendInWeek = tvSelectedFimItemRecommendInWeek;
        this.tvSelectedFimItemScore = tvSelectedFimItemScore;
        this.tvSelectedFimItemTags = tvSelectedFimItemTags;
        this.tvSelectedFimItemTitle = tvSelectedFimItemTitle;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from the root's layout_*
     * attributes. A caller who adds this root to a container later must supply suitable params.
     */
    @NonNull
    public static ItemSelectedFilmCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedFilmCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but not attaching lets the parent generate LayoutParams from the root's
        // layout attributes. Attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_selected_film_card_content, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for each child in a fixed order, and id always holds the ID currently being tried.
     * For example, if the score text view is absent, every lookup through
     * tv_selected_fim_item_recommend_in_week succeeds. id then equals
     * R.id.tv_selected_fim_item_score when the break happens, and the exception names that
     * resource. The root must be a FrameLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static ItemSelectedFilmCardContentBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // code after the block. That code is the only exit when a view is missing.
        missingId: {
            id = R.id.bg_selected_fim_item_play;
            ShapeBlurView bgSelectedFimItemPlay = ViewBindings.findChildViewById(rootView, id);
            if (bgSelectedFimItemPlay == null) {
                break missingId;
            }

            id = R.id.iv_selected_film_item_background;
            DrawableView ivSelectedFilmItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFilmItemBackground == null) {
                break missingId;
            }

            id = R.id.iv_selected_fim_item_card_mark;
            DrawableView ivSelectedFimItemCardMark = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFimItemCardMark == null) {
                break missingId;
            }

            id = R.id.iv_selected_fim_item_play;
            COUIRoundImageView ivSelectedFimItemPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFimItemPlay == null) {
                break missingId;
            }

            id = R.id.ly_selected_film_item_card;
            COUICardView lySelectedFilmItemCard = ViewBindings.findChildViewById(rootView, id);
            if (lySelectedFilmItemCard == null) {
                break missingId;
            }

            id = R.id.selected_film_item_content;
            FrameLayout selectedFilmItemContent = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmItemContent == null) {
                break missingId;
            }

            id = R.id.selected_film_item_mask;
            View selectedFilmItemMask = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmItemMask == null) {
                break missingId;
            }

            // findChildViewById searches below the root, not the root itself, so the root layout
            // is taken by cast instead. This step therefore cannot lead to the missing-view path.
            FrameLayout selectedFilmItemRootLayout = (FrameLayout) rootView;

            id = R.id.selected_fim_item_mask_bottom;
            View selectedFimItemMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (selectedFimItemMaskBottom == null) {
                break missingId;
            }

            id = R.id.selected_fim_item_mask_top;
            View selectedFimItemMaskTop = ViewBindings.findChildViewById(rootView, id);
            if (selectedFimItemMaskTop == null) {
                break missingId;
            }

            id = R.id.selected_fim_item_play_click_view;
            View selectedFimItemPlayClickView = ViewBindings.findChildViewById(rootView, id);
            if (selectedFimItemPlayClickView == null) {
                break missingId;
            }

            id = R.id.selected_fim_item_status_view;
            SelectedFilmContentStateView selectedFimItemStatusView = ViewBindings.findChildViewById(rootView, id);
            if (selectedFimItemStatusView == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_number;
            COUITextView tvSelectedFimItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemNumber == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_recommend_in_week;
            COUITextView tvSelectedFimItemRecommendInWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemRecommendInWeek == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_score;
            COUITextView tvSelectedFimItemScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemScore == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_tags;
            COUITextView tvSelectedFimItemTags = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemTags == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_title;
            COUITextView tvSelectedFimItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups have found a view. The root appears twice in
            // the argument list, as rootView and as selectedFilmItemRootLayout.
            return new ItemSelectedFilmCardContentBinding((FrameLayout) rootView,
                    bgSelectedFimItemPlay, ivSelectedFilmItemBackground, ivSelectedFimItemCardMark,
                    ivSelectedFimItemPlay, lySelectedFilmItemCard, selectedFilmItemContent,
                    selectedFilmItemMask, selectedFilmItemRootLayout, selectedFimItemMaskBottom,
                    selectedFimItemMaskTop, selectedFimItemPlayClickView,
                    selectedFimItemStatusView, tvSelectedFimItemNumber,
                    tvSelectedFimItemRecommendInWeek, tvSelectedFimItemScore, tvSelectedFimItemTags,
                    tvSelectedFimItemTitle);
        }
        // Turns the numeric ID left by the failed lookup into its full resource name, so the
        // message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
