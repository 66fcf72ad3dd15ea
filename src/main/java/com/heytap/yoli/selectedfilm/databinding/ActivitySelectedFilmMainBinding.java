/*
 * Binds the selected-film main screen. inflate creates the view tree, and bind looks up the pager
 * and the title bar by id, wraps the title bar in its own LayoutTitleBarBinding, and returns an
 * object whose animLayout is the root itself. A missing child ends binding with a
 * NullPointerException that names that id.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.AnimCirclePathLinearLayout;

public final class ActivitySelectedFilmMainBinding implements ViewBinding {
  @NonNull
  private final AnimCirclePathLinearLayout rootView;

  @NonNull
  public final AnimCirclePathLinearLayout animLayout;

  @NonNull
  public final COUIViewPager2 sfViewPager2;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivitySelectedFilmMainBinding(@NonNull AnimCirclePathLinearLayout rootView,
      @NonNull AnimCirclePathLinearLayout animLayout, @NonNull COUIViewPager2 sfViewPager2,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.sfViewPager2 = sfViewPager2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public AnimCirclePathLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedFilmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedFilmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selected_film_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedFilmMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves the id
    // of the child that was not found for the error message below.
    missingId: {
      // The root must be an AnimCirclePathLinearLayout; any other root fails here with a
      // ClassCastException before any child is searched.
      AnimCirclePathLinearLayout animLayout = (AnimCirclePathLinearLayout) rootView;

      id = R.id.sf_viewPager2;
      COUIViewPager2 sfViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (sfViewPager2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivitySelectedFilmMainBinding((AnimCirclePathLinearLayout) rootView, animLayout, sfViewPager2, binding_titleBar);
    }
    // getResourceName yields the full package:type/entry name, so a missing title bar is reported
    // with its title_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
