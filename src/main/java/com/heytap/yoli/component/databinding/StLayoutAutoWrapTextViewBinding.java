/*
 * Binds the auto-wrap text layout, a linear-layout root with three text views, to typed fields.
 * The inflate methods inflate the layout and pass the view to bind. bind looks up the three views
 * one after another by resource id and throws on the first one that is absent. Lookups stop at the
 * first miss, so later ids are never searched for in that case.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @Desc 自动换行布局文本控件
 */
public final class StLayoutAutoWrapTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The left, mid and right fields are filled from three separate ids. Each one must be found
     * before the binding is built.
     */
    @NonNull
    public final TextView autoWrapLeft;

    @NonNull
    public final TextView autoWrapMid;

    @NonNull
    public final TextView autoWrapRight;

    private StLayoutAutoWrapTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView autoWrapLeft, @NonNull TextView autoWrapMid, @NonNull TextView autoWrapRight) {
        this.rootView = rootView;
        this.autoWrapLeft = autoWrapLeft;
        this.autoWrapMid = autoWrapMid;
        this.autoWrapRight = autoWrapRight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StLayoutAutoWrapTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StLayoutAutoWrapTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. addView then runs only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(2131559597, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StLayoutAutoWrapTextViewBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so after a miss it holds the id that failed.
        int i = 2131362123;
        TextView autoWrapLeft = ViewBindings.findChildViewById(rootView, i);
        if (autoWrapLeft != null) {
            i = 2131362124;
            TextView autoWrapMid = ViewBindings.findChildViewById(rootView, i);
            if (autoWrapMid != null) {
                // Example: if the left and mid views are found but the right one is not, i holds
                // this third id and the exception names it.
                i = 2131362125;
                TextView autoWrapRight = ViewBindings.findChildViewById(rootView, i);
                if (autoWrapRight != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new StLayoutAutoWrapTextViewBinding((LinearLayout) rootView, autoWrapLeft, autoWrapMid, autoWrapRight);
                }
            }
        }
        // getResourceName resolves the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
