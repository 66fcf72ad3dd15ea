/*
 * Wraps the film_detail_suggest_operation_ad layout but binds no child views; the binding carries
 * only the RelativeLayout root that getRoot returns. inflate builds the tree and passes it
 * straight to bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailSuggestOperationAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FilmDetailSuggestOperationAdBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailSuggestOperationAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailSuggestOperationAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.film_detail_suggest_operation_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailSuggestOperationAdBinding bind(@NonNull View rootView) {
        // With no child lookups there is no resource name to report, so a null root is rejected
        // with the parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new FilmDetailSuggestOperationAdBinding((RelativeLayout) rootView);
    }
}
