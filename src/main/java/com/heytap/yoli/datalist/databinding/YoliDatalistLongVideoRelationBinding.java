/*
 * Binds the long video relation card: a ConstraintLayout root holding an image, a title, category
 * and other-info labels, and a progress-style button. inflate inflates detached, attaches if
 * asked, and then calls bind. bind resolves five child ids in order and reuses the root as
 * videoRelationContainer. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException, so a binding is built only when all five views exist.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallLoadProgress;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.R;

public final class YoliDatalistLongVideoRelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Typed as BrowserInstallLoadProgress, so the layout's view with id go_long_button must be that
   * class or a subclass.
   */
  @NonNull
  public final BrowserInstallLoadProgress goLongButton;

  @NonNull
  public final DrawableView image;

  @NonNull
  public final TextView longRelationTitle;

  @NonNull
  public final TextView otherInfo;

  /**
   * The same object as the root, and bind makes no lookup for it.
   */
  @NonNull
  public final ConstraintLayout videoRelationContainer;

  private YoliDatalistLongVideoRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull BrowserInstallLoadProgress goLongButton,
      @NonNull DrawableView image, @NonNull TextView longRelationTitle,
      @NonNull TextView otherInfo, @NonNull ConstraintLayout videoRelationContainer) {
    this.rootView = rootView;
    this.category = category;
    this.goLongButton = goLongButton;
    this.image = image;
    this.longRelationTitle = longRelationTitle;
    this.otherInfo = otherInfo;
    this.videoRelationContainer = videoRelationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistLongVideoRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistLongVideoRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.yoli_datalist_long_video_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistLongVideoRelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is written just before its lookup, so after a break it names the missing view. For
    // example, if category, go_long_button and image are found but long_relation_title is not, the
    // message names long_relation_title.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.go_long_button;
      // The assigned type drives the generic result, so a view of another class under this id
      // throws ClassCastException.
      BrowserInstallLoadProgress goLongButton = ViewBindings.findChildViewById(rootView, id);
      if (goLongButton == null) {
        break missingId;
      }

      id = R.id.image;
      DrawableView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.long_relation_title;
      TextView longRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (longRelationTitle == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      ConstraintLayout videoRelationContainer = (ConstraintLayout) rootView;

      return new YoliDatalistLongVideoRelationBinding((ConstraintLayout) rootView, category,
          goLongButton, image, longRelationTitle, otherInfo, videoRelationContainer);
    }
    // Reached only through a break. The missing id, in package:type/entry form, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
