/*
 * Binds the new-user guide layout. bind finds the guide image and the close button by id, treats
 * the LinearLayout root itself as newUserGuideLl, and stores all of them for callers of inflate or
 * bind. The first child not found stops binding and is named in a NullPointerException.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class ActivitySelectedFilmNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableView guideImage;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout newUserGuideLl;

  private ActivitySelectedFilmNewUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableView guideImage, @NonNull ImageButton ivClose,
      @NonNull LinearLayout newUserGuideLl) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.ivClose = ivClose;
    this.newUserGuideLl = newUserGuideLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedFilmNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedFilmNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_selected_film_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedFilmNewUserGuideBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the message after the block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.guide_image;
      DrawableView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children were found.
      LinearLayout newUserGuideLl = (LinearLayout) rootView;

      // rootView and newUserGuideLl end up as the same object, so getRoot and the public field are
      // interchangeable.
      return new ActivitySelectedFilmNewUserGuideBinding((LinearLayout) rootView, guideImage,
          ivClose, newUserGuideLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
