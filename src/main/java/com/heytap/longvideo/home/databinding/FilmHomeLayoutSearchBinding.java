/*
 * Binds the layout film_home_layout_search to typed fields. Each inflate overload inflates the
 * layout and passes its root to bind, or a caller passes an already inflated root to bind
 * directly. bind finds each required child by its resource id, in a fixed order, and either builds
 * the binding through the private constructor or throws at the first view it cannot find. The root
 * must be a ConstraintLayout and is held twice, as rootView, which getRoot returns, and as
 * searchLayoutContainer. Once built, none of the fields can change.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.TextFlipperView;
import com.heytap.longvideo.home.R;

/**
 * A view binding class for the layout 2131559088
 */
public final class FilmHomeLayoutSearchBinding implements ViewBinding {
    /**
     * Same object as searchLayoutContainer, since both come from the one root passed to bind;
     * getRoot hands it out so callers can attach or show the whole layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first view with id 2131362165
     */
    @NonNull
    public final Barrier barrierEnd;

    /**
     * The first view with id 2131362166
     */
    @NonNull
    public final Barrier barrierHead;

    /**
     * The first view with id 2131363932
     */
    @NonNull
    public final AppCompatTextView keywordsLeft;

    /**
     * The first view with id 2131363933
     */
    @NonNull
    public final AppCompatTextView keywordsRight;

    /**
     * The first view with id 2131364146
     */
    @NonNull
    public final LinearLayout llOperatorContainer;

    /**
     * The first view with id 2131364147
     */
    @NonNull
    public final LinearLayout llOperatorContainerHead;

    /**
     * The first view with id 2131364222
     */
    @NonNull
    public final View longSearchBgView;

    /**
     * The first view with id 2131365208
     */
    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * The root view itself
     */
    @NonNull
    public final ConstraintLayout searchLayoutContainer;

    /**
     * The first view with id 2131365216
     */
    @NonNull
    public final ViewAnimator searchPanelHot;

    /**
     * The first view with id 2131365217
     */
    @NonNull
    public final TextFlipperView searchPanelHotKeywords;

    /**
     * The first view with id 2131365238
     */
    @NonNull
    public final AppCompatTextView searchYouWant;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it; the parameters arrive in bind's lookup order, and the body only stores
     * them.
     */
    private FilmHomeLayoutSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierEnd, @NonNull Barrier barrierHead,
            @NonNull AppCompatTextView keywordsLeft,
            @NonNull AppCompatTextView keywordsRight,
            @NonNull LinearLayout llOperatorContainer, @NonNull LinearLayout llOperatorContainerHead,
            @NonNull View longSearchBgView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull ConstraintLayout searchLayoutContainer,
            @NonNull ViewAnimator searchPanelHot, @NonNull TextFlipperView searchPanelHotKeywords,
            @NonNull AppCompatTextView searchYouWant) {
        this.rootView = rootView;
        this.barrierEnd = barrierEnd;
        this.barrierHead = barrierHead;
        this.keywordsLeft = keywordsLeft;
        this.keywordsRight = keywordsRight;
        this.longSearchBgView = longSearchBgView;
        this.llOperatorContainer = llOperatorContainer;
        this.llOperatorContainerHead = llOperatorContainerHead;
        this.searchIcon = searchIcon;
        this.searchLayoutContainer = searchLayoutContainer;
        this.searchPanelHot = searchPanelHot;
        this.searchPanelHotKeywords = searchPanelHotKeywords;
        this.searchYouWant = searchYouWant;
    }

    /**
     * Returns the ConstraintLayout that bind was given, which is the top of the bound view
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached; the caller must add it somewhere itself.
     */
    @NonNull
    public static FilmHomeLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used to add the root;
     * when it is false, parent only supplies layout params during inflation.
     */
    @NonNull
    public static FilmHomeLayoutSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand afterwards means the
        // returned view is this layout's own top view; an attached inflate would return the parent
        // instead, and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.film_home_layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. Each child is looked up among the root's
     * descendants by id, and the first one that is missing ends the search.
     */
    @NonNull
    public static FilmHomeLayoutSearchBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        // A normal exit is the return inside this block, so the code after it runs only on a
        // failed lookup. Example: if barrier_end is found but barrier_head is not, id becomes
        // R.id.barrier_head and none of the later lookups run.
        missingId: {
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, R.id.barrier_end);
            if (barrierEnd == null) {
                id = R.id.barrier_end;
                break missingId;
            }
            Barrier barrierHead = ViewBindings.findChildViewById(rootView, R.id.barrier_head);
            if (barrierHead == null) {
                id = R.id.barrier_head;
                break missingId;
            }
            AppCompatTextView keywordsLeft = ViewBindings.findChildViewById(rootView, R.id.keywords_left);
            if (keywordsLeft == null) {
                id = R.id.keywords_left;
                break missingId;
            }
            AppCompatTextView keywordsRight = ViewBindings.findChildViewById(rootView, R.id.keywords_right);
            if (keywordsRight == null) {
                id = R.id.keywords_right;
                break missingId;
            }
            LinearLayout llOperatorContainer = ViewBindings.findChildViewById(rootView, R.id.ll_operator_container);
            if (llOperatorContainer == null) {
                id = R.id.ll_operator_container;
                break missingId;
            }
            LinearLayout llOperatorContainerHead = ViewBindings.findChildViewById(rootView, R.id.ll_operator_container_head);
            if (llOperatorContainerHead == null) {
                id = R.id.ll_operator_container_head;
                break missingId;
            }
            View longSearchBgView = ViewBindings.findChildViewById(rootView, R.id.long_search_bg_view);
            if (longSearchBgView == null) {
                id = R.id.long_search_bg_view;
                break missingId;
            }
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
            if (searchIcon == null) {
                id = R.id.search_icon;
                break missingId;
            }
            // The root itself stands for searchLayoutContainer, so this cast supplies it instead
            // of a lookup; a root that is not a ConstraintLayout fails here with a
            // ClassCastException.
            ConstraintLayout searchLayoutContainer = (ConstraintLayout) rootView;
            ViewAnimator searchPanelHot = ViewBindings.findChildViewById(rootView, R.id.search_panel_hot);
            if (searchPanelHot == null) {
                id = R.id.search_panel_hot;
                break missingId;
            }
            TextFlipperView searchPanelHotKeywords = ViewBindings.findChildViewById(rootView, R.id.search_panel_hot_keywords);
            if (searchPanelHotKeywords == null) {
                id = R.id.search_panel_hot_keywords;
                break missingId;
            }
            AppCompatTextView searchYouWant = ViewBindings.findChildViewById(rootView, R.id.search_you_want);
            if (searchYouWant == null) {
                id = R.id.search_you_want;
                break missingId;
            }
            // Reached only when all eleven lookups returned a view; the root is passed twice, once
            // as rootView and once as searchLayoutContainer.
            return new FilmHomeLayoutSearchBinding((ConstraintLayout) rootView, barrierEnd, barrierHead, keywordsLeft, keywordsRight,  llOperatorContainer, llOperatorContainerHead, longSearchBgView, searchIcon, searchLayoutContainer, searchPanelHot, searchPanelHotKeywords, searchYouWant);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, so the
        // message names the missing view; this local shares the label's name without clashing
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException that carries that name, so the caller
        // can see which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
