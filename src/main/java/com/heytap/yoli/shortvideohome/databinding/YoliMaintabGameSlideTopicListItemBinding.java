/*
 * Binds the views of a game topic list item whose root is an ExposeStatView. inflate builds the
 * tree from a layout resource, and bind collects the subscribe button, item container, icon and
 * two texts by id. The root view does double duty: it is both getRoot's result and the exposeItem
 * field, so the two refer to the same object. bind throws if any looked-up child is absent, so a
 * partly filled binding is never returned.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.common.image.widget.DrawableView;

public final class YoliMaintabGameSlideTopicListItemBinding implements ViewBinding {
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    private final ExposeStatView rootView;
    /**
     * Same object as rootView: this is the layout root, not a separate child.
     */
    @NonNull
    public final ExposeStatView exposeItem;
    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final DrawableView ivIcon;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    private YoliMaintabGameSlideTopicListItemBinding(@NonNull ExposeStatView rootView, @NonNull TextView btnSubscribe, @NonNull ExposeStatView exposeItem, @NonNull LinearLayout itemRoot, @NonNull DrawableView ivIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.exposeItem = exposeItem;
        this.itemRoot = itemRoot;
        this.ivIcon = ivIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ExposeStatView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabGameSlideTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation. When attachToParent
        // is true, a null parent makes addView throw.
        View root = inflater.inflate(2131559966, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabGameSlideTopicListItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way so that the exception can name the first missing child.
        // For example, if itemRoot is absent, id holds its value when the throw is reached.
        int id = 2131362284;
        TextView btnSubscribe = (TextView) ViewBindings.findChildViewById(rootView, 2131362284);
        if (btnSubscribe != null) {
            // No lookup is needed here because the root itself is the exposeItem view, so id is
            // left unchanged and this step cannot report a missing view. The cast still throws
            // ClassCastException for a root of another type.
            ExposeStatView exposeItem = (ExposeStatView) rootView;
            id = 2131363699;
            LinearLayout itemRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363699);
            if (itemRoot != null) {
                id = 2131363792;
                DrawableView ivIcon = (DrawableView) ViewBindings.findChildViewById(rootView, 2131363792);
                if (ivIcon != null) {
                    id = 2131366744;
                    TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131366744);
                    if (tvSubTitle != null) {
                        id = 2131366769;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131366769);
                        if (tvTitle != null) {
                            // exposeItem is passed twice, filling both rootView and exposeItem.
                            return new YoliMaintabGameSlideTopicListItemBinding(exposeItem, btnSubscribe, exposeItem, itemRoot, ivIcon, tvSubTitle, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
