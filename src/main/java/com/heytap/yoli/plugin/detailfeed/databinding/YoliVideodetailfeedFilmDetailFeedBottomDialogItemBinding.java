/*
 * Binds one panel item: an icon view and a text label under a ConstraintLayout root. inflate
 * builds the item from resources and passes it to bind, and bind alone can wrap an item view
 * created elsewhere. The icon is looked up before the text, and the first absent one ends binding
 * with a NullPointerException that names its id.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the image widget declared in the layout; the lookup's generic return is assigned to
   * this type without a check, so a view of another type under this id fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final DrawableView panelItemIcon;

  @NonNull
  public final TextView panelItemText;

  private YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull DrawableView panelItemIcon,
      @NonNull TextView panelItemText) {
    this.rootView = rootView;
    this.panelItemIcon = panelItemIcon;
    this.panelItemText = panelItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the item pick up layout params sized for that
    // parent. The addView below runs only when the flag is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_film_detail_feed_bottom_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding bind(
      @NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.panel_item_icon;
      // Checked first, so an item missing both views reports the icon's id.
      DrawableView panelItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelItemIcon == null) {
        break missingId;
      }

      id = R.id.panel_item_text;
      TextView panelItemText = ViewBindings.findChildViewById(rootView, id);
      if (panelItemText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type surfaces as
      // ClassCastException only once both children are found.
      return new YoliVideodetailfeedFilmDetailFeedBottomDialogItemBinding((ConstraintLayout) rootView,
          panelItemIcon, panelItemText);
    }
    // Example: an item holding panel_item_icon but not panel_item_text leaves id at
    // R.id.panel_item_text, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
