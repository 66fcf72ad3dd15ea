/*
 * Collects records in memory and writes them to the record store in batches. enqueue adds a record
 * and, if no flush is pending, posts flushTask on the scheduler's handler after its delay, so
 * later records join that batch. flushTask copies and clears the list under the instance lock,
 * inserts the copy into the subclass's table, then resets the flag so the next enqueue schedules
 * again.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log5.AppLog2;
import cache.CacheRecord;
import task.TaskScheduler;
import storage.RecordStore;

/**
 * 内存存储数据, 用于拦截需要数据库多次存储的操作, 集中时间将数据存到数据库
 */
public abstract class InsertBuffer {
    public final List<CacheRecord> pending = new ArrayList<>();
    /**
     * Guarded by the instance lock, so at most one flushTask is posted at a time.
     */
    private boolean scheduled = false;
    private final Context appContext;

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            synchronized (InsertBuffer.this) {
                // 1. 打包要写入 db 的数据
                List<CacheRecord> snapshot = new ArrayList<>(pending);
                // The lock is held through the insert, so enqueue and removeFromMemory wait until
                // the batch is written.
                pending.clear();

                // 2. 存入数据库
                flushToDatabase(snapshot);

                // 3. 标记任务完成
                scheduled = false;
            }
        }
    };

    public InsertBuffer(Context context) {
        appContext = context;
    }

    private void scheduleFlush() {
        if (!scheduled) {
            TaskScheduler.getHandler().postDelayed(flushTask, TaskScheduler.getDelay());
            scheduled = true;
        }
    }

    public synchronized void enqueue(CacheRecord data) {
        // Records with a null value or an empty id are dropped and schedule no flush.
        if (data.getValue() == null || TextUtils.isEmpty(data.getId())) return;
        pending.add(data);
        scheduleFlush();
    }

    //仅用于删除内存数据
    public synchronized void removeFromMemory(List<String> values) {
        if (values == null || values.isEmpty()) return;
        try {
            Iterator<CacheRecord> iterator = pending.iterator();
            while (iterator.hasNext()) {
                CacheRecord data = iterator.next();
                if (data == null) continue;

                String id = data.getId();
                // Only records still pending are removed; records already flushed stay in the
                // database.
                if (!TextUtils.isEmpty(id) && values.contains(id)) {
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
            AppLog2.error("DBInsertMemRepo", getTableName() + "deleteMemList: " + e.getMessage());
        }
    }

    public abstract String getTableName();

    public Context getContext() {
        return appContext;
    }

    public void flushToDatabase(List<CacheRecord> items) {
        RecordStore.insert(getContext(), getTableName(), items);
    }
}
