/*
 * Installs itself once as the process's default uncaught-exception handler and keeps the previous
 * handler so it can call it afterwards. On a crash, it asks each registered listener for a
 * CrashRecordBuilder, then collects and saves the resulting records in RecordStore on a
 * single-thread executor. It waits for that work before passing the crash on. Stored records are
 * sent to a DelegatingTrackSink by a flush that runs five seconds after creation and again after
 * every fifth handled crash. The flush runs on the same executor, so saving and sending from this
 * class never run at the same time.
 */
package app.tracking3;

import android.os.Handler;
import android.os.Looper;

import com.oplus.nearx.track.CrashTrackListener;
import com.oplus.nearx.track.TrackSink;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import app.crashstore.CrashEntity;
import app.crashstore.RecordStore;

public class CrashTrackHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile CrashTrackHandler instance = null;
    private final TrackSink tracker;
    private Set<CrashTrackListener> listeners;
    private ExecutorService executor;
    private Handler handler;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Counts crashes handled since the last count-triggered flush; it is changed only on the
     * executor thread.
     */
    private int uploadCount;

    private CrashTrackHandler() {
        uploadCount = 0;
        tracker = new DelegatingTrackSink();
        listeners = new HashSet<>();
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        // Captured before this handler replaces it, so uncaughtException can chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        scheduleFlush(5000);

    }

    public static CrashTrackHandler getInstance() {
        if (null == instance) {
            synchronized (CrashTrackHandler.class) {
                if (null == instance) {
                    instance = new CrashTrackHandler();
                }
            }
        }
        return instance;
    }

    public synchronized void addListener(CrashTrackListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(CrashTrackListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        final Set<CrashTrackListener> snapshot;
        // Copied before leaving this thread so listener changes cannot disturb the iteration; the
        // copy is taken under the same lock as listener changes.
        synchronized (this) {
            snapshot = new HashSet<>(listeners);
        }

        FutureTask<Boolean> future = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<CrashRecordBuilder> builders = new ArrayList<>();
                for (CrashTrackListener listener : snapshot) {
                    builders.add(listener.getRecordBuilder());
                }
                RecordCollector collector = new RecordCollector(builders);
                // 收集需要上报的 Record
                List<CrashEntity> records = collector.collectRecords(thread, throwable);
                // 存储本次的记录
                RecordStore.getInstance().saveRecords(records);
                // 达到一定数量，尝试上报
                boolean shouldFlush = ++uploadCount >= 5;
                // Example: the fifth crash raises uploadCount from 4 to 5, so the count resets to
                // 0 and a flush is posted with no delay.
                if (shouldFlush) {
                    uploadCount = 0;
                    // 尝试上报，上报所有数据
                    scheduleFlush(0);
                }
                return true;
            }
        });
        // 执行等待完成
        executor.execute(future);
        try {
            // Blocks the crashing thread until collection and saving finish, so the records are
            // stored before the crash reaches the previous handler.
            future.get();
        } catch (Exception e) {
            // the original handler still runs below
        } finally {
            // 原生异常
            if (null != defaultHandler) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    private void scheduleFlush(long delay) {
        // The delay is counted on the main looper; the sending work itself then runs on the
        // executor.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        RecordStore.RecordIterator iterator = RecordStore.getInstance().recordIterator();
                        while (iterator.hasNext()) {
                            List<CrashEntity> records = iterator.next();
                            for (CrashEntity record : records) {
                                tracker.track(record);
                            }
                            // Each batch is removed after its records have been passed to the
                            // sink.
                            iterator.remove();
                        }
                    }
                });
            }
        }, delay);
    }

    /**
     * Sends one record straight to the sink, bypassing RecordStore and the executor, and returns
     * the sink's result.
     */
    public boolean dispatchRecord(CrashEntity record) {
        return tracker.track(record);
    }
}
