package com.ixtavio.cmn.an.tp.callback;

/**
 * Called once a task has finished, whether it succeeded or failed.
 */
public interface IComplete {
    void onComplete();
}
