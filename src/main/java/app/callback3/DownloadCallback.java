package app.callback3;

import java.io.File;

/**
 * Download callbacks. The total passed to onFileProgress is a boxed Long and may be null.
 */
public interface DownloadCallback {
    void onFileReady(File file);

    void onFileProgress(long progress, Long total);

    void onFileError(Exception e);
}
