/*
 * Contract for objects that return a list of views through getTouchableViews.
 */
package com.ixtavio.ca.video.ui.view;

import android.view.View;

import java.util.List;

public interface TouchableViewProvider {

    List<View> getTouchableViews();
}
