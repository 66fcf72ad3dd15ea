/*
 * Binds a tab item made of a FrameLayout root and one TextView. inflate creates it from
 * short_drama_tab_item and optionally adds it to parent. It then hands the root to bind, which
 * finds tab_child by id or throws naming that resource.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

/**
 * 短视频Tab。
 */
public final class TellaToTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabChild;

    private TellaToTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabChild) {
        this.rootView = rootView;
        this.tabChild = tabChild;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets layout params only once added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params here; the add is the separate step below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.short_drama_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToTabItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is a single lookup, so any break here means tab_child is missing.
        missingId: {
            id = R.id.tab_child;
            TextView tabChild = ViewBindings.findChildViewById(rootView, id);
            if (tabChild == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other type throws a
            // ClassCastException.
            return new TellaToTabItemBinding((FrameLayout) rootView, tabChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
