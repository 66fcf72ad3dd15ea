package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * What a task tab reports to its host (set through ITaskTabFragment.setTaskTabCallback).
 */
public interface ITaskTabCallback {
}
