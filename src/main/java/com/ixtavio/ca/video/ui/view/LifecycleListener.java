/*
 * Callback contract for start, stop and progress events, with progress carrying an int time.
 */
package com.ixtavio.ca.video.ui.view;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onProgress(int time);
}
