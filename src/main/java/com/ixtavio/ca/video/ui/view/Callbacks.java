/*
 * Groups small callback interfaces; BooleanCallback delivers one boolean result to its
 * implementer.
 */
package com.ixtavio.ca.video.ui.view;

/**
 * 回调接口，定义各种事件的回调
 */
public interface Callbacks {
    interface BooleanCallback {
        void onResult(boolean loop);
    }
}
