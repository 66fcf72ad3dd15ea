package download3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * The interface Download listener.
 *
 */
public interface DownloadListener2 {

    /**
     * On download success.
     *
     * @param file the file
     */
    void onDownloadSuccess(@NonNull File file);


    /**
     * On download error.
     *
     * @param errorCode the error code
     * @param msg       the msg
     * @param error     the error
     */
    void onDownloadError(int errorCode, String msg, @Nullable Exception error);

}
