/*
 * Single-method callback taking a view id and a play flag.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

public interface OnCircleFinishListener {
    void onCircleFinish(int viewId, boolean play);
}
