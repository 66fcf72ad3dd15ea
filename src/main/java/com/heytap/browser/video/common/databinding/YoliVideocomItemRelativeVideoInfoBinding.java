/*
 * Binds a video-info row layout with a LinearLayout root and collects eleven child references:
 * text labels, three DrawableViews, a checkbox, a ConstraintLayout container and one nested
 * binding for an included divider. inflate always hands its freshly inflated root to bind, and
 * bind resolves the children one at a time in the order the fields are declared. The divider is
 * the one child that is not stored as a plain view. It is found as a View and then passed to
 * StDivider12000ViewBinding.bind, so the included layout's own required children must also be
 * present. The checkbox and source-text IDs are the same numbers used by the collect-long item
 * binding, so code that works with either row can refer to those children by the same IDs.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.databinding.StDivider12000ViewBinding;
import com.support.appcompat.R;

public final class YoliVideocomItemRelativeVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final TextView itemRelativeLeftLabel;

  @NonNull
  public final TextView itemRelativeVideoDuration;

  @NonNull
  public final DrawableView itemRelativeVideoImgBg;

  @NonNull
  public final DrawableView itemRelativeVideoImgSmall;

  @NonNull
  public final TextView itemRelativeVideoInfoCnt;

  @NonNull
  public final DrawableView itemRelativeVideoInfoImg;

  @NonNull
  public final TextView itemRelativeVideoInfoSrc;

  @NonNull
  public final TextView itemRelativeVideoInfoTitle;

  /**
   * Holds a binding object for the included divider rather than the divider view itself; the
   * divider's own root is reached through that binding's getRoot.
   */
  @NonNull
  public final StDivider12000ViewBinding line;

  @NonNull
  public final ConstraintLayout roundLayout;

  /**
   * All twelve arguments come from bind, already looked up and null-checked, so the constructor
   * only stores them.
   */
  private YoliVideocomItemRelativeVideoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull TextView itemRelativeLeftLabel,
      @NonNull TextView itemRelativeVideoDuration, @NonNull DrawableView itemRelativeVideoImgBg,
      @NonNull DrawableView itemRelativeVideoImgSmall, @NonNull TextView itemRelativeVideoInfoCnt,
      @NonNull DrawableView itemRelativeVideoInfoImg, @NonNull TextView itemRelativeVideoInfoSrc,
      @NonNull TextView itemRelativeVideoInfoTitle, @NonNull StDivider12000ViewBinding line,
      @NonNull ConstraintLayout roundLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemRelativeLeftLabel = itemRelativeLeftLabel;
    this.itemRelativeVideoDuration = itemRelativeVideoDuration;
    this.itemRelativeVideoImgBg = itemRelativeVideoImgBg;
    this.itemRelativeVideoImgSmall = itemRelativeVideoImgSmall;
    this.itemRelativeVideoInfoCnt = itemRelativeVideoInfoCnt;
    this.itemRelativeVideoInfoImg = itemRelativeVideoInfoImg;
    this.itemRelativeVideoInfoSrc = itemRelativeVideoInfoSrc;
    this.itemRelativeVideoInfoTitle = itemRelativeVideoInfoTitle;
    this.line = line;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomItemRelativeVideoInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomItemRelativeVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the LinearLayout root, which bind then casts.
    // Passing true here would return the parent instead and break that cast.
    View root = inflater.inflate(2131560246, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomItemRelativeVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. A missing child stops the bind early, so the children that
    // come after it are never checked.
    missingId: {
      id = 2131362461;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131363687;
      TextView itemRelativeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeLeftLabel == null) {
        break missingId;
      }

      id = 2131363689;
      TextView itemRelativeVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoDuration == null) {
        break missingId;
      }

      id = 2131363691;
      DrawableView itemRelativeVideoImgBg = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoImgBg == null) {
        break missingId;
      }

      id = 2131363692;
      DrawableView itemRelativeVideoImgSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoImgSmall == null) {
        break missingId;
      }

      id = 2131363693;
      TextView itemRelativeVideoInfoCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoCnt == null) {
        break missingId;
      }

      id = 2131363694;
      DrawableView itemRelativeVideoInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoImg == null) {
        break missingId;
      }

      id = 2131363695;
      TextView itemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoSrc == null) {
        break missingId;
      }

      id = 2131363696;
      TextView itemRelativeVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoTitle == null) {
        break missingId;
      }

      // This ID comes from a library R class and not from local numbers; the lookup uses whatever
      // int that constant holds at build time.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the divider view and can throw its own
      // missing-view exception, which ends this bind as well because nothing catches it.
      StDivider12000ViewBinding binding_line = StDivider12000ViewBinding.bind(line);

      // roundLayout is looked up only after the divider binding has been built, so a problem
      // inside the divider is reported before a missing roundLayout.
      id = 2131365107;
      ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      return new YoliVideocomItemRelativeVideoInfoBinding((LinearLayout) rootView, checkBox,
          itemRelativeLeftLabel, itemRelativeVideoDuration, itemRelativeVideoImgBg,
          itemRelativeVideoImgSmall, itemRelativeVideoInfoCnt, itemRelativeVideoInfoImg,
          itemRelativeVideoInfoSrc, itemRelativeVideoInfoTitle, binding_line, roundLayout);
    }
    // id still holds whichever lookup failed last, including R.id.line, so the message names the
    // exact child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
