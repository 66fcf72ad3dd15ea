package com.teltenix.ssp;

import android.view.View;

/**
 * One loaded native ad: its image, title and description, and the exposure and click reports
 * that the view showing it makes.
 */
public interface NativeADDataRef {
    String getImgUrl();

    String getDesc();

    String getTitle();

    void onClicked(View view);

    void onExposured(View view);
}
