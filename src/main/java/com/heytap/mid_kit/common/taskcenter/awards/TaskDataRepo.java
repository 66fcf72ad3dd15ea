/*
 * Keeps one shared in-memory list of TaskData and finds entries by event type, or by event type
 * plus article id. When the list has no match, the lookup goes to a TaskDataDao with the same
 * arguments. The single instance is built when the nested holder class is first loaded through
 * getInstance. addTaskList and clear both empty the list and call deleteAll on the DAO, so the two
 * stores are wiped together.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.text.TextUtils;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;

import award.task.dao.TaskDataDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import services.ServiceLocator;

public class TaskDataRepo {

    /**
     * Holder class whose static field creates the single TaskDataRepo the first time getInstance
     * reads it.
     */
    public static class TaskDataRepoProxy {
        private static TaskDataRepo taskDataRepo = new TaskDataRepo();

        private TaskDataRepoProxy() {
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are seen by every later
     * lookup.
     */
    public List<TaskData> getTaskDataList() {
        return taskDataList;
    }

    private final List<TaskData> taskDataList = new ArrayList<>();
    /**
     * DAO taken from ServiceLocator when the instance is built; it is used only for deleteAll and
     * for the two fallback lookups.
     */
    private TaskDataDao taskDataDao = ServiceLocator.getInstance().newDnsResolver();

    public static TaskDataRepo getInstance() {
        return TaskDataRepoProxy.taskDataRepo;
    }

    private TaskDataRepo() {

    }

    /**
     * clear runs before the null check, so passing null still empties both the list and the DAO.
     */
    public void addTaskList(List<TaskData> boardConfig) {
        clear();
        if (boardConfig != null) {
            taskDataList.addAll(boardConfig);
        }
    }

    public void clear() {
        taskDataList.clear();
        taskDataDao.deleteAll();
    }

    /**
     * The first in-memory entry with a matching event type and an article id equal to a non-empty
     * articleId wins. A null or empty articleId never matches in memory, so those calls always go
     * to the DAO.
     */
    public TaskData getTaskData(int eventType, String articleId) {
        TaskData taskData = null;
        if (taskDataList.size() > 0) {
            Iterator<TaskData> iterator = taskDataList.iterator();
            while (iterator.hasNext()) {
                TaskData data = iterator.next();
                if (data.getEventType() == eventType && !TextUtils.isEmpty(articleId) && TextUtils.equals(data.getArticleId(), articleId)) {
                    taskData = data;
                    break;
                }
            }
        }
        return taskData == null ? taskDataDao.getTaskData(eventType, articleId) : taskData;
    }

    /**
     * Returns the first entry with this event type regardless of article id; with no match it asks
     * the DAO through getTaskDataById, passing eventType.
     */
    public TaskData getTaskData(int eventType) {
        TaskData taskData = null;
        if (taskDataList.size() > 0) {
            Iterator<TaskData> iterator = taskDataList.iterator();
            while (iterator.hasNext()) {
                TaskData data = iterator.next();
                if (data.getEventType() == eventType) {
                    taskData = data;
                    break;
                }
            }
        }
        return taskData == null ? taskDataDao.getTaskDataById(eventType) : taskData;
    }
}
