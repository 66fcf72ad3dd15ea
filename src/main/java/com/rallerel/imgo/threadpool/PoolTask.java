/*
 * Describes one unit of work (a runnable, name, group, delay and a value named priority), built
 * through Builder and then handed to ThreadPoolManager to run or cancel. The name is also the
 * cancellation key, and ThreadPoolManager must be initialized before either call.
 */
package com.rallerel.imgo.threadpool;

import com.rallerel.imgo.threadpool.executor.ThreadPoolManager;

public class PoolTask {
    private String name;
    private String group;
    private Runnable runnable;
    private int delay;
    private int priority;

    private PoolTask() {
    }

    /**
     * Cancels by name in every registered group, not only this task's group; a null or empty name
     * does nothing.
     */
    public void cancel() {
        ThreadPoolManager.cancelTasks(name);
    }

    /**
     * A group matching none of the preset names, including null, runs on the default "ThreadPool"
     * group; priority reaches the dispatcher as its extra delay, clamped to 0..10 ms.
     */
    public void execute() {
        ThreadPoolManager.execute(group, runnable, name, delay, priority);
    }

    public static Builder builder() {
        return new Builder();
    }
    public static class Builder {
        private String name;
        private String group;
        private Runnable runnable;
        private int delay;
        private int priority;

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public Builder setDelay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public PoolTask build () {
            PoolTask pt = new PoolTask();
            pt.runnable = runnable;
            pt.name = name;
            pt.delay = delay;
            pt.group = group;
            pt.priority = priority;
            return pt;
        }
    }
}
