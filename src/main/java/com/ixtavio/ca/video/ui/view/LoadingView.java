/*
 * A ProgressBar that uses a circular progress drawable as its indeterminate drawable, takes a 26dp
 * size on any axis that is not measured EXACTLY, and reports each setVisibility call to an
 * optional VisibilityListener.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.ixtavio.ca.ui.common.util.Utils;

/**
 * loading界面
 **/
public class LoadingView extends ProgressBar {

  private VisibilityListener visibilityListener;

  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initIndeterminate();
  }

  private void initIndeterminate() {
    setIndeterminate(false);
    final Resources r = getResources();
    // The drawable is set only when getResources() returns non-null.
    if (r != null) {
      Drawable indeterminateDrawable = ResourcesCompat
              .getDrawable(r, R.drawable.opos_ca_video_ui_circular_progress, null);
      setIndeterminateDrawable(indeterminateDrawable);
    }
  }

  @Override
  public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int modeW = MeasureSpec.getMode(widthMeasureSpec);
    final int modeH = MeasureSpec.getMode(heightMeasureSpec);
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    final int height = MeasureSpec.getSize(heightMeasureSpec);

    // The superclass measurement is replaced: with EXACTLY 40dp the width stays 40dp, while
    // wrap_content (AT_MOST) or UNSPECIFIED gives 26dp; each axis is decided on its own.
    final int w = (modeW == MeasureSpec.EXACTLY) ? width : Utils.convertDpToPixel(26);
    final int h = (modeH == MeasureSpec.EXACTLY) ? height : Utils.convertDpToPixel(26);
    setMeasuredDimension(w, h);
  }

  public interface VisibilityListener {

    void onVisibilityChanged(@NonNull View v, int visibility);
  }

  public void setOnLoadingVisibilityChanged(VisibilityListener listener) {
    visibilityListener = listener;
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // The listener is called on every setVisibility call, even when the visibility does not
    // change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, visibility);
    }
  }
}
