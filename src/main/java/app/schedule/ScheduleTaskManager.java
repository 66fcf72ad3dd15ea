/*
 * Builds the list of PeriodicTasks for a Handler and starts them in one go. A DeviceIdCheckTask,
 * with no initial delay and a 15000 ms period, is added only when the context check sets
 * isApmProcess; otherwise executeAll starts nothing.
 */
package app.schedule;

import android.content.Context;
import android.os.Handler;

import com.apm.insight.l.q_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务调度管理工具
 */
public final class ScheduleTaskManager {

    private List<PeriodicTask> tasks = new ArrayList<>(3);

    private ScheduleTaskManager(Handler handler, Context context) {
        boolean isApmProcess = com.apm.insight.l.a_2.j(context);

        if (isApmProcess) {
            tasks.add(new DeviceIdCheckTask(handler, 0, 15000L));
        }
    }

    /**
     * gen task manager
     */
    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    /**
     * execute all tasks
     */
    public void executeAll() {
        // The message passed to q_2.a includes the task count, which is 0 or 1 here.
        q_2.a("[ScheduleTaskManager] execute, task size=" + tasks.size());

        for (PeriodicTask task : tasks) {
            // Each start is wrapped on its own, so a throw from one task does not stop the rest,
            // and the error is dropped.
            try {
                task.start();
            } catch (Throwable t) {
            }
        }
    }
}
