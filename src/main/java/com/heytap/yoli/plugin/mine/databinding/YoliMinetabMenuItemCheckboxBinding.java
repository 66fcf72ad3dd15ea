/*
 * Wraps the yoli_minetab_menu_item_checkbox layout: a LinearLayout root with one COUICheckBox
 * child. inflate builds the tree, and bind either finds the checkbox or throws a
 * NullPointerException naming its id.
 */
package com.heytap.yoli.plugin.mine.databinding;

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

public final class YoliMinetabMenuItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkbox;

  private YoliMinetabMenuItemCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the plugin's fully qualified R because the R imported in this
    // file is androidx.appcompat's.
    View root = inflater.inflate(com.heytap.yoli.plugin.mine.R.layout.yoli_minetab_menu_item_checkbox,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabMenuItemCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // R here is androidx.appcompat.R, so the checkbox is looked up by that library's checkbox
      // id. The layout's checkbox must carry that same id for the lookup to succeed.
      id = R.id.checkbox;
      COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the checkbox has been found.
      return new YoliMinetabMenuItemCheckboxBinding((LinearLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
