package download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file on the calling thread and tells the callback: the HTTP status for a
 * refused request, 60001 when the transfer fails.
 */
public abstract class AbstractDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected void download(String url, String savePath, DownloadCallback callback) {
        File file = new File(savePath);
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onDownloadFail(response.code(), "download failed: " + response.message(), null);
                return;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            file.delete();
            callback.onDownloadFail(60001, "download failed: ", e);
            return;
        }
        callback.onDownloadSuccess(file);
    }
}
