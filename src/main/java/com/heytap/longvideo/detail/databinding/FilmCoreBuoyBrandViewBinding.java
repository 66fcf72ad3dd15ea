/*
 * Binds a floating brand badge whose layout is inflated straight into a caller's container, so the
 * holder's root is that container itself. Only an inflate taking a parent is offered, and bind
 * then resolves the LinearLayout and text view among the container's children.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

import java.util.Objects;

public final class FilmCoreBuoyBrandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buoyBrand;

  @NonNull
  public final TextView buoyText;

  private FilmCoreBuoyBrandViewBinding(@NonNull View rootView, @NonNull LinearLayout buoyBrand,
      @NonNull TextView buoyText) {
    this.rootView = rootView;
    this.buoyBrand = buoyBrand;
    this.buoyText = buoyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreBuoyBrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflating starts.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's views to parent at once, so no separate
    // addView is needed.
    inflater.inflate(R.layout.film_core_buoy_brand_view, parent);
    // Binding the parent, not the inflated view, makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static FilmCoreBuoyBrandViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buoy_brand;
      LinearLayout buoyBrand = ViewBindings.findChildViewById(rootView, id);
      if (buoyBrand == null) {
        break missingId;
      }

      id = R.id.buoy_text;
      TextView buoyText = ViewBindings.findChildViewById(rootView, id);
      if (buoyText == null) {
        break missingId;
      }

      // No cast is applied, so any View root is accepted; findChildViewById searches only below
      // it.
      return new FilmCoreBuoyBrandViewBinding(rootView, buoyBrand, buoyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
