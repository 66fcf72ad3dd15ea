/*
 * Binds a ConstraintLayout-rooted layout to four typed children: an ImageView, two TextViews and a
 * DrawableView. Both inflate overloads end in bind. bind looks the children up in a fixed order
 * and either returns a holder carrying all of them or throws for the first id it cannot find.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipClear;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final DrawableView tipImg;

  @NonNull
  public final TextView tipTitle;

  private YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView tipClear, @NonNull TextView tipDesc,
      @NonNull DrawableView tipImg, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipClear = tipClear;
    this.tipDesc = tipDesc;
    this.tipImg = tipImg;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is attached nowhere and its XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds layout params of parent's type, and
    // addView(root) keeps them; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_playback_detail_playnext_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the view that was
    // missing. Example: tip_clear is found and tip_desc is absent, so the block exits with id
    // equal to tip_desc, and tip_img and tip_title are never searched.
    missingId: {
      id = R.id.tip_clear;
      ImageView tipClear = ViewBindings.findChildViewById(rootView, id);
      if (tipClear == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tip_img;
      DrawableView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found, so a wrong
      // root type surfaces only when the children exist.
      return new YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding((ConstraintLayout) rootView,
          tipClear, tipDesc, tipImg, tipTitle);
    }
    // bind never returns null: a missing child always ends here with a NullPointerException that
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
