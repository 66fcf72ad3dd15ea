/*
 * A static entry point that routes tasks and cancellations to per-group executors held by an
 * ExecutorRegistry. init must run first. After that, a lookup of a missing group registers a
 * preset group when the name matches one, and otherwise falls back to the registry's default
 * group.
 */
package com.rallerel.imgo.threadpool.executor;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public class ThreadPoolManager {
    private static ExecutorRegistry registry;
    private static volatile boolean initialized;


    public static void init(ExecutorRegistry registry) {
        // Only the first init takes effect; later calls, even with another registry, are ignored.
        if (initialized) {
            return;
        }
        initialized = true;
        ThreadPoolManager.registry = registry;
    }

    /**
     * 取消某个任务
     */
    public static void cancelTasks(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        // A task name may be queued in several groups, so every registered group is asked to
        // remove it.
        Set<String> groups = registry.getGroupNames();
        for (String groupName : groups) {
            obtainExecutor(groupName).cancelByKey(taskName);
        }
    }

    private static TaskExecutor obtainExecutor(String groupName) {
        checkInitialized();
        TaskExecutor executor = registry.getExecutor(groupName);
        if (null == executor) {
            // Registers nothing for names outside the preset list; the following lookup then
            // returns the default executor.
            registerDefaultGroup(groupName);
        }

        executor = registry.getExecutorOrDefault(groupName);
        if (executor == null) {
            throw new IllegalArgumentException("groupName:" + groupName + " no register");
        }
        return executor;
    }

    private static void registerDefaultGroup(String groupName) {
        if (!initialized) {
            throw new IllegalArgumentException("thread pool no inti");
        }
        // Matching ignores case, but the group is stored under the upper-case name. Thread counts
        // and priorities are fixed per group; the priority is an Android thread priority, where
        // lower values run with higher priority.
        if ("TAG_LONG_POOL".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_LONG_POOL").setThreadCount(4).setPriority(10).register();
        } else if ("TAG_SHORT_POOL".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_SHORT_POOL").setPriority(0).setThreadCount(2).register();
        } else if ("TAG_MEDIUM_POOL".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_MEDIUM_POOL").setThreadCount(3).setPriority(0).register();
        } else if ("TAG_STATISTICS_POOL".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_STATISTICS_POOL").setThreadCount(1).setPriority(10).register();
        } else if ("TAG_LONG_NETWORK".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_LONG_NETWORK").setThreadCount(3).setPriority(-19).register();
        } else if ("TAG_LONG_NETWORK_IMAGE".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_LONG_NETWORK_IMAGE").setPriority(-16).setThreadCount(3).register();
        } else if ("TAG_LONG_LOCAL_IMAGE".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_LONG_LOCAL_IMAGE").setThreadCount(2).setPriority(-16).register();
        } else if ("TAG_P2PLOG_POOL".equalsIgnoreCase(groupName)) {
            ExecutorRegistry.group("TAG_P2PLOG_POOL").setPriority(19).setThreadCount(1).register();
        }
    }

    public static final ExecutorService getExecutorService(String group) {
        return  obtainExecutor(group).getExecutorService();
    }

    public static void execute(String group, Runnable runnable, String name, int delay, int priority) {
        // The name becomes the cancellation key, and the value passed as priority is used
        // downstream as the extra delay.
        obtainExecutor(group).dispatch(runnable, name, delay, priority);
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalArgumentException("thread pool no inti");
        }
    }
}
