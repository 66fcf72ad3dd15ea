package app.market;

import android.content.Context;

import java.io.File;

/**
 * Where download4.FileDownloader keeps the file it downloads: one file in the app's files
 * folder, as it downloads one file at a time.
 */
public class DownloadPaths {

    public static String getFilePath(Context context) {
        return new File(context.getFilesDir(), "download_file").getPath();
    }
}
