/*
 * Stand-in for the mobad ad SDK's ad preloader (com.ixtavio.mobad.service.tasks), which the tree does not hold. Ad servers are not
 * reached: no ad is preloaded.
 */
package com.ixtavio.mobad.service.tasks;

import android.content.Context;

import com.ixtavio.mobad.core.ServiceComponents;

public class TaskExecutor2 {
    public TaskExecutor2(ServiceComponents components) {
    }

    public void start(Context context, boolean netAllowed, int days, TaskRunner.TaskCallback callback) {
    }

    public void release() {
    }
}
