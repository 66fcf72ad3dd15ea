/*
 * Wraps the auto-net setting item layout, a LinearLayout row holding a RadioButton, a title
 * TextView and a dividing line view. inflate creates the row and forwards its root to bind. bind
 * finds the three children by id and returns the instance, or throws naming the first id not
 * found.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActivityAutoNetSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton autoItemRadio;

  @NonNull
  public final TextView autoItemTitle;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying dividing_line.
   */
  @NonNull
  public final View dividingLine;

  private YoliMineactlibActivityAutoNetSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton autoItemRadio, @NonNull TextView autoItemTitle,
      @NonNull View dividingLine) {
    this.rootView = rootView;
    this.autoItemRadio = autoItemRadio;
    this.autoItemTitle = autoItemTitle;
    this.dividingLine = dividingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityAutoNetSettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityAutoNetSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item's root rather than the parent, so bind receives
    // the row itself.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_auto_net_setting_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityAutoNetSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The radio, title and divider are checked in that order. A break leaves id at the first
    // missing one, so later absent views go unreported.
    missingId: {
      id = R.id.auto_item_radio;
      RadioButton autoItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (autoItemRadio == null) {
        break missingId;
      }

      id = R.id.auto_item_title;
      TextView autoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoItemTitle == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all three lookups succeed.
      return new YoliMineactlibActivityAutoNetSettingItemBinding((LinearLayout) rootView,
          autoItemRadio, autoItemTitle, dividingLine);
    }
    // getResourceName gives the readable form of the id left by the break, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
