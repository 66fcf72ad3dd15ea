package com.ixtavio.mobad.template.cmn.carousel;

import android.content.Context;
import android.view.View;

/** Makes the page view that shows one item of the carousel. */
public interface PageBinder<T> {
    View bind(Context context, T item, int position);
}
