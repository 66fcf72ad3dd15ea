// Stands in for com.bytedance.applog.IOaidObserver of the ByteDance AppLog SDK, which no registry serves: an observer type the client holds.
package com.bytedance.applog;

/** The observer of the OAID. */
public interface IOaidObserver {
}
