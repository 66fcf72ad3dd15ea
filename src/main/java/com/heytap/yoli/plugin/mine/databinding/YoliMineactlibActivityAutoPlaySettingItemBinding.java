/*
 * Wraps the auto-play setting item layout, a LinearLayout row with a RadioButton, a title, a
 * subtitle and a dividing line. inflate creates the row and passes its root to bind, and bind can
 * also run on a row inflated elsewhere. bind finds the four children by id and either returns a
 * complete instance or throws, naming the first missing id. The subtitle is required, which is the
 * only structural difference from the auto-net item row.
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

public final class YoliMineactlibActivityAutoPlaySettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton autoItemRadio;

  @NonNull
  public final TextView autoItemSubtitle;

  @NonNull
  public final TextView autoItemTitle;

  /**
   * A plain View type, so any view class carrying dividing_line satisfies the lookup.
   */
  @NonNull
  public final View dividingLine;

  private YoliMineactlibActivityAutoPlaySettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton autoItemRadio, @NonNull TextView autoItemSubtitle,
      @NonNull TextView autoItemTitle, @NonNull View dividingLine) {
    this.rootView = rootView;
    this.autoItemRadio = autoItemRadio;
    this.autoItemSubtitle = autoItemSubtitle;
    this.autoItemTitle = autoItemTitle;
    this.dividingLine = dividingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root and not the parent, so bind always receives the
    // LinearLayout.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_auto_play_setting_item, parent, false);
    // When attaching, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in the order radio, subtitle, title, divider. A break keeps id at the first
    // missing view, and later ones go unchecked.
    missingId: {
      id = R.id.auto_item_radio;
      RadioButton autoItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (autoItemRadio == null) {
        break missingId;
      }

      id = R.id.auto_item_subtitle;
      TextView autoItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoItemSubtitle == null) {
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

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new YoliMineactlibActivityAutoPlaySettingItemBinding((LinearLayout) rootView,
          autoItemRadio, autoItemSubtitle, autoItemTitle, dividingLine);
    }
    // Converts the recorded id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
