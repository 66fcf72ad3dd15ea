/*
 * Binds the selected-film card layout. bind looks up five children by id (the back button, the
 * content area, a ViewStub, the pager container and the pager) and treats the FrameLayout root
 * itself as rootLayout. inflate and bind share one path, so a layout without any of these children
 * fails the same way, with a NullPointerException that names the first id not found.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.SelectedFilmCardCoordinatorLayout;

public final class FragmentSelectedFilmCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnBackCurrent;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The field keeps the stub object; once the stub is inflated it removes itself from the
   * hierarchy, so this reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub largeContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SelectedFilmCardCoordinatorLayout vpContainer;

  @NonNull
  public final ViewPager2 vpInfinite;

  private FragmentSelectedFilmCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnBackCurrent, @NonNull LinearLayout contentLayout,
      @NonNull ViewStub largeContainer, @NonNull FrameLayout rootLayout,
      @NonNull SelectedFilmCardCoordinatorLayout vpContainer, @NonNull ViewPager2 vpInfinite) {
    this.rootView = rootView;
    this.btnBackCurrent = btnBackCurrent;
    this.contentLayout = contentLayout;
    this.largeContainer = largeContainer;
    this.rootLayout = rootLayout;
    this.vpContainer = vpContainer;
    this.vpInfinite = vpInfinite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedFilmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedFilmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the root joins the parent only through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selected_film_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedFilmCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_current;
      LinearLayout btnBackCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCurrent == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // bind must run before the stub is inflated; afterwards the stub is no longer in the tree
      // and this lookup cannot return it.
      id = R.id.large_container;
      ViewStub largeContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeContainer == null) {
        break missingId;
      }

      // rootLayout needs no lookup, since it is the root itself; a root of another type throws
      // ClassCastException here, after three children were already found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.vp_container;
      SelectedFilmCardCoordinatorLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.vp_infinite;
      ViewPager2 vpInfinite = ViewBindings.findChildViewById(rootView, id);
      if (vpInfinite == null) {
        break missingId;
      }

      return new FragmentSelectedFilmCardBinding((FrameLayout) rootView, btnBackCurrent,
          contentLayout, largeContainer, rootLayout, vpContainer, vpInfinite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
