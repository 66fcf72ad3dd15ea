/*
 * Binds a brightness indicator whose RelativeLayout root contains a nested RelativeLayout, a
 * LinearLayout, an icon ImageView and a ProgressBar for the level. inflate builds the tree from a
 * fixed layout id and hands it to bind. bind resolves the four children in a fixed order and stops
 * at the first one that is absent. The object exposes each child so callers can update the icon
 * and the progress value.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StBrightnessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final LinearLayout contentBrightness;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final RelativeLayout layoutBrightness;

  private StBrightnessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar brightnessProgressbar, @NonNull LinearLayout contentBrightness,
      @NonNull ImageView imgBrightness, @NonNull RelativeLayout layoutBrightness) {
    this.rootView = rootView;
    this.brightnessProgressbar = brightnessProgressbar;
    this.contentBrightness = contentBrightness;
    this.imgBrightness = imgBrightness;
    this.layoutBrightness = layoutBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StBrightnessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress bar, content, icon, then layout. After a break, id holds
    // whichever lookup failed first, and any later children are left unchecked.
    missingId: {
      id = 2131362227;
      ProgressBar brightnessProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressbar == null) {
        break missingId;
      }

      id = 2131362619;
      LinearLayout contentBrightness = ViewBindings.findChildViewById(rootView, id);
      if (contentBrightness == null) {
        break missingId;
      }

      id = 2131363591;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      // layoutBrightness is a child found by id, not the root, because the root cannot be matched
      // by findChildViewById.
      id = 2131363996;
      RelativeLayout layoutBrightness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrightness == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of any other type throws
      // ClassCastException instead of reaching the error path.
      return new StBrightnessDialogBinding((RelativeLayout) rootView, brightnessProgressbar,
          contentBrightness, imgBrightness, layoutBrightness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so the root gets no layout params
    // from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params only, and is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(2131559589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
