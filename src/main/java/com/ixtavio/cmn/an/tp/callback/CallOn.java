package com.ixtavio.cmn.an.tp.callback;

/**
 * Where a task's callbacks run: on the pool thread that ran the task, or posted to the main thread.
 */
public enum CallOn {
    THREAD,
    MAIN
}
