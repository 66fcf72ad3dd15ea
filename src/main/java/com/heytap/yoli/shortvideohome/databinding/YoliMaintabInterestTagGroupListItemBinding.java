/*
 * Binds a layout made of a single TextView. bind does no child lookup and uses the root view
 * itself for both rootView and tagText, so the two fields hold the same object.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class YoliMaintabInterestTagGroupListItemBinding implements ViewBinding {
    @NonNull
    public final TextView tagText;
    @NonNull
    private final TextView rootView;

    private YoliMaintabInterestTagGroupListItemBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabInterestTagGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabInterestTagGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(2131559968, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabInterestTagGroupListItemBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is the text
        // rootView. A root that is not a TextView fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new YoliMaintabInterestTagGroupListItemBinding(textView, textView);
    }
}
