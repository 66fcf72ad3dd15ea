/*
 * Binds the success layout for callers that need its button, text, image and toolbar as typed
 * fields. The inflate methods create R.layout.film_cybebex_success and hand the root to bind. bind
 * resolves confirm, content, vip_img and vip_toolbar in that order and throws on the first one it
 * cannot find. Callers then use the public final fields directly.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

/**
 * Binding for film_cybebex_success, with a ConstraintLayout root and four required children
 * including a COUIButton and a COUIDialogToolBar.
 */
public final class FilmCybebexSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final DrawableView vipImg;

  @NonNull
  public final COUIDialogToolBar vipToolbar;

  private FilmCybebexSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton confirm, @NonNull TextView content, @NonNull DrawableView vipImg,
      @NonNull COUIDialogToolBar vipToolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.vipImg = vipImg;
    this.vipToolbar = vipToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment: no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params, but attachToRoot is false so the returned view is
    // the layout root itself.
    View root = inflater.inflate(R.layout.film_cybebex_success, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so on break it names the missing view. For example,
    // if confirm and content exist but vip_img does not, the message names vip_img and vip_toolbar
    // is never searched.
    missingId: {
      id = R.id.confirm;
      COUIButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vip_img;
      DrawableView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_toolbar;
      COUIDialogToolBar vipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vipToolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw.
      return new FilmCybebexSuccessBinding((ConstraintLayout) rootView, confirm, content,
          vipImg, vipToolbar);
    }
    // Builds the message from the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
