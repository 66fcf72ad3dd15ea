/*
 * Copies an input stream to a file or to another stream in 16 KB chunks, logging failures and
 * returning a boolean instead of throwing. writeToFile opens the file and hands both streams to
 * copyStream, which flushes and then closes both whatever the outcome. closeQuietly only logs an
 * IOException from close, so cleanup does not replace the copy result.
 */
package download2;

import androidx.annotation.NonNull;

import app.log4.YoliLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadFileUtils {
    private static final String TAG = "DownloadFileUtils";

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                YoliLog.error(TAG, e.getMessage() == null ? "close stream fail" : "close stream fail：" + e.getMessage());
            }
        }
    }

    /**
     * Returns false if the file cannot be opened, for example when its directory is missing; the
     * input stream is still closed in the finally block.
     */
    public static boolean writeToFile(@NonNull InputStream inputStream, @NonNull File output) {
        try (OutputStream outputStream = new FileOutputStream(output);) {
            return copyStream(inputStream, outputStream);
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage() == null ? "write to file fail" : "write to file fail：" + e.getMessage());
            return false;
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream) {
        try {
            int count;
            byte[] buffer = new byte[1024 * 16];

            // read returns -1 at end of stream, which ends the loop.
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();

            return true;
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage() == null ? "write to stream fail" : "write to stream fail：" + e.getMessage());
            return false;
        } finally {
            // The caller's output stream is closed here too, so it cannot be written to after this
            // returns.
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }
}
