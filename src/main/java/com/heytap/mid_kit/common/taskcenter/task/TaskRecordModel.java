/*
 * Records a user's daily task progress in a local DAO and decides when a report has just completed
 * a task, then shows a completion toast. updateTaskRecordAsync first filters the input through
 * checkData. On the disk IO thread, saveRecord then inserts or updates the record and returns its
 * old and new progress. That progress and the task's condition from TaskDataRepo go to
 * whetherShowToast, and showToast then runs on the main thread. The instance is a single shared
 * object; its uid and config come from awardLocalStore, and its records go through taskRecordDao.
 */
package com.heytap.mid_kit.common.taskcenter.task;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.common.ad.widget.AbsCustomToast;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.mid_kit.common.sp.AwardLocalStore;
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils;
import com.heytap.mid_kit.common.taskcenter.awards.TaskDataRepo;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskCenterConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.view.AdCustomToast;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import app.log4.YoliLog;

import award.task.dao.TaskDataDao;
import award.task.dao.TaskRecordDao;

import java.util.List;

import app.service.ServiceRouter;

import services.ServiceLocator;

/**
 * 每日任务记录管理
 */
public class TaskRecordModel {

    private static final String TAG = "TaskRecordModel";
    private final AwardLocalStore awardLocalStore = AwardLocalStore.getInstance();
    /**
     * DAO fetched once when the singleton is built and used by every read and write except
     * resetDailyRecords, which fetches its own.
     */
    private final TaskRecordDao taskRecordDao = ServiceLocator.getInstance().newPlayerSession();

    /**
     * Holder class: the instance is built when the holder is first used by getInstance, and JVM
     * class initialisation ensures it is built only once.
     */
    public static class TaskRecordModelProxy {
        private static final TaskRecordModel instance = new TaskRecordModel();

        private TaskRecordModelProxy() {
        }
    }

    private TaskRecordModel() {
    }

    public static TaskRecordModel getInstance() {
        return TaskRecordModelProxy.instance;
    }

    /**
     * 检查数据
     *
     * @param uid           用户id
     * @param eventType     事件类型
     * @param articleId     视频id，可为空
     * @param totalPlayTime 播放时长
     * @return 检查结果，true：检查通过
     */
    private boolean checkData(String uid, int eventType, String articleId, long totalPlayTime) {
        // A report without a uid is dropped only for tasks that need login (types 24, 25, 27 and
        // 28); for example uid "" with type 24 returns false, while uid "" with type 21 goes on.
        if (TextUtils.isEmpty(uid) && getTaskCategory(eventType) == 0) {
            return false;
        }
        boolean isSpecifyTimeTask = isSpecifyTimeTask(eventType);
        boolean isTimeTask = isTimeTask(eventType);
        YoliLog.debug(TAG, "checkData,uid:" + uid + ",eventType:" + eventType
                + ",articleId:" + articleId + ",totalPlayTime:" + totalPlayTime
                + ",isTimeTask:" + isTimeTask);
        // Type 40 records are looked up by article, so a missing articleId rejects the report.
        if (isSpecifyTimeTask) {
            return !TextUtils.isEmpty(articleId);
        }
        // Other time tasks pass without an article. Count tasks need one because saveRecord uses
        // the id to count each article once: type 24 with a uid but null articleId returns false.
        return isTimeTask || !TextUtils.isEmpty(articleId);
    }

    /**
     * 获取任务中心对应的url
     *
     * @return 地址字符串
     */
    private String getTaskCenterUrl() {
        // Each missing level of config yields null; the toast click handler treats null or empty
        // as "do nothing".
        AwardActivityConfig awardActivityConfig = awardLocalStore.readConfig();
        if (awardActivityConfig == null) {
            YoliLog.debug(TAG, "getTaskCenterUrl,awardActivityConfig is null");
            return null;
        }
        final TaskCenterConfig taskCenterConfig = awardActivityConfig.getTaskCenterConfig();
        if (taskCenterConfig == null) {
            YoliLog.debug(TAG, "getTaskCenterUrl,taskCenterConfig is null");
            return null;
        }
        final String url = taskCenterConfig.getUrl();
        if (TextUtils.isEmpty(url)) {
            YoliLog.debug(TAG, "getTaskCenterUrl,url is empty");
            return null;
        }
        return url;
    }

    /**
     * 0：需要登录的任务，1：不需要登录的任务
     */
    private int getTaskCategory(int eventType) {
        // Category 0 marks tasks that need login; every other type is category 1.
        switch (eventType) {
            case 24:
            case 25:
            case 27:
            case 28:
                return 0;
            default:
                return 1;
        }
    }

    public TaskData getTaskData(int eventType) {
        return TaskDataRepo.getInstance().getTaskData(eventType);
    }

    public TaskData getTaskData(int eventType, String subType) {
        return TaskDataRepo.getInstance().getTaskData(eventType, subType);
    }

    public void updateTaskRecord(final int eventType, String articleId, long totalPlayTime) {
        // Subscribes with no handlers, so the work runs on DISK_IO and the Boolean result is
        // discarded.
        updateTaskRecordAsync(eventType, articleId, totalPlayTime, false).subscribe();
    }

    public void updateTaskRecord(final int eventType, String articleId, long totalPlayTime, final boolean delayToast) {
        updateTaskRecordAsync(eventType, articleId, totalPlayTime, delayToast).subscribe();
    }

    public void updateAllTemporaryRecords(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Only counts the uid's records on the disk IO thread and logs the count; the emitter is
        // never signalled.
        Single.create((SingleOnSubscribe<Void>) emitter -> {
            long affectRows = taskRecordDao.countRecordsByKey(uid);
            YoliLog.debug(TAG, "updateAllTemporaryRecords,uid:" + uid + ",affectRows:" + affectRows);
        }).subscribeOn(AppExecutors.DISK_IO()).subscribe();
    }

    /**
     * The returned Single always yields true, whether the report was rejected, skipped or saved,
     * so callers learn nothing from the value. The DB work starts only when the Single is
     * subscribed.
     */
    public Single<Boolean> updateTaskRecordAsync(final int eventType, final String articleId, final long totalPlayTime, boolean delayToast) {
        YoliLog.info(TAG, "updateTaskRecordAsync: eventType = %d, articleId = %s, totalPlayTime = %d", eventType, articleId, totalPlayTime);
        final String uid = awardLocalStore.getUid();
        // A missing uid is recorded as "", so checkData, saveRecord and whetherShowToast all see a
        // non-null string.
        final String recordUid = TextUtils.isEmpty(uid) ? "" : uid;
        if (!checkData(recordUid, eventType, articleId, totalPlayTime)) {
            // Rejected input never reaches the database.
            return Single.just(true);
        }
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            int taskCategory = getTaskCategory(eventType);
            final boolean isSpecifyTimeTask = isSpecifyTimeTask(eventType);
            long[] values = saveRecord(eventType, isTimeTask(eventType), isSpecifyTimeTask, articleId, taskCategory, totalPlayTime, recordUid);
            long affectRows = values[0];
            long oldValue = values[1];
            long newValue = values[2];
            // affectRows stays -1 when a login task already has a record or the article was
            // already counted. The early return is also taken when the DAO call itself reports no
            // row.
            if (affectRows <= 0) {
                YoliLog.info(TAG, "after save,type:%s,code:%s", eventType, affectRows);
                emitter.onSuccess(true);
                return;
            }
            TaskData taskData;
            if (isSpecifyTimeTask) {
                // For type 40 the task data is keyed by the article id as its sub type.
                taskData = getTaskData(eventType, articleId);
            } else {
                taskData = getTaskData(eventType);
            }
            if (taskData == null) {
                YoliLog.info(TAG, "after save, type:%s,code:%s,data is null", eventType, affectRows);
                emitter.onSuccess(true);
                return;
            }
            // Success is emitted before the toast decision, so the toast is a side effect that
            // subscribers do not wait for.
            emitter.onSuccess(true);
            YoliLog.info(TAG, "updateTaskRecordAsync,taskData:%s,code:%s", taskData, affectRows);
            String doneToast = taskData.getDoneToast();
            int condition = taskData.getCondition();
            if (whetherShowToast(recordUid, taskCategory, eventType, oldValue, newValue, condition, doneToast)) {
                showToast(doneToast, taskData.getTaskId(), delayToast);
            }
        }).subscribeOn(AppExecutors.DISK_IO());
    }

    /**
     * 保存记录到数据库
     *
     * @param eventType               任务类型
     * @param isTimeTask              是否为时长任务
     * @param isSpecifyTimeOfTimeTask 是否为指定时长任务
     * @param articleId               视频id，可为空
     * @param taskCategory            任务类别，目前区分需要登录的任务和不需要登录的任务
     * @param totalPlayTime           此次视频播放的时长
     * @param uid                     用户id
     * @return 长度为3的数组，第一个为影响的行数，第二个为保存前的旧值，第三个为保存后的新值
     */
    private long[] saveRecord(int eventType, boolean isTimeTask, boolean isSpecifyTimeOfTimeTask, String articleId, int taskCategory, long totalPlayTime, String uid) {
        // Defaults describe a first count report: progress goes from 0 to 1.
        int newValue = 1;
        int oldValue = 0;
        long affectRows = -1;
        TaskRecord taskRecord;
        if (isSpecifyTimeOfTimeTask) {
            taskRecord = getTaskRecord(eventType, articleId, uid);
        } else {
            taskRecord = getTaskRecord(eventType, uid);
        }
        if (taskRecord == null) {
            if (isTimeTask) {
                // For a first time-task report the play time becomes the new value; for example
                // 45000 gives old 0, new 45000.
                newValue = (int) totalPlayTime;
            }
            // Count tasks start with current 1 and no play time; time tasks keep current 0 and
            // store the play time instead.
            TaskRecord newRecord = new TaskRecord(eventType, isTimeTask ? 0 : newValue, articleId, isTimeTask ? newValue : 0L, taskCategory, uid);
            affectRows = taskRecordDao.insertRecord(newRecord);
            YoliLog.info(TAG, "saveRecord1,aid:%s,type:%s,old:%s,new:%s,rowId:%s", articleId, eventType, oldValue, newValue, affectRows);
        } else {
            BlockDebugKitKt.logBlock(TAG, () -> "saveRecord2,taskRecord:" + taskRecord);
            // Existing records of login tasks (category 0) are never updated here; newValue 0 and
            // affectRows -1 make the caller stop early.
            if (taskCategory != 0) {
                oldValue = isTimeTask ? (int) taskRecord.getTotalPlayTime() : taskRecord.getCurrent();
                // Time tasks add play time and count tasks add one: a stored 120000 plus 30000
                // gives old 120000, new 150000.
                newValue = oldValue + (isTimeTask ? (int) totalPlayTime : 1);
                if (!isTimeTask) {
                    String articleIds = taskRecord.getArticleIds();
                    // A count task counts each article once: the id list is comma-joined and
                    // checked for a whole comma-delimited entry equal to this id.
                    if (!("," + articleIds + ",").contains("," + articleId + ",")) {
                        // The new id is appended to the list, for example "a1" becomes "a1,a3",
                        // together with the raised count.
                        affectRows = taskRecordDao.updateRecordState(eventType, newValue, articleIds + "," + articleId, uid);
                    } else {
                        YoliLog.info(TAG, "%s already record, skip update current.", articleId);
                    }
                } else {
                    // Type 40 updates the row keyed by its article; other time tasks update the
                    // row keyed by type and uid.
                    if (isSpecifyTimeOfTimeTask) {
                        affectRows = taskRecordDao.updateRecord(eventType, articleId, newValue, uid);
                    } else {
                        affectRows = taskRecordDao.saveRecord(eventType, newValue, uid);
                    }
                }
                YoliLog.info(TAG, "saveRecord2,aid:%s,type:%s,old:%s,new:%s,affect rows:%s", articleId, eventType, oldValue, newValue, affectRows);
            } else {
                newValue = 0;
            }
        }
        // The int values widen to long in the result array: {affectRows, oldValue, newValue}.
        return new long[]{affectRows, oldValue, newValue};
    }

    /**
     * 判断是否要显示Toast
     *
     * @param uid              用户id
     * @param taskCategory     任务类别，目前区分需要登录的任务和不需要登录的任务
     * @param eventType        任务类型
     * @param originalCurrent  此次上报之前之前记录
     * @param newCurrent       此次上报之后的记录
     * @param condition        完成条件
     * @param doneToast        文案toast
     * @return true：代表需要，false：代表不需要
     */
    private boolean whetherShowToast(String uid, int taskCategory, int eventType, long originalCurrent, long newCurrent, int condition, String doneToast) {
        if (TextUtils.isEmpty(uid) && taskCategory == 0) {
            return false;
        }
        // Progress is scaled before comparing with condition: type 33 divides by 1000, other time
        // tasks by 60000. For example type 21 going from 170000 to 190000 becomes 2 to 3, which
        // crosses a condition of 3.
        if (eventType == 33) {
            originalCurrent = (int) (originalCurrent / 1000);
            newCurrent = (int) (newCurrent / 1000);
        } else if (isTimeTask(eventType)) {
            originalCurrent = (int) (originalCurrent / 60000);
            newCurrent = (int) (newCurrent / 60000);
        }
        YoliLog.info(TAG, "whetherShowToast,originalCurrent:" + originalCurrent + ",newCurrent:" + newCurrent + ",condition:" + condition);
        // Only the report that crosses the condition fires, so later reports after completion do
        // not repeat the toast. The bus event is posted even when there is no toast text.
        if (originalCurrent < condition && newCurrent >= condition) {
            LiveDataBus.get().with("event_update_awards_to_be_receive").postValue("task_finish");
            if (!TextUtils.isEmpty(doneToast)) {
                return true;
            } else {
                YoliLog.debug(TAG, "whetherShowToast,doneToast is null");
            }
        }
        return false;
    }

    /**
     * Without a stored uid no lookup is made and null is returned.
     */
    public TaskRecord getTaskRecord(int eventType) {
        String uid = awardLocalStore.getUid();
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return getTaskRecord(eventType, uid);
    }

    public TaskRecord getTaskRecord(int eventType, String uid) {
        return taskRecordDao.findRecord(eventType, uid);
    }

    public TaskRecord getTaskRecord(int eventType, String articleId, String uid) {
        return taskRecordDao.findRecordByKeys(eventType, articleId, uid);
    }

    public List<TaskRecord> getTaskRecordList(int eventType, String uid) {
        return taskRecordDao.getRecordList(eventType, uid);
    }

    /**
     * Returns null rather than an empty list when no uid is stored.
     */
    public List<TaskRecord> getTaskRecordList(int eventType) {
        String uid = awardLocalStore.getUid();
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return getTaskRecordList(eventType, uid);
    }

    public void resetDailyRecords() {
        // Runs at most once per day, as decided by the local store flag passed true. Task data
        // and task records are deleted; the deleted record count is logged.
        if (awardLocalStore.isFirstGetTaskListOfDay(true)) {
            // DAOs are fetched fresh here instead of using the field.
            TaskRecordDao taskRecordDao = ServiceLocator.getInstance().newPlayerSession();
            TaskDataDao taskDataDao = ServiceLocator.getInstance().newDnsResolver();
            // The awards bubble flag and its time are cleared along with the deleted tables.
            awardLocalStore.setHaveShowAwardsToBeReceiveBubbleTips(false);
            awardLocalStore.setAwardsTobeReceiveTime(0L);
            taskDataDao.deleteAll();
            YoliLog.info(TAG, "resetDailyRecords,delete rows:%s", taskRecordDao.deleteAll());
        }
    }

    public void showToast(final String toastText, final String taskId, boolean delayToast) {
        // Everything below runs on the main thread, delayed by 1000 when delayToast is set and at
        // once otherwise.
        AppExecutors.runOnMainThread(() -> {
            Activity fragmentActivity = ServiceRouter.getService(IAppService.class).getFragmentActivity();
            // Falls back to the top activity when the primary one is missing or finishing.
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                fragmentActivity = ServiceRouter.getService(IAppService.class).getTopFragmentActivity();
            }
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                YoliLog.debug(TAG, "showToast,fragmentActivity is null");
                return;
            }
            // No toast while shouldShowAwardEntry is true for the current activity.
            if (ServiceRouter.getService(IAwardService.class).shouldShowAwardEntry(fragmentActivity)) {
                YoliLog.debug(TAG, "showToast,fragmentActivity is AwardHtmlActivity,do not show");
                return;
            }
            // A custom toast already on screen wins; this one is dropped, not queued.
            if (AbsCustomToast.Companion.isShowing()) {
                YoliLog.debug(TAG, "ad custom toast is showing ,so cancel this toast");
                return;
            }
            YoliLog.info(TAG, "showToast %s", taskId);
            // The same login flag goes to both the show and the click statistics.
            final String loginFlag = ServiceRouter.getService(IUniformLoginService.class).isRegistered() ? "1" : "0";
            MineModelStatUtils.reportTaskFinishToastShow(fragmentActivity, -1, taskId, loginFlag);
            final AbsCustomToast absCustomToast = new AdCustomToast(fragmentActivity);
            absCustomToast.setMessage(toastText);
            // string resource id of the action text
            absCustomToast.setActionText(2131889551);
            // fragmentActivity is reassigned above, so a final copy is needed for the click lambda
            // to capture it.
            final Activity activity = fragmentActivity;
            absCustomToast.setOnClickListener(v -> {
                // The URL is read at click time, so the current config is used; a missing URL
                // makes the click a no-op.
                String taskCenterUrl = getTaskCenterUrl();
                if (TextUtils.isEmpty(taskCenterUrl)) {
                    return;
                }
                ServiceRouter.getService(IAwardService.class).openAwardHtml(activity, taskCenterUrl, true, true, "toastEntry", false);
                MineModelStatUtils.reportTaskFinishToastClick(activity, -1, taskId, taskCenterUrl, loginFlag);
            });
            absCustomToast.show();
        }, delayToast ? 1000L : 0L);
    }

    /**
     * Type 40 is the only task whose record and task data are keyed by article; it also counts as
     * a time task.
     */
    private boolean isSpecifyTimeTask(int eventType) {
        return eventType == 40;
    }

    /**
     * Time tasks add play time to their progress instead of counting articles.
     */
    private boolean isTimeTask(int eventType) {
        return eventType == 21
                || eventType == 22
                || eventType == 23
                || eventType == 30
                || eventType == 31
                || eventType == 33
                || eventType == 40;
    }
}
