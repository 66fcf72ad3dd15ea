/*
 * Keeps a process-wide map from group name to TaskExecutor and creates executors on demand through
 * its Builder. Loading the class builds INSTANCE, whose constructor registers the single-thread
 * "ThreadPool" group that getExecutorOrDefault falls back to. Registration is first-wins: a name
 * already in the map keeps its executor, and later settings for it are ignored.
 */
package com.rallerel.imgo.threadpool.executor;

import android.text.TextUtils;

import com.rallerel.imgo.threadpool.TaskReporter;

import java.util.HashMap;
import java.util.Set;

public class ExecutorRegistry {
    // must be initialized before INSTANCE, whose constructor registers into it
    private static final HashMap<String, TaskExecutor> executors = new HashMap<>();
    private static final ExecutorRegistry INSTANCE = new ExecutorRegistry();

    private ExecutorRegistry() {
        ExecutorRegistry.group("ThreadPool")
                .setThreadCount(1)
                .setPriority(Thread.NORM_PRIORITY)
                .register();
    }

    /**
     * Exposes the mutable map itself; Builder.register reads and writes it through this accessor.
     */
    public static HashMap getExecutors() {
        return executors;
    }

    public TaskExecutor getDefaultExecutor() {
        return executors.get("ThreadPool");
    }

    public TaskExecutor getExecutor(String groupName) {
        return executors.get(groupName);
    }

    public static final Builder group(String groupName) {
        return new Builder(groupName);
    }

    /**
     * Returns null only if the "ThreadPool" entry itself is missing, which ThreadPoolManager turns
     * into an exception.
     */
    public TaskExecutor getExecutorOrDefault(String groupName) {
        TaskExecutor executor = executors.get(groupName);
        return executor != null ? executor : getDefaultExecutor();
    }

    public Set<String> getGroupNames() {
        // The key set is a live view of the map, so later registrations appear in it.
        return executors.keySet();
    }

    public static ExecutorRegistry getInstance() {
        return INSTANCE;
    }

    public static final class Builder {
        private String groupName;
        private int priority;
        private int idleTimeout;
        private int threadCount;
        private TaskReporter reporter;

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        private Builder(String groupName) {
            if (TextUtils.isEmpty(groupName)) {
                throw new IllegalArgumentException("groupName 不能为空");
            }
            this.groupName = groupName;
        }

        public ExecutorRegistry register() {
            if (getExecutors().containsKey(groupName)) {
                return ExecutorRegistry.getInstance();
            }
            // Unset fields pass their defaults: a threadCount of 0 becomes 1 in ExecutorFactory,
            // priority 0, no reporter and idle timeout 0.
            TaskExecutor executor = ExecutorFactory.builder(threadCount)
                    .setName(groupName)
                    .setPriority(priority)
                    .setReporter(reporter)
                    .setIdleTimeout(idleTimeout)
                    .build()
                    .getExecutor();
            getExecutors().put(groupName, executor);
            return ExecutorRegistry.getInstance();
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }
    }
}
