/*
 * Task contract: start it with execute, stop it with cancel, then query its result and state.
 */
package app.task;

public interface CancellableFuture<T> {

    void execute();

    void cancel();

    T get();

    boolean isCancelled();

    boolean isDone();
}
