/*
 * Binds the film_detail_interact_view layout: a ConstraintLayout root with a background
 * DrawableView, a LinearLayout container and four item views of the interact item shape. For each
 * item, bind finds the item's root by id and passes it to FilmDetailInteractItemViewBinding.bind,
 * so the outer binding holds nested item bindings instead of raw views. A failure inside a nested
 * bind throws its own missing-view error for that item's icon or text, before the outer lookups
 * reach later ids.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailInteractViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilmDetailInteractItemViewBinding castScreenRoot;

  @NonNull
  public final FilmDetailInteractItemViewBinding chaseRoot;

  @NonNull
  public final FilmDetailInteractItemViewBinding downloadRoot;

  @NonNull
  public final LinearLayout interactContainer;

  @NonNull
  public final FilmDetailInteractItemViewBinding longCollect;

  @NonNull
  public final DrawableView viewBg;

  private FilmDetailInteractViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilmDetailInteractItemViewBinding castScreenRoot,
      @NonNull FilmDetailInteractItemViewBinding chaseRoot,
      @NonNull FilmDetailInteractItemViewBinding downloadRoot,
      @NonNull LinearLayout interactContainer,
      @NonNull FilmDetailInteractItemViewBinding longCollect, @NonNull DrawableView viewBg) {
    this.rootView = rootView;
    this.castScreenRoot = castScreenRoot;
    this.chaseRoot = chaseRoot;
    this.downloadRoot = downloadRoot;
    this.interactContainer = interactContainer;
    this.longCollect = longCollect;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailInteractViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailInteractViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so that parent, when given, only supplies layout
    // parameters; adding happens below if attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_interact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cast screen, chase, download, container, collect, background, and each of the four
   * item views is bound as soon as it is found.
   */
  @NonNull
  public static FilmDetailInteractViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cast_screen_root;
      // Looked up as a plain View because only the nested bind needs its concrete type.
      View castScreenRoot = ViewBindings.findChildViewById(rootView, id);
      if (castScreenRoot == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and looks for interact_icon and
      // interact_text beneath it; if one is absent it throws naming that inner id, and the outer
      // id variable is never read.
      FilmDetailInteractItemViewBinding binding_castScreenRoot = FilmDetailInteractItemViewBinding.bind(castScreenRoot);

      id = R.id.chase_root;
      View chaseRoot = ViewBindings.findChildViewById(rootView, id);
      if (chaseRoot == null) {
        break missingId;
      }
      FilmDetailInteractItemViewBinding binding_chaseRoot = FilmDetailInteractItemViewBinding.bind(chaseRoot);

      id = R.id.download_root;
      View downloadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoot == null) {
        break missingId;
      }
      FilmDetailInteractItemViewBinding binding_downloadRoot = FilmDetailInteractItemViewBinding.bind(downloadRoot);

      id = R.id.interact_container;
      LinearLayout interactContainer = ViewBindings.findChildViewById(rootView, id);
      if (interactContainer == null) {
        break missingId;
      }

      id = R.id.long_collect;
      View longCollect = ViewBindings.findChildViewById(rootView, id);
      if (longCollect == null) {
        break missingId;
      }
      // Last nested bind; after it only view_bg remains to be found.
      FilmDetailInteractItemViewBinding binding_longCollect = FilmDetailInteractItemViewBinding.bind(longCollect);

      id = R.id.view_bg;
      DrawableView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after every
      // lookup has succeeded.
      return new FilmDetailInteractViewBinding((ConstraintLayout) rootView, binding_castScreenRoot,
          binding_chaseRoot, binding_downloadRoot, interactContainer, binding_longCollect, viewBg);
    }
    // id still names the outer view that was not found, e.g. download_root when the two earlier
    // items were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
