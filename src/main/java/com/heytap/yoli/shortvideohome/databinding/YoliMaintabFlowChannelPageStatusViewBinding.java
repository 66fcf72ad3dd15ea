/*
 * Wraps a layout whose root view is itself an STPageStatusView, so the same object serves as both
 * getRoot() and the pageStatus field; inflate builds the tree, optionally attaches it, and hands
 * the root to bind, which only casts it.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliMaintabFlowChannelPageStatusViewBinding implements ViewBinding {

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    private final STPageStatusView rootView;

    /**
     * rootView and pageStatus always receive the same instance from bind.
     */
    private YoliMaintabFlowChannelPageStatusViewBinding(@NonNull STPageStatusView rootView, @NonNull STPageStatusView pageStatus) {
        this.rootView = rootView;
        this.pageStatus = pageStatus;
    }

    @NonNull
    public static YoliMaintabFlowChannelPageStatusViewBinding bind(@NonNull View view) {
        // No child lookup is needed because the given view is the whole binding: a null view
        // reaches the NullPointerException below, and a view of any other type fails the cast.
        if (view != null) {
            STPageStatusView pageStatus = (STPageStatusView) view;
            return new YoliMaintabFlowChannelPageStatusViewBinding(pageStatus, pageStatus);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static YoliMaintabFlowChannelPageStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabFlowChannelPageStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the view can be added by hand below; parent must
        // therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131559959, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public STPageStatusView getRoot() {
        return this.rootView;
    }
}
