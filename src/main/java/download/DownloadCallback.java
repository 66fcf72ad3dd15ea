package download;

import androidx.annotation.NonNull;

import java.io.File;

/** Hears how a file download ended. */
public interface DownloadCallback {
    void onDownloadSuccess(@NonNull File file);

    void onDownloadFail(int errorCode, String errorMsg, Exception e);
}
