/*
 * Writes tagged messages to a per-app log file through a FileLogger, and only after init has
 * created that logger and setEnabled(true) has been called. Messages logged before init, while
 * disabled, or empty are dropped without error, and logFormat formats its arguments and then hands
 * the text to info.
 */
package com.obrilor.toolkits.android.tksdk.common.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.config.AppInfo2;
import com.obrilor.toolkits.android.tksdk.common.utils.FileUtils2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultLogger implements Logger2 {
    /**
     * Starts false, so nothing reaches the file until setEnabled(true); the atomic flag lets any
     * thread toggle logging without locking.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);
    private String tag = "TK-ENGINE-COMMON";

    @Nullable
    private FileLogger fileLogger = null;

    public DefaultLogger() {
    }

    @Override
    public void setTag(String tag) {
        // A null or empty tag is ignored, so the previous tag stays in use.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        this.tag = tag;
    }

    @Override
    public void init(Context context, AppInfo2 appInfo) {
        // Only the first init takes effect; later calls keep the first file even if they pass
        // another AppInfo2.
        if (fileLogger != null) {
            return;
        }

        // 10 * 1024 * 1024 = 10,485,760 bytes.
        final int maxLogFileSize = 10 * 1024 * 1024;

        File appLogFolder = new File(context.getExternalCacheDir(), appInfo.packageName);
        File appLogFile = new File(appLogFolder, appInfo.name + ".log");
        // The size is checked only here, so an oversized file from earlier runs is deleted once at
        // init, and the file can grow past the limit during a run.
        if (FileUtils2.isFile(appLogFile.getAbsolutePath()) && appLogFile.length() > maxLogFileSize) {
            FileUtils2.deleteQuietly(appLogFile);
        }

        fileLogger = new FileLogger(appLogFile);
    }

    @Override
    public void info(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (!enabled.get()) {
            return;
        }

        int pid = android.os.Process.myPid();
        long tid = Thread.currentThread().getId();
        String.format("<p%d|t%d>: %s", pid, tid, msg);

        // Reads the field once so the null check and the call use the same reference.
        FileLogger fileLogger = this.fileLogger;
        if (fileLogger != null) {
            fileLogger.log(getTag(), msg);
        }
    }

    @Override
    public void logFormat(String format, Object... args) {
        // Formatting happens before info checks the enabled flag, so the cost is paid even while
        // logging is off.
        info(String.format(format, args));
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled.get();
    }


}
