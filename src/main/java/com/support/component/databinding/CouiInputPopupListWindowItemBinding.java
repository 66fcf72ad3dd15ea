/*
 * Binds the views of one row in the input popup list to typed fields: two ImageViews, a title and
 * a summary TextView, and an inner LinearLayout. Both inflate overloads inflate the row layout and
 * hand its root to bind. bind looks up the five views by id in a fixed order and throws, naming
 * the first one it cannot find. The root must itself be a LinearLayout, because the constructor
 * call casts it.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.support.appcompat.R;

public final class CouiInputPopupListWindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popupListWindowDelete;

  @NonNull
  public final ImageView popupListWindowItemIcon;

  @NonNull
  public final TextView popupListWindowItemSummary;

  @NonNull
  public final TextView popupListWindowItemTitle;

  @NonNull
  public final LinearLayout popupListWindowLayout;

  private CouiInputPopupListWindowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popupListWindowDelete, @NonNull ImageView popupListWindowItemIcon,
      @NonNull TextView popupListWindowItemSummary, @NonNull TextView popupListWindowItemTitle,
      @NonNull LinearLayout popupListWindowLayout) {
    this.rootView = rootView;
    this.popupListWindowDelete = popupListWindowDelete;
    this.popupListWindowItemIcon = popupListWindowItemIcon;
    this.popupListWindowItemSummary = popupListWindowItemSummary;
    this.popupListWindowItemTitle = popupListWindowItemTitle;
    this.popupListWindowLayout = popupListWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiInputPopupListWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiInputPopupListWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and false keeps the parent to supplying
    // layout params only. Attaching happens in the addView below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.coui_input_popup_list_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiInputPopupListWindowItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // The labelled block acts as an early exit. The first findViewById that returns null breaks
    // out with id still set to that view's id. So only one missing view is ever reported, the
    // earliest in this order, even when several are absent.
    missingId: {
      id = R.id.popup_list_window_delete;
      ImageView popupListWindowDelete = rootView.findViewById(id);
      if (popupListWindowDelete == null) {
        break missingId;
      }

      id = R.id.popup_list_window_item_icon;
      ImageView popupListWindowItemIcon = rootView.findViewById(id);
      if (popupListWindowItemIcon == null) {
        break missingId;
      }

      id = R.id.popup_list_window_item_summary;
      TextView popupListWindowItemSummary = rootView.findViewById(id);
      if (popupListWindowItemSummary == null) {
        break missingId;
      }

      id = R.id.popup_list_window_item_title;
      TextView popupListWindowItemTitle = rootView.findViewById(id);
      if (popupListWindowItemTitle == null) {
        break missingId;
      }

      id = R.id.popup_list_window_layout;
      LinearLayout popupListWindowLayout = rootView.findViewById(id);
      if (popupListWindowLayout == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CouiInputPopupListWindowItemBinding((LinearLayout) rootView, popupListWindowDelete,
          popupListWindowItemIcon, popupListWindowItemSummary, popupListWindowItemTitle,
          popupListWindowLayout);
    }
    // The resource name makes the message readable, ending in id/popup_list_window_item_title
    // when, for example, that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
