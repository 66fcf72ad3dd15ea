/*
 * Callback invoked with the Android View that was clicked.
 */
package com.teltenix.model;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
