/*
 * Wraps the mine-tab settings-row layout so callers reach its four child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout, which then binds the new
 * root, or bind a root that is already inflated. Both routes end in bind, which looks up each
 * child by id and builds the object only when every one is found. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.RedTipTextView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabItemMineSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedTipTextView mineSettingDescription;

  @NonNull
  public final ImageView mineSettingLead;

  @NonNull
  public final TextView mineSettingName;

  @NonNull
  public final DrawableView mineSettingPic;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private YoliMinetabItemMineSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RedTipTextView mineSettingDescription, @NonNull ImageView mineSettingLead,
      @NonNull TextView mineSettingName, @NonNull DrawableView mineSettingPic) {
    this.rootView = rootView;
    this.mineSettingDescription = mineSettingDescription;
    this.mineSettingLead = mineSettingLead;
    this.mineSettingName = mineSettingName;
    this.mineSettingPic = mineSettingPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemMineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while the false flag keeps the
    // root detached. Attaching happens below only on request, and attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.yoli_minetab_item_mine_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemMineSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.mine_setting_description;
      RedTipTextView mineSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingDescription == null) {
        break missingId;
      }

      id = R.id.mine_setting_lead;
      ImageView mineSettingLead = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingLead == null) {
        break missingId;
      }

      id = R.id.mine_setting_name;
      TextView mineSettingName = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingName == null) {
        break missingId;
      }

      id = R.id.mine_setting_pic;
      DrawableView mineSettingPic = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingPic == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new YoliMinetabItemMineSettingsBinding((LinearLayout) rootView,
          mineSettingDescription, mineSettingLead, mineSettingName, mineSettingPic);
    }
    // id still holds the lookup that failed. For example, a missing mine_setting_lead produces a
    // message naming the mine_setting_lead id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
