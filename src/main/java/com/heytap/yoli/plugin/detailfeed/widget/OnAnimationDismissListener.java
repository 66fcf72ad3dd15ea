/*
 * Callback a guide overlay uses to report it should be dismissed.
 */
package com.heytap.yoli.plugin.detailfeed.widget;

public interface OnAnimationDismissListener {
    void onDismiss();
}
