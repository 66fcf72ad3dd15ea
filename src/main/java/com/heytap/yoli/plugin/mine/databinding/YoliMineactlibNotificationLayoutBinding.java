/*
 * Binds the notification tips card layout. inflate builds the tree from
 * R.layout.yoli_mineactlib_notification_layout, and bind looks up the go text, the icon and the
 * tip text beneath the root card. The root COUICardView is both the pushTips field and what
 * getRoot() returns, so both refer to one card. Any missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  /**
   * The same card as rootView, taken from the root cast instead of an id lookup.
   */
  @NonNull
  public final COUICardView pushTips;

  @NonNull
  public final TextView pushTipsGo;

  @NonNull
  public final AppCompatImageView pushTipsIcon;

  @NonNull
  public final TextView pushTipsText;

  private YoliMineactlibNotificationLayoutBinding(@NonNull COUICardView rootView,
      @NonNull COUICardView pushTips, @NonNull TextView pushTipsGo,
      @NonNull AppCompatImageView pushTipsIcon, @NonNull TextView pushTipsText) {
    this.rootView = rootView;
    this.pushTips = pushTips;
    this.pushTipsGo = pushTipsGo;
    this.pushTipsIcon = pushTipsIcon;
    this.pushTipsText = pushTipsText;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the card layout params but is not attached to here. With attachToParent
    // true it must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mineactlib_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibNotificationLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a COUICardView throws
    // ClassCastException before a missing child could be reported.
    COUICardView pushTips = (COUICardView) rootView;
    int id;
    // A break skips the return, leaving id set to the lookup that failed, so the first absent
    // child in the order go, icon, text is the one named.
    missingId: {
      id = R.id.push_tips_go;
      TextView pushTipsGo = ViewBindings.findChildViewById(rootView, id);
      if (pushTipsGo == null) {
        break missingId;
      }

      id = R.id.push_tips_icon;
      // The generic result is checked against AppCompatImageView on assignment, so a view of
      // another class with this id throws ClassCastException here.
      AppCompatImageView pushTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushTipsIcon == null) {
        break missingId;
      }

      id = R.id.push_tips_text;
      TextView pushTipsText = ViewBindings.findChildViewById(rootView, id);
      if (pushTipsText == null) {
        break missingId;
      }

      return new YoliMineactlibNotificationLayoutBinding((COUICardView) rootView, pushTips,
          pushTipsGo, pushTipsIcon, pushTipsText);
    }
    // Turns the failed id into its resource name, for example one ending in id/push_tips_text, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
