/*
 * Stand-in for the mobad ad SDK's task runner (com.ixtavio.mobad.service.tasks), which the tree does not hold. Ad servers are not
 * reached: no task runs.
 */
package com.ixtavio.mobad.service.tasks;

public final class TaskRunner {
    private TaskRunner() {
    }

    public interface TaskCallback {
        boolean isAdAllowed();

        boolean isDataAllowed();

        boolean isLocationAllowed();

        boolean isPhoneStateAllowed();

        boolean isNetworkAllowed();

        String getIdentifier();
    }
}
