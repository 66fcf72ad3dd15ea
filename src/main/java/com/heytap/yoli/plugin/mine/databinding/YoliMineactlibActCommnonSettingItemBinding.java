/*
 * Binds a LinearLayout-rooted row layout to eleven typed child views: a plain View, a YoliSwitch,
 * a FrameLayout, an AppCompatImageView, a RelativeLayout, an inner LinearLayout and five
 * TextViews. inflate creates the tree from a layout resource and gives its root to bind. bind
 * finds every child by id in field order and returns a holder of final references, or throws
 * NullPointerException naming the first id not found. Every one of the eleven children is
 * required.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.switchbutton.YoliSwitch;

public final class YoliMineactlibActCommnonSettingItemBinding implements ViewBinding {
    /**
     * The outer root returned by getRoot; it is distinct from rootLayout, which bind finds under
     * the root by its own id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomDividingLine;

    @NonNull
    public final YoliSwitch btnSwitch;

    @NonNull
    public final FrameLayout flSwitch;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutDouble;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvDoubleExtra;

    @NonNull
    public final TextView tvDoubleSubtitle;

    @NonNull
    public final TextView tvDoubleTitle;

    @NonNull
    public final TextView tvSingleTitle;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private constructor, reached only from bind once all eleven lookups succeed.
     */
    private YoliMineactlibActCommnonSettingItemBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomDividingLine, @NonNull YoliSwitch btnSwitch, @NonNull FrameLayout flSwitch,
            @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout layoutDouble,
            @NonNull LinearLayout rootLayout, @NonNull TextView tvDoubleExtra, @NonNull TextView tvDoubleSubtitle,
            @NonNull TextView tvDoubleTitle, @NonNull TextView tvSingleTitle, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.bottomDividingLine = bottomDividingLine;
        this.btnSwitch = btnSwitch;
        this.flSwitch = flSwitch;
        this.ivArrow = ivArrow;
        this.layoutDouble = layoutDouble;
        this.rootLayout = rootLayout;
        this.tvDoubleExtra = tvDoubleExtra;
        this.tvDoubleSubtitle = tvDoubleSubtitle;
        this.tvDoubleTitle = tvDoubleTitle;
        this.tvSingleTitle = tvSingleTitle;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in field order, from bottomDividingLine to tvStatus. The first null result ends
     * the search, and later ids are never looked up.
     */
    @NonNull
    public static YoliMineactlibActCommnonSettingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362209;
            // bottomDividingLine is typed as a plain View, so any view class carrying this id
            // satisfies the lookup.
            View bottomDividingLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividingLine != null) {
                id = 2131362285;
                // A view with this id that is not a YoliSwitch fails with ClassCastException at
                // this assignment rather than with the missing-view error.
                YoliSwitch btnSwitch = ViewBindings.findChildViewById(rootView, id);
                if (btnSwitch != null) {
                    id = 2131363352;
                    FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (flSwitch != null) {
                        id = 2131363732;
                        AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
                        if (ivArrow != null) {
                            id = 2131364008;
                            RelativeLayout layoutDouble = ViewBindings.findChildViewById(rootView, id);
                            if (layoutDouble != null) {
                                id = 2131365102;
                                LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
                                if (rootLayout != null) {
                                    id = 2131366518;
                                    TextView tvDoubleExtra = ViewBindings.findChildViewById(rootView, id);
                                    if (tvDoubleExtra != null) {
                                        id = 2131366519;
                                        TextView tvDoubleSubtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDoubleSubtitle != null) {
                                            id = 2131366520;
                                            TextView tvDoubleTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDoubleTitle != null) {
                                                id = 2131366727;
                                                TextView tvSingleTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSingleTitle != null) {
                                                    id = 2131366739;
                                                    // Worked case: if every view but tvStatus is
                                                    // present, ten lookups succeed, the eleventh returns
                                                    // null, and the error names tvStatus's id.
                                                    TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvStatus != null) {
                                                        return new YoliMineactlibActCommnonSettingItemBinding((LinearLayout) rootView, bottomDividingLine, btnSwitch, flSwitch, ivArrow, layoutDouble, rootLayout, tvDoubleExtra, tvDoubleSubtitle, tvDoubleTitle, tvSingleTitle, tvStatus);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Shared exit for any failed lookup; id is left at the value set just before the
            // lookup that returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The text is the fixed prefix joined to the name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineactlibActCommnonSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineactlibActCommnonSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate gets parent for layout params but false for attaching; whether to attach is
        // decided by the flag below.
        View root = inflater.inflate(2131560035, parent, false);
        // addView is called directly on parent, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
