/*
 * Runs the wrapped task on the calling thread after sleeping for delayMillis.
 */
package app.drarenex;

public final class DelayedRunnable implements Runnable {

    public long delayMillis;
    public Runnable task;

    @Override
    public void run() {
        try {
            // An interrupt during the sleep is caught, so the task is then skipped.
            Thread.sleep(delayMillis);
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DelayedRunnable(long delayMillis, Runnable task) {
        this.delayMillis = delayMillis;
        this.task = task;
    }
}
