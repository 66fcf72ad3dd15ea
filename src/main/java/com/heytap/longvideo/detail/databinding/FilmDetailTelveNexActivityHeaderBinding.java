/*
 * Inflates a header layout with a RelativeLayout root and binds ten views: return and cancel-edit
 * containers, a cancel image, an edit text view, a select-all container with its checkbox, a
 * second return image, a second title and the main title. Nine of them are looked up as
 * descendants. settingHeader is not looked up; it is the root itself. bind either returns a
 * binding with every field set or throws naming the first missing view. Both inflate overloads end
 * in bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;

public final class FilmDetailTelveNexActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelEditLayout;

  @NonNull
  public final ImageView cancelImageview;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout headerReturn;

  @NonNull
  public final LinearLayout selectall;

  @NonNull
  public final COUICheckBox selectallBox;

  @NonNull
  public final RelativeLayout settingHeader;

  @NonNull
  public final ImageView settingReturn;

  @NonNull
  public final TextView settingSelectTitle;

  @NonNull
  public final TextView title;

  private FilmDetailTelveNexActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelEditLayout, @NonNull ImageView cancelImageview,
      @NonNull TextView editText, @NonNull LinearLayout headerReturn,
      @NonNull LinearLayout selectall, @NonNull COUICheckBox selectallBox,
      @NonNull RelativeLayout settingHeader, @NonNull ImageView settingReturn,
      @NonNull TextView settingSelectTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelEditLayout = cancelEditLayout;
    this.cancelImageview = cancelImageview;
    this.editText = editText;
    this.headerReturn = headerReturn;
    this.selectall = selectall;
    this.selectallBox = selectallBox;
    this.settingHeader = settingHeader;
    this.settingReturn = settingReturn;
    this.settingSelectTitle = settingSelectTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailTelveNexActivityHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailTelveNexActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailTelveNexActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and each null breaks out with id still naming that
    // view. If selectallBox is absent, for instance, the message names its ID and settingReturn,
    // settingSelectTitle and title are never searched.
    missingId: {
      id = 2131362390;
      LinearLayout cancelEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditLayout == null) {
        break missingId;
      }

      id = 2131362392;
      ImageView cancelImageview = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageview == null) {
        break missingId;
      }

      id = 2131363053;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // headerReturn uses the same numeric ID as the header return container in
      // FilmDetailCatchingVideoActivityHeaderBinding.
      id = 2131363498;
      LinearLayout headerReturn = ViewBindings.findChildViewById(rootView, id);
      if (headerReturn == null) {
        break missingId;
      }

      id = 2131365271;
      LinearLayout selectall = ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
        break missingId;
      }

      id = 2131365272;
      COUICheckBox selectallBox = ViewBindings.findChildViewById(rootView, id);
      if (selectallBox == null) {
        break missingId;
      }

      // No lookup happens here: settingHeader is the root view cast to RelativeLayout, so it and
      // getRoot() are the same object, and this step cannot trigger the missing-view path.
      RelativeLayout settingHeader = (RelativeLayout) rootView;

      id = 2131365308;
      ImageView settingReturn = ViewBindings.findChildViewById(rootView, id);
      if (settingReturn == null) {
        break missingId;
      }

      id = 2131365309;
      TextView settingSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectTitle == null) {
        break missingId;
      }

      // Unlike the other IDs, the title's ID is read from the imported R class instead of being a
      // numeric literal.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it is passed twice, once as rootView and once as
      // settingHeader.
      return new FilmDetailTelveNexActivityHeaderBinding((RelativeLayout) rootView,
          cancelEditLayout, cancelImageview, editText, headerReturn, selectall, selectallBox,
          settingHeader, settingReturn, settingSelectTitle, title);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
