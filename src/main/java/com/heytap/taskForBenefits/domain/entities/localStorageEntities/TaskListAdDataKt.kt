package com.heytap.taskForBenefits.domain.entities.localStorageEntities

import com.heytap.browser.tools.util.AppUtils
import com.heytap.campaign.CampaignEntrance

import app.AppContextHolder

// Not-installed tasks first, then tasks whose package no other unlock task already uses; keeps the type.
fun TaskListAdData.sortAndTakeTasks(count: Int): TaskListAdData {
    val taskProgressEntities =
        CampaignEntrance.instance.campaignContainer.getSharedContainer().localResource.entities.value
    // Flattens the package names from every unlock task's install list; duplicates are kept, which
    // only affects contains().
    val hasDownLoadedPkgNames =
        taskProgressEntities.map { it.installApkStates.tasks.map { it.app.pkgName } }.run {
            val pkgNames: MutableList<String?> = mutableListOf()
            this.forEach { pkgNames.addAll(it) }
            pkgNames
        }
    // Both sorts are stable, so the second sort puts tasks with unused packages first and keeps
    // the not-installed-first order within each group.
    val newTasks = tasks.sortedWith(Comparator { t1, t2 ->
        val t1Installed =
            AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), t1.app.pkgName)
        val t2Installed =
            AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), t2.app.pkgName)
        // compareValues on Boolean puts false before true, so not-installed tasks come first.
        compareValues(t1Installed, t2Installed)
    }).sortedWith(Comparator { t1, t2 ->
        compareValues(
            hasDownLoadedPkgNames.contains(t1.app.pkgName),
            hasDownLoadedPkgNames.contains(t2.app.pkgName)
        )
    }).take(count)

    // An empty tasks list or a count of zero or less throws here.
    if (newTasks.isEmpty()) {
        throw Exception("Data cannot be empty")
    }
    // Every kept task restarts at NOT_STARTED.
    return this.copy(
        tasks = newTasks,
        taskListViewProgressStates = newTasks.map { TaskListViewProgressStateType.NOT_STARTED }
    )
}

/**
 * A null appName adds an empty segment, so two tasks give "A&" or "&B".
 */
fun TaskListAdData.getTaskListName() = this.tasks.joinToString("&") { taskItem -> taskItem.app.appName ?: "" }

// The tasks' app names, comma-separated, for the "adTasks" stat field; a task with no app name
// gives an empty entry.
fun TaskListAdData.joinTaskNames(): String = tasks.joinToString(",") { it.app?.appName.orEmpty() }
