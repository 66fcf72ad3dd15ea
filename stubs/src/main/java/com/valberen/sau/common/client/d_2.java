// Stand-in for the app-update (SAU) SDK's common client (com.valberen.sau.common.client.d_2),
// which no registry serves. There is no update service here: every query reports "no update"
// (result 0) to the callback, nothing is ever downloaded or installed, and the version queries
// answer empty.
package com.valberen.sau.common.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    private final a_2 callback;

    private d_2(a_2 callback) {
        this.callback = callback;
    }

    /** Builds a client that reports to the given callback. */
    public static d_2 v(Context context, a_2 callback) {
        return new d_2(callback);
    }

    /** Whether the client is ready for requests. */
    public boolean j() {
        return true;
    }

    /** Queries the update for a package: answered on the main thread with "no update". */
    public void o(final String packageName) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(packageName, 0));
    }

    /** Whether the pending update is optional (no forced update without a service). */
    public boolean d(String packageName) {
        return true;
    }

    /** Extra information on the pending update. */
    public String c(String packageName) {
        return "";
    }

    /** Whether the update package is already downloaded. */
    public boolean i(String packageName) {
        return false;
    }

    /** Cancels the package's download. */
    public void m(String packageName) {
    }

    /** Releases the client. */
    public void t() {
    }

    /** Pauses the package's download. */
    public void n(String packageName) {
    }

    /** Resumes the package's download. */
    public void s(String packageName) {
    }

    public String getVersionName(String packageName) {
        return "";
    }

    public int getVersionCode(String packageName) {
        return 0;
    }

    public long getSize(String packageName) {
        return 0L;
    }

    public String getDescription(String packageName) {
        return "";
    }

    public boolean isDownloaded(String packageName) {
        return false;
    }

    public boolean isCancelable(String packageName) {
        return true;
    }

    public void startDownload(String packageName, boolean a, boolean b, boolean c, boolean d) {
    }

    public void pauseDownload(String packageName) {
    }

    public void resumeDownload(String packageName) {
    }

    public void install(String packageName) {
    }
}
