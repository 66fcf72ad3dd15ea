/*
 * Buffers formatted log lines from any thread and appends them to logFile on one background worker
 * thread that is started on demand. Each log call adds a line to the active list under the object
 * monitor and signals flushSignal, and the worker swaps the active list with the other list and
 * writes the swapped-out batch. If a batch is empty, the worker waits on the condition. The worker
 * opens the writer lazily, and on any throwable it closes the writer and clears the worker field,
 * so the next log call starts a fresh thread.
 */
package com.obrilor.toolkits.android.tksdk.common.log;

import android.text.TextUtils;

import com.obrilor.toolkits.android.tksdk.common.utils.FileUtils2;
import com.obrilor.toolkits.android.tksdk.common.utils.StreamUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FileLogger implements Runnable {
    @Nonnull
    public final File logFile;

    /**
     * Used only by the worker thread: opened on the first non-empty batch and closed in run's
     * finally block.
     */
    private BufferedWriter writer = null;

    private Thread worker = null;

    private final ReentrantLock lock = new ReentrantLock();

    private final Condition flushSignal = lock.newCondition();

    /**
     * Two lists let producers keep appending to one while the worker writes the other without
     * holding the monitor; activeLines always points at one of them.
     */
    private final List<String> pendingLines = new LinkedList<>();
    private final List<String> spareLines = new LinkedList<>();
    private List<String> activeLines = pendingLines;

    /**
     * SimpleDateFormat is not thread-safe, so every use synchronizes on this instance.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    public FileLogger(@Nonnull File logFile) {
        this.logFile = logFile;
    }

    @Nullable
    private String formatLine(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        // A missing tag prints as "I/: text".
        tag = TextUtils.isEmpty(tag) ? "" : tag;

        // The pid and tid are those of the calling thread, because formatting runs in log() and
        // not on the worker.
        int pid = android.os.Process.myPid();
        long tid = Thread.currentThread().getId();

        String time;
        synchronized (dateFormat) {
            time = dateFormat.format(new Date());
        }
        return String.format(Locale.getDefault(), "%s <p%d|t%d> I/%s: %s", time, pid, tid, tag, message);
    }

    private void prepare() {
        // The monitor ensures that concurrent first calls start only one thread; run() resets
        // worker to null so a later call can restart it.
        synchronized (this) {
            if (worker == null) {
                worker = new Thread(this, "tk." + "file.logger");
                worker.start();
            }
        }
    }

    private List<String> otherBuffer() {
        // Callers hold the object monitor, so the choice and the swap in flushPending happen
        // together.
        return activeLines == pendingLines ? spareLines : pendingLines;
    }

    public void log(String tag, @Nonnull String message) {
        prepare();

        String line = formatLine(tag, message);
        if (TextUtils.isEmpty(line)) {
            return;
        }

        synchronized (this) {
            activeLines.add(line);
        }

        // 写线程正在写入时等待其释放锁, 写线程下一轮会取到新内容
        lock.lock();
        // Condition.signal requires holding the lock; if no worker is waiting, the signal does
        // nothing and the line is picked up on the worker's next swap.
        try {
            flushSignal.signal();
        } catch (Throwable t) {
            // Do nothing
        }
        lock.unlock();
    }

    private void flushPending() throws IOException {
        // If a log() caller holds the lock for its signal, the method returns at once and the run
        // loop calls it again.
        if (!lock.tryLock()) {
            return;
        }

        try {
            List<String> buffer;
            // Swapping under the monitor means a concurrent log() lands either in the batch being
            // taken or in the new active list.
            synchronized (this) {
                buffer = activeLines;
                activeLines = otherBuffer();
            }

            if (buffer.isEmpty()) {
                // Waits for a log() signal, which also releases the lock; being uninterruptible,
                // an interrupt does not end the worker. After waking, the method returns so the
                // loop swaps again.
                flushSignal.awaitUninterruptibly();
                return;
            }

            if (writer == null) {
                FileUtils2.createParentDirs(logFile);
                // Opened in append mode, so the file keeps lines from earlier workers and earlier
                // runs.
                writer = new BufferedWriter(new FileWriter(logFile, true));
            }

            for (String line : buffer) {
                writer.write(line);
                writer.newLine();
            }
            writer.flush();
            // Cleared only after a successful flush, so the list is empty when it becomes the
            // active list again.
            buffer.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void run() {
        // Any exception, including a write failure, ends the worker; prepare() starts a new
        // one on the next log call.
        try {
            while (true) {
                flushPending();
            }
        } catch (Throwable t) {
            // Do nothing
        } finally {
            // Clearing writer makes a restarted worker reopen the file; worker is cleared under
            // the same monitor that prepare() checks.
            StreamUtils.closeQuietly(writer);
            writer = null;
            synchronized (this) {
                worker = null;
            }
        }
    }
}
