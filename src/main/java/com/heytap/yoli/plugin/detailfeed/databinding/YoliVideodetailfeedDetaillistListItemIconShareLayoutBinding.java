/*
 * Binds the share layout's LinearLayoutCompat root to its two children: an image view and a text
 * view. inflate builds the layout and forwards the new root to bind, while bind can also be called
 * on an existing tree. Lookups run in a fixed order and the first absent id ends binding with a
 * NullPointerException that names it.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView yoliVideocomShareView;

  @NonNull
  public final TextView yoliVideocomShareViewText;

  private YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView yoliVideocomShareView,
      @NonNull TextView yoliVideocomShareViewText) {
    this.rootView = rootView;
    this.yoliVideocomShareView = yoliVideocomShareView;
    this.yoliVideocomShareViewText = yoliVideocomShareViewText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent when one is given;
    // addView below then attaches when asked. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_list_item_icon_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding bind(
      @NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.yoli_videocom_share_view;
      // The icon is looked up first, so when both children are absent the error names the icon's
      // id.
      AppCompatImageView yoliVideocomShareView = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideocomShareView == null) {
        break missingId;
      }

      id = R.id.yoli_videocom_share_view_text;
      TextView yoliVideocomShareViewText = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideocomShareViewText == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException after both
      // lookups have already succeeded.
      return new YoliVideodetailfeedDetaillistListItemIconShareLayoutBinding((LinearLayoutCompat) rootView,
          yoliVideocomShareView, yoliVideocomShareViewText);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // shows which layout child is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
