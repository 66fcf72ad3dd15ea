/*
 * Binds the player controller layout, whose root is a SysPlayerControllerView. The root is exposed
 * twice: through getRoot and through the public sysPlayerControllerLayout field. Inflation goes
 * through bind, which null-checks the view and casts it.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;
import com.oplus.video.view.SysPlayerControllerView;

import java.util.Objects;

public final class SysPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final SysPlayerControllerView rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * the children.
   */
  @NonNull
  public final SysPlayerControllerView sysPlayerControllerLayout;

  private SysPlayerControllerBinding(@NonNull SysPlayerControllerView rootView,
      @NonNull SysPlayerControllerView sysPlayerControllerLayout) {
    this.rootView = rootView;
    this.sysPlayerControllerLayout = sysPlayerControllerLayout;
  }

  @Override
  @NonNull
  public SysPlayerControllerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sys_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPlayerControllerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails this cast with ClassCastException before the binding is
    // built.
    SysPlayerControllerView sysPlayerControllerLayout = (SysPlayerControllerView) rootView;

    return new SysPlayerControllerBinding((SysPlayerControllerView) rootView, sysPlayerControllerLayout);
  }
}
