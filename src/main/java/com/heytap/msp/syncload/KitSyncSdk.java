package com.heytap.msp.syncload;

import android.content.Context;

import com.heytap.msp.syncload.base.KitInfo;
import com.heytap.msp.syncload.base.KitRequestInfo;
import com.heytap.mspsdk.log.MspLog;

import java.io.File;

/**
 * The kit sync service: asks the kit server for a kit version, downloads it, reports installed kits
 * and says whether a kit may be loaded. The server client is not in this tree, so no kit is ever
 * offered: a fetch or download answers NO_KIT with no kit info, a report is only logged, and no kit
 * may be loaded.
 */
public class KitSyncSdk {
    /** Result code when no kit can be fetched or downloaded. */
    public static final int NO_KIT = -1;

    private static final String TAG = "KitSyncSdk";

    public interface FetchCallback {
        void onResult(int code, KitInfo kitInfo);
    }

    public interface DownloadCallback {
        void onResult(int code, File file, KitInfo kitInfo);
    }

    private KitSyncSdk() {
    }

    public static void fetchKitInfo(Context context, KitRequestInfo requestInfo, FetchCallback callback) {
        MspLog.d(TAG, "fetchKitInfo: no kit server, " + requestInfo);
        if (callback != null) {
            callback.onResult(NO_KIT, null);
        }
    }

    public static void downloadFile(Context context, KitInfo kitInfo, File file, DownloadCallback callback) {
        MspLog.d(TAG, "downloadFile: no kit server, " + kitInfo);
        if (callback != null) {
            callback.onResult(NO_KIT, file, kitInfo);
        }
    }

    public static void reportKitInfo(Context context, KitInfo kitInfo) {
        MspLog.d(TAG, "reportKitInfo: " + kitInfo);
    }

    public static boolean checkPerm(Context context, String kitName) {
        MspLog.d(TAG, "checkPerm: no kit may be loaded, " + kitName);
        return false;
    }
}
