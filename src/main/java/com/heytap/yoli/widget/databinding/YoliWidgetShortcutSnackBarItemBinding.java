/*
 * Binds a ConstraintLayout root to two image views and two text views looked up by id, and also
 * exposes the root itself as snackBar. Either inflate overload inflates the layout and passes the
 * root to bind. bind runs the lookups in order, casts the root partway through, and builds the
 * holder only when all four children are found. Otherwise it throws for the first missing id.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetShortcutSnackBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSnackBarClose;

  @NonNull
  public final ImageView ivSnackBarIcon;

  @NonNull
  public final ConstraintLayout snackBar;

  @NonNull
  public final TextView tvSnackBarAction;

  @NonNull
  public final TextView tvSnackBarContent;

  private YoliWidgetShortcutSnackBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSnackBarClose, @NonNull ImageView ivSnackBarIcon,
      @NonNull ConstraintLayout snackBar, @NonNull TextView tvSnackBarAction,
      @NonNull TextView tvSnackBarContent) {
    this.rootView = rootView;
    this.ivSnackBarClose = ivSnackBarClose;
    this.ivSnackBarIcon = ivSnackBarIcon;
    this.snackBar = snackBar;
    this.tvSnackBarAction = tvSnackBarAction;
    this.tvSnackBarContent = tvSnackBarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetShortcutSnackBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetShortcutSnackBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the explicit addView below; parent,
    // if present, only supplies layout params. attachToParent true with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.yoli_widget_shortcut_snack_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetShortcutSnackBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break from this block leaves id naming the child
    // that was not found.
    missingId: {
      id = R.id.iv_snack_bar_close;
      ImageView ivSnackBarClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackBarClose == null) {
        break missingId;
      }

      id = R.id.iv_snack_bar_icon;
      ImageView ivSnackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackBarIcon == null) {
        break missingId;
      }

      // snackBar is the root itself, not a looked-up child, so it and getRoot refer to the same
      // view. This cast comes after the close and icon lookups, so a non-ConstraintLayout root
      // throws ClassCastException only once those two are found.
      ConstraintLayout snackBar = (ConstraintLayout) rootView;

      // Lookup order is close icon, icon, action text, content text. If only the content text is
      // missing, the exception names tv_snack_bar_content after the other three were found.
      id = R.id.tv_snack_bar_action;
      TextView tvSnackBarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarAction == null) {
        break missingId;
      }

      id = R.id.tv_snack_bar_content;
      TextView tvSnackBarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarContent == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It matches the earlier snackBar cast, so it
      // cannot fail here.
      return new YoliWidgetShortcutSnackBarItemBinding((ConstraintLayout) rootView, ivSnackBarClose,
          ivSnackBarIcon, snackBar, tvSnackBarAction, tvSnackBarContent);
    }
    // Only a break from the block reaches this line. The failing id is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
