package util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.obrilor.video.mobile.api.FSNativeRequest;

import java.io.File;
import java.util.List;

import transfer.Transfer;

/**
 * File and request helpers of the P2P download layer (transfer commands and the offline vendor).
 */
public class DownloadUtils {

    /** Root of the shared storage the engine keeps its files under. */
    public static String getStorageRoot() {
        File root = Environment.getExternalStorageDirectory();
        return root == null ? "" : root.getAbsolutePath();
    }

    /** True when the volume holding dir has at least size bytes free. */
    public static boolean hasEnoughSpace(String dir, long size) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File file = new File(dir);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        if (file == null) {
            return false;
        }
        try {
            return new StatFs(file.getAbsolutePath()).getAvailableBytes() >= size;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The name of a folder in the download directory that begins with the media name (ignoring
     * case), cut to the media name's length; null when there is none.
     */
    public static String findExistingDir(String mediaName) {
        if (TextUtils.isEmpty(mediaName) || Transfer.getInstance() == null) {
            return null;
        }
        String dir = Transfer.getInstance().getDownloadDir();
        File[] children = TextUtils.isEmpty(dir) ? null : new File(dir).listFiles();
        if (children == null) {
            return null;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory() && name.regionMatches(true, 0, mediaName, 0, mediaName.length())) {
                return name.substring(0, mediaName.length());
            }
        }
        return null;
    }

    public static FSNativeRequest buildRequest(int command, List<FSNativeRequest.RequestQuery> queries) {
        return new FSNativeRequest(command, queries);
    }
}
