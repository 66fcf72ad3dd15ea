package com.oplus.nearx.track;

import app.crashstore.CrashEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the crash records that the exception collectors build go: each registered manager is
 * handed every record, in registration order, until one reports it handled.
 */
public abstract class YvaCrashManager {

    private static final List<YvaCrashManager> MANAGERS = new CopyOnWriteArrayList<>();

    public static void register(YvaCrashManager manager) {
        MANAGERS.add(manager);
    }

    static void dispatch(CrashEntity crashEntity) {
        for (YvaCrashManager manager : MANAGERS) {
            if (manager.handleCrash(crashEntity)) {
                return;
            }
        }
    }

    /** True when the record was handled. */
    public abstract boolean handleCrash(CrashEntity crashEntity);
}
