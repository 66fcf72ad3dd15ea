/*
 * Reports a download's result: the saved file, or an error code, message and optional exception.
 */
package download5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DownloadCallback {

    void onDownloaded(@NonNull File file);

    void onFailed(int errorCode, String msg, @Nullable Exception e);

}
