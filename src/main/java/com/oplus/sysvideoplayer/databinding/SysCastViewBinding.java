/*
 * Holds typed references to the cast view's two text views and its switch-device button. inflate
 * loads the layout without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind finds the three children in a fixed order and either returns the holder or throws,
 * naming the first ID it could not find.
 */
package com.oplus.sysvideoplayer.databinding;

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
import com.oplus.sysvideoplayer.R;

public final class SysCastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castSubtitle;

  @NonNull
  public final TextView castTitle;

  @NonNull
  public final COUIButton switchCastDeviceBtn;

  private SysCastViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView castSubtitle,
      @NonNull TextView castTitle, @NonNull COUIButton switchCastDeviceBtn) {
    this.rootView = rootView;
    this.castSubtitle = castSubtitle;
    this.castTitle = castTitle;
    this.switchCastDeviceBtn = switchCastDeviceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysCastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysCastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the root gets layout params from the
    // parent either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sys_cast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysCastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cast_subtitle;
      TextView castSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (castSubtitle == null) {
        break missingId;
      }

      id = R.id.cast_title;
      TextView castTitle = ViewBindings.findChildViewById(rootView, id);
      if (castTitle == null) {
        break missingId;
      }

      id = R.id.switch_cast_device_btn;
      COUIButton switchCastDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCastDeviceBtn == null) {
        break missingId;
      }

      return new SysCastViewBinding((ConstraintLayout) rootView, castSubtitle, castTitle,
          switchCastDeviceBtn);
    }
    // For example, if cast_subtitle is found but cast_title is not, id still holds R.id.cast_title
    // here, and the message reports the name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
