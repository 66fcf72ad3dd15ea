/*
 * Binds a menu-item layout whose LinearLayout root contains a single COUICheckBox. Inflate
 * overloads create the root and delegate to bind. bind locates the checkbox once and throws a
 * NullPointerException naming its id if the checkbox is absent.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;

public final class StMenuItemCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUICheckBox checkbox;

    private StMenuItemCheckboxBinding(@NonNull LinearLayout rootView,
                                      @NonNull COUICheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a single lookup, id is always the checkbox id when the break is taken. The root is cast
     * to LinearLayout only after the checkbox is found.
     */
    @NonNull
    public static StMenuItemCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checkbox id is taken from the imported androidx.appcompat R class, not the
            // component package R that supplies the layout.
            id = R.id.checkbox;
            COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            return new StMenuItemCheckboxBinding((LinearLayout) rootView, checkbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so parent only shapes layout params. addView then
     * attaches the root if requested, which requires a non-null parent.
     */
    @NonNull
    public static StMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_menu_item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
