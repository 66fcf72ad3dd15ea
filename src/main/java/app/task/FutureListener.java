/*
 * Notified with the finished future, which can then be queried through get, isDone or isCancelled.
 */
package app.task;

public interface FutureListener<T> {
    void onFutureDone(CancellableFuture<T> future);
}
