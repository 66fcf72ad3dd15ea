/*
 * Wraps the film_home_list_home_ad_sdk_card_container layout, which is a single CardView exposed
 * both as the root and as adContainer. bind does no child lookups. It rejects a null view with a
 * NullPointerException whose message is "rootView", then casts the view, so any view that is not a
 * CardView fails with ClassCastException.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListHomeAdSdkCardContainerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView adContainer;

    private FilmHomeListHomeAdSdkCardContainerBinding(@NonNull CardView rootView,
            @NonNull CardView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListHomeAdSdkCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListHomeAdSdkCardContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the CardView itself; a true attachToParent needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.film_home_list_home_ad_sdk_card_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListHomeAdSdkCardContainerBinding bind(@NonNull View rootView) {
        // Explicit check, because this bind has no child lookup that would otherwise fail on a
        // null view; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // adContainer and rootView end up as the same object.
        CardView adContainer = (CardView) rootView;

        return new FilmHomeListHomeAdSdkCardContainerBinding((CardView) rootView, adContainer);
    }
}
