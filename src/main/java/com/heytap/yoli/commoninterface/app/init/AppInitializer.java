/*
 * Declares a broad lifecycle and task-submission contract with no behavior of its own: init,
 * start, stop and release style hooks, collection hooks taking plain Objects, and several ways to
 * hand over a Runnable with an int priority, an optional delay in milliseconds or a boolean flag.
 * The nested PriorityTask bundles such a Runnable with its priority and flag and orders itself by
 * priority.
 */
package com.heytap.yoli.commoninterface.app.init;

import app.hooks.LifecycleHooks;

public interface AppInitializer {

    /**
     * Task ordered by priority
     * */
    final class PriorityTask implements Comparable<PriorityTask> {

        public Runnable task;
        public int priority;
        public boolean immediate;

        public PriorityTask(Runnable task, int priority, boolean immediate) {
            this.task = task;
            this.priority = priority;
            this.immediate = immediate;
        }

        @Override
        public int compareTo(PriorityTask other) {
            // Sorts ascending by priority: priorities 1 and 5 give -4, so the task with 1 comes
            // first.
            return this.priority - other.priority;
        }
    }

    void init();

    void initModule(Class<? extends LifecycleHooks> appOrActivity);

    void prepare();

    void start();

    void stop();

    void finish();

    void release();

    void load();

    void sync();

    void reset();

    void flush();

    void clear();

    void add(Object item);

    void remove(Object item);

    void notifyChanged();

    void dispatch(Runnable run, int priority);
    void execute(Runnable run, int priority, boolean irq);
    void schedule(Runnable run, int priority);
    void runOnBackground(Runnable run, int priority);
    void runOnMain(Runnable run, int priority);
    void postDelayed(Runnable r, int delayIntervalMsMillis, boolean irq);
    void post(Runnable r, int delayIntervalMsMillis);

    void onCreate();
    void pause();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void setEnabled(boolean enabled);
    void cancel();
    void submit(Runnable task, int priority, boolean irq);
    void postTask(Runnable task, int priority, boolean irq);

    void register(Object current);
}
