/*
 * Binds a header layout whose RelativeLayout root is also exposed as settingHeader, plus nine
 * required children: two ImageViews, three TextViews, two LinearLayouts, a checkbox and an
 * AppCompatCheckedTextView. The inflate overloads inflate the layout detached, attach it to the
 * parent on request, and call bind. bind looks up the children in a fixed order, assigns the root
 * to settingHeader partway through, and throws naming the first missing id. Only a full match
 * reaches the constructor, so no field of an instance is null, and getRoot returns the same object
 * as settingHeader.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;

public final class YoliMineMsglibSplitMineHeaderBinding implements ViewBinding {
    /**
     * rootView and settingHeader refer to the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView cancelHistory;
    @NonNull
    public final TextView editHistory;
    @NonNull
    public final LinearLayout headerReturn;
    @NonNull
    public final LinearLayout selectall;
    /**
     * This field is typed as the checkbox class, so a view of any other class at its id fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final COUICheckBox selectallHistory;
    /**
     * bind does not look this field up by id; it assigns the root itself here.
     */
    @NonNull
    public final RelativeLayout settingHeader;
    @NonNull
    public final ImageView settingReturn;
    @NonNull
    public final TextView settingSelectTitle;
    /**
     * subscribe must be an AppCompatCheckedTextView, so a plain TextView at this id fails the
     * cast.
     */
    @NonNull
    public final AppCompatCheckedTextView subscribe;
    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has passed.
     */
    private YoliMineMsglibSplitMineHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelHistory, @NonNull TextView editHistory, @NonNull LinearLayout headerReturn, @NonNull LinearLayout selectall, @NonNull COUICheckBox selectallHistory, @NonNull RelativeLayout settingHeader, @NonNull ImageView settingReturn, @NonNull TextView settingSelectTitle, @NonNull AppCompatCheckedTextView subscribe, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelHistory = cancelHistory;
        this.editHistory = editHistory;
        this.headerReturn = headerReturn;
        this.selectall = selectall;
        this.selectallHistory = selectallHistory;
        this.settingHeader = settingHeader;
        this.settingReturn = settingReturn;
        this.settingSelectTitle = settingSelectTitle;
        this.subscribe = subscribe;
        this.title = title;
    }

    @NonNull
    public static YoliMineMsglibSplitMineHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the throw at the end names the first view that was
        // missing.
        int id = 2131362391;
        ImageView cancelHistory = ViewBindings.findChildViewById(rootView, id);
        if (cancelHistory != null) {
            id = 2131363048;
            TextView editHistory = ViewBindings.findChildViewById(rootView, id);
            if (editHistory != null) {
                id = 2131363498;
                LinearLayout headerReturn = ViewBindings.findChildViewById(rootView, id);
                if (headerReturn != null) {
                    id = 2131365271;
                    LinearLayout selectall = ViewBindings.findChildViewById(rootView, id);
                    if (selectall != null) {
                        id = 2131365273;
                        COUICheckBox selectallHistory = ViewBindings.findChildViewById(rootView, id);
                        if (selectallHistory != null) {
                            // The lookup searches only below rootView, so the root is cast
                            // directly. id is unchanged because this step cannot yield null.
                            RelativeLayout settingHeader = (RelativeLayout) rootView;
                            id = 2131365308;
                            ImageView settingReturn = ViewBindings.findChildViewById(rootView, id);
                            if (settingReturn != null) {
                                id = 2131365309;
                                TextView settingSelectTitle = ViewBindings.findChildViewById(rootView, id);
                                if (settingSelectTitle != null) {
                                    id = 2131365527;
                                    AppCompatCheckedTextView subscribe = ViewBindings.findChildViewById(rootView, id);
                                    if (subscribe != null) {
                                        // title's id comes from a library R class rather than a
                                        // literal; a failure here reports that library resource's
                                        // name.
                                        id = androidx.media.R.id.title;
                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // The root is cast a second time and passed both as
                                            // rootView and, through settingHeader, as the same
                                            // object.
                                            return new YoliMineMsglibSplitMineHeaderBinding((RelativeLayout) rootView, cancelHistory, editHistory, headerReturn, selectall, selectallHistory, settingHeader, settingReturn, settingSelectTitle, subscribe, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only from a null lookup. For example, if cancelHistory and
        // editHistory are found but headerReturn is not, id holds the third id and the message
        // ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMineMsglibSplitMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not turned into layout params, so the
        // caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineMsglibSplitMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root itself is returned and bound; a given parent
        // only supplies layout params.
        View root = inflater.inflate(2131560014, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This is the same object as settingHeader.
        return rootView;
    }
}
