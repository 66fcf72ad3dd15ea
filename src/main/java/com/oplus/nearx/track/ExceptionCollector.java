package com.oplus.nearx.track;

import android.content.Context;

import app.crashstore.CrashEntity;

import com.oplus.nearx.track.internal.utils.TrackLogger;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the uncaught crashes of one tracked module: when a thread dies, each collector whose
 * filter claims the crash builds a crash record (module, version, stack trace and its md5, time)
 * and hands it to the registered YvaCrashManagers; then the handler that was there before runs.
 */
public class ExceptionCollector {

    private static final List<ExceptionCollector> COLLECTORS = new CopyOnWriteArrayList<>();
    private static volatile boolean installed;

    private final Context context;
    private final long moduleId;
    private volatile CrashFilter filter;

    private ExceptionCollector(Context context, long moduleId) {
        this.context = context;
        this.moduleId = moduleId;
    }

    public static ExceptionCollector create(Context context, long moduleId) {
        ExceptionCollector collector = new ExceptionCollector(context, moduleId);
        COLLECTORS.add(collector);
        install();
        return collector;
    }

    public ExceptionCollector setFilter(CrashFilter filter) {
        this.filter = filter;
        return this;
    }

    private static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            for (ExceptionCollector collector : COLLECTORS) {
                collector.collect(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    private void collect(Thread thread, Throwable throwable) {
        CrashFilter f = filter;
        if (f == null || !f.filter(thread, throwable)) {
            return;
        }
        CrashEntity entity = new CrashEntity();
        entity.moduleId = moduleId;
        entity.moduleVersion = f.getModuleVersion();
        entity.exception = TrackLogger.getStackTraceString(throwable);
        entity.md5 = md5(entity.exception);
        entity.eventTime = System.currentTimeMillis();
        YvaCrashManager.dispatch(entity);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
