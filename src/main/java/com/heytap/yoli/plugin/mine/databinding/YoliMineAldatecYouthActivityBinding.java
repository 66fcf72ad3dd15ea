/*
 * Binds a CoordinatorLayout-rooted screen layout to twelve typed child views: two COUIButtons, a
 * COUICheckBox, a ConstraintLayout container, an ImageView, a LinearLayout, a ScrollView and five
 * TextViews. inflate builds the view tree from a layout resource and passes its root to bind. bind
 * looks up the children by id in the order of the fields and builds the holder only when all
 * twelve are found. Any missing child ends the search and raises NullPointerException naming that
 * child's resource id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.checkbox.COUICheckBox;

public final class YoliMineAldatecYouthActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final COUIButton btnClose;

    @NonNull
    public final COUIButton btnOpen;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llReadProtocol;

    @NonNull
    public final ScrollView slvDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescList1;

    @NonNull
    public final TextView tvDescTitle;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvRule;

    /**
     * Private so instances come only from bind, after every child lookup has succeeded; it stores
     * the references without checking them.
     */
    private YoliMineAldatecYouthActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull COUIButton btnClose, @NonNull COUIButton btnOpen, @NonNull COUICheckBox checkBox,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llReadProtocol, @NonNull ScrollView slvDesc, @NonNull TextView tvDesc,
            @NonNull TextView tvDescList1, @NonNull TextView tvDescTitle, @NonNull TextView tvProtocol,
            @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOpen = btnOpen;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.ivIcon = ivIcon;
        this.llReadProtocol = llReadProtocol;
        this.slvDesc = slvDesc;
        this.tvDesc = tvDesc;
        this.tvDescList1 = tvDescList1;
        this.tvDescTitle = tvDescTitle;
        this.tvProtocol = tvProtocol;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById on rootView, once per field in declaration
     * order; the first null result stops the search.
     */
    @NonNull
    public static YoliMineAldatecYouthActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Nesting depth follows the order of checks, btnClose first and tvRule last. With a
            // layout lacking only tvProtocol, eleven lookups run, the error names tvProtocol's id,
            // and tvRule is never searched.
            id = 2131362245;
            COUIButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = 2131362273;
                COUIButton btnOpen = ViewBindings.findChildViewById(rootView, id);
                if (btnOpen != null) {
                    id = 2131362461;
                    COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                    if (checkBox != null) {
                        id = 2131362605;
                        ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (containerLayout != null) {
                            id = 2131363792;
                            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                            if (ivIcon != null) {
                                id = 2131364152;
                                LinearLayout llReadProtocol = ViewBindings.findChildViewById(rootView, id);
                                if (llReadProtocol != null) {
                                    id = 2131365385;
                                    ScrollView slvDesc = ViewBindings.findChildViewById(rootView, id);
                                    if (slvDesc != null) {
                                        id = 2131366504;
                                        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDesc != null) {
                                            id = 2131366505;
                                            TextView tvDescList1 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDescList1 != null) {
                                                id = 2131366506;
                                                TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDescTitle != null) {
                                                    id = 2131366653;
                                                    TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvProtocol != null) {
                                                        id = 2131366683;
                                                        TextView tvRule = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRule != null) {
                                                            // Reaching this return means all twelve references
                                                            // are non-null, matching the @NonNull fields. The
                                                            // root is cast to CoordinatorLayout, so a root of
                                                            // another type throws ClassCastException.
                                                            return new YoliMineAldatecYouthActivityBinding((CoordinatorLayout) rootView, btnClose, btnOpen, checkBox, containerLayout, ivIcon, llReadProtocol, slvDesc, tvDesc, tvDescList1, tvDescTitle, tvProtocol, tvRule);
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
            }
            // Reached only when a lookup returned null; the break leaves the block with id holding
            // that lookup's id.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a caller wrapping bind must catch
        // that type to recover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineAldatecYouthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAldatecYouthActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a non-null parent the inflater still uses parent
        // to create the root's layout params, and attaching happens below only if requested.
        View root = inflater.inflate(2131560034, parent, false);
        // Callers passing true must also supply a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
