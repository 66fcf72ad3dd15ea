/*
 * Two hooks receiving the view that was shown or removed.
 */
package com.heytap.yoli.plugin.searchvideo;

import android.view.View;

public interface ViewStatusCallback {
    void onViewVisible(View view);

    void onViewGone(View removeView);
}
