/*
 * Binds the yoli_searchvideo_series_card layout to typed fields: a card container, its
 * RecyclerView and title, plus two included layouts, each wrapped in its own binding object.
 * inflate produces the root view and passes it to bind. bind finds the children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Each nested binding is
 * created inside bind as soon as its include root is found, so the nested bind runs before the
 * later children are looked up.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.component.databinding.StLayoutExpandMoreItemNightBinding;
import com.heytap.yoli.component.databinding.StLayoutOpenAllItemNightBinding;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSeriesCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding wrapper built from the view found under R.id.expandMoreItem, not the raw view
     * itself.
     */
    @NonNull
    public final StLayoutExpandMoreItemNightBinding expandMoreItem;

    @NonNull
    public final StLayoutOpenAllItemNightBinding openAllItem;

    @NonNull
    public final COUICardView seriesCardContainer;

    @NonNull
    public final RecyclerView seriesCardRecyclerview;

    @NonNull
    public final TextView seriesCardTitle;

    private YoliSearchvideoSeriesCardBinding(@NonNull LinearLayout rootView,
            @NonNull StLayoutExpandMoreItemNightBinding expandMoreItem,
            @NonNull StLayoutOpenAllItemNightBinding openAllItem, @NonNull COUICardView seriesCardContainer, @NonNull RecyclerView seriesCardRecyclerview,
            @NonNull TextView seriesCardTitle) {
        this.rootView = rootView;
        this.expandMoreItem = expandMoreItem;
        this.openAllItem = openAllItem;
        this.seriesCardContainer = seriesCardContainer;
        this.seriesCardRecyclerview = seriesCardRecyclerview;
        this.seriesCardTitle = seriesCardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the card root rather than parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.yoli_searchvideo_series_card, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSeriesCardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.expandMoreItem;
            // Found as a plain View because the field holds a binding wrapper; the wrapper is
            // built on a later line, only after the null check passes.
            View expandMoreItem = ViewBindings.findChildViewById(rootView, id);
            if (expandMoreItem == null) {
                break missingId;
            }
            // The nested bind receives the include root and resolves that layout's own children;
            // the outer class keeps only the wrapper.
            StLayoutExpandMoreItemNightBinding binding_expandMoreItem = StLayoutExpandMoreItemNightBinding.bind(expandMoreItem);

            id = R.id.openAllItem;
            View openAllItem = ViewBindings.findChildViewById(rootView, id);
            if (openAllItem == null) {
                break missingId;
            }
            StLayoutOpenAllItemNightBinding binding_openAllItem = StLayoutOpenAllItemNightBinding.bind(openAllItem);

            id = R.id.seriesCardContainer;
            COUICardView seriesCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (seriesCardContainer == null) {
                break missingId;
            }

            id = R.id.seriesCardRecyclerview;
            RecyclerView seriesCardRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (seriesCardRecyclerview == null) {
                break missingId;
            }

            id = R.id.seriesCardTitle;
            TextView seriesCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (seriesCardTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new YoliSearchvideoSeriesCardBinding((LinearLayout) rootView, binding_expandMoreItem,
                    binding_openAllItem, seriesCardContainer, seriesCardRecyclerview, seriesCardTitle);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null; for
        // example, a missing title leaves R.id.seriesCardTitle here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
