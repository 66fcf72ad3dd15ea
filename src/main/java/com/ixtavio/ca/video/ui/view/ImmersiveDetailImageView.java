/*
 * A rounded image view that implements ColorLoadTarget; every constructor leads to the
 * three-argument one, which also creates a GlideColorPickerLoader for the context without keeping
 * a reference to it.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtavio.ca.ui.common.view.SimpleRoundImageView;
import com.ixtavio.ca.video.ui.utils.ColorLoadTarget;
import com.ixtavio.ca.video.ui.utils.GlideColorPickerLoader;

public class ImmersiveDetailImageView extends SimpleRoundImageView implements ColorLoadTarget {
  public ImmersiveDetailImageView(Context context) {
    this(context, null);
  }

  public ImmersiveDetailImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImmersiveDetailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    new GlideColorPickerLoader(context);
  }
}
