package com.ixtavio.cmn.an.tp.callback;

/**
 * Called when a task throws.
 */
public interface IError {
    void onError(Throwable throwable);
}
