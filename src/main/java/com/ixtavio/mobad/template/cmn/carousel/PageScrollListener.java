package com.ixtavio.mobad.template.cmn.carousel;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Told, as the carousel pager moves, of each page view on screen: how far it is from the centre
 * in pages (0 at the centre, negative to the left) and in pixels.
 */
public interface PageScrollListener {
    void onPageScrolled(@NonNull View leftView, float offsetAlpha, int offsetPixel);
}
