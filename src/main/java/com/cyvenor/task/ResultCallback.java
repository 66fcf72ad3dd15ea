package com.cyvenor.task;

/**
 * Receives the stages of one task run by TaskEngine. onStart, handleCache and onResponse and the
 * result methods run on the main thread; onRequest and onFinish run on the worker thread right
 * after the work, so parsing can happen there. extra is the worker's trace object.
 */
public interface ResultCallback<ResultType> {
    default void onStart() {
    }

    /** A cached result was found before the request went out. */
    default void handleCache(ResultType cached) {
    }

    /** Worker thread: the raw outcome, before onFinish. */
    default void onRequest(ResultType result, Object extra, Throwable error) {
    }

    /** Worker thread: the place to parse the outcome. */
    default void onFinish(ResultType result, Object extra, Throwable error) {
    }

    default boolean isFailure(ResultType result, Object extra, Throwable error) {
        return error != null || result == null;
    }

    /** Main thread: the outcome, delivered once. */
    default void onResponse(ResultType result, Object extra, Throwable error) {
    }

    default void onResult(ResultType result) {
    }

    default void onComplete(ResultType result, Object extra, Throwable error) {
    }

    default void onFailure(ResultType result, Object extra, Throwable error) {
    }

    /** Asked after a successful run whether the batch may go on (see HttpTask.executeAll). */
    default boolean shouldRetry(ResultType result, Object extra, Throwable error) {
        return error == null;
    }

    default void onCancel() {
    }

    default void onCancelled(ResultType result, Object extra, Throwable error) {
    }

    /** A cancelled callback gets no result methods; the engine skips it. */
    default boolean isCancelled() {
        return false;
    }

    default boolean isCompleted() {
        return false;
    }
}
