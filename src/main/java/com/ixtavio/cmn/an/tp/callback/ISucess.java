package com.ixtavio.cmn.an.tp.callback;

/**
 * Receives the result of a Callable task run by ThreadPool.
 */
public interface ISucess<T> {
    void onSucess(T result);
}
