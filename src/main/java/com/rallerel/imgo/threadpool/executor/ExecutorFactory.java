/*
 * Turns a thread count plus an optional name, priority, reporter and idle timeout into one
 * GroupExecutor. Builder normalizes the inputs and copies them into a Config, Config.build
 * constructs the factory, and the factory's constructor creates the executor that getExecutor
 * hands out.
 */
package com.rallerel.imgo.threadpool.executor;

import android.text.TextUtils;

import com.rallerel.imgo.threadpool.TaskReporter;

class ExecutorFactory {
    private TaskExecutor executor;

    private ExecutorFactory(Config config) {
        executor = new GroupExecutor(config);
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public static Builder builder(int threadCount) {
        return new Builder(threadCount);
    }

    public static class Builder {
        public final int threadCount;
        public String name;
        public TaskReporter reporter;
        public int priority;
        /**
         * Milliseconds an added dispatcher may sit idle before it quits; stays 0 unless
         * setIdleTimeout is called.
         */
        public int idleTimeout;

        public Builder(int threadCount) {
            // A zero or negative count becomes 1, so the pool always starts with at least one
            // dispatcher thread.
            this.threadCount = threadCount > 0 ? threadCount : 1;
        }

        public Builder setName(String name) {
            // The fallback applies only when setName is called; ExecutorRegistry always calls it
            // with a non-empty group name.
            this.name = TextUtils.isEmpty(name) ? "ThreadPool" : name;
            return this;
        }

        public Builder setReporter(TaskReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ExecutorFactory build() {
            Config config = new Config(threadCount);
            config.name = name;
            config.reporter = reporter;
            config.priority = priority;
            config.idleTimeout = idleTimeout;
            return config.build();
        }

        public Builder setIdleTimeout(int timeout) {
            this.idleTimeout = timeout;
            return this;
        }
    }

    public static class Config {
        public String name;
        public final int threadCount;
        public TaskReporter reporter;
        public int priority;
        public int idleTimeout;

        public Config(int threadCount) {
            this.threadCount = threadCount;
        }

        public ExecutorFactory build() {
            return new ExecutorFactory(this);
        }
    }
}
