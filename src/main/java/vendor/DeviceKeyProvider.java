package vendor;

import android.content.Context;
import android.text.TextUtils;

import com.milavia.xm.download.FsOfflineObject;
import com.milavia.xm.download.IOfflineVendor;

import java.io.File;

/**
 * Download ids, file names and directories of the video SDK's offline (download) layer.
 */
public class DeviceKeyProvider {

    private static final String DOWNLOAD_DIR = "obrilor" + File.separator + "download";

    /** Default media download folder: the app's external files folder, else its private one. */
    public static String getDownloadPath(Context context) {
        if (context == null) {
            return "";
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The transfer engine's download folder, the same default folder. */
    public static String getDownloadDir(Context context) {
        return getDownloadPath(context);
    }

    /** Id of a download: the media code and the number (definition or episode), then the extra. */
    public static String buildDownloadId(String code, int number, String extra) {
        String id = code + "_" + number;
        return TextUtils.isEmpty(extra) ? id : id + "_" + extra;
    }

    public static String getDownloadId(String code, int number, String extra) {
        return buildDownloadId(code, number, extra);
    }

    public static String buildFileName(String code, int definition) {
        return code + "_" + definition;
    }

    /**
     * A new task object, waiting to start; its file goes in the allowed folder when the caller
     * gives one, else in dirPath.
     */
    public static FsOfflineObject createOfflineObject(String downloadId, String dirPath, int definition,
                                                      String allowedDir, String fileName) {
        FsOfflineObject obj = new FsOfflineObject();
        String dir = TextUtils.isEmpty(allowedDir) ? dirPath : allowedDir;
        obj.downloadId = downloadId;
        obj.resolution = definition;
        obj.setDirPath(dir);
        obj.setFileName(fileName);
        obj.path = dir + File.separator + fileName;
        obj.status = IOfflineVendor.STATUS_UNCOMPLETED_WAIT;
        return obj;
    }

    /** True when the file is there and holds the whole size. */
    public static boolean isDownloadComplete(String path, long size) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() >= size;
    }
}
