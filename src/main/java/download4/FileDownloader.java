/*
 * Downloads a URL to a file with OkHttp and can resume from a byte offset kept in static fields.
 * startDownload sends a Range request starting at the current offset and queues it. The response
 * callback calls saveToPath, which rejects unsuccessful codes, restarts the count when the reply
 * is not 206, and writes through a RandomAccessFile that seeks to the offset. downloadOffset,
 * contentLength and activeCall are static, so every caller shares them, and both counters go back
 * to zero after a finished download or a delete. deleteDownloadedFile bumps a counter that running
 * write loops check under the class lock, so a delete stops a write in progress.
 */
package download4;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.callback3.DownloadCallback;
import app.market.DownloadPaths;
import http.HttpClientBuilder;

public class FileDownloader {

    /**
     * Bytes written so far. This value becomes the start of the Range header and the seek position
     * when a download resumes.
     */
    private static Long downloadOffset = 0L;
    /**
     * Total length taken from the first response. Zero means no download is under way, and later
     * responses keep this value instead of replacing it.
     */
    private static Long contentLength = 0L;

    private static Call activeCall;

    /**
     * Generation counter. Each write loop takes a snapshot of it and throws an IOException at its
     * next chunk if a delete has bumped it since.
     */
    private static volatile int deleteCount = 0;

    /**
     * Cancels the queued call, then deletes the file. A write loop that is already running stops
     * at its next chunk, because the delete bumps deleteCount.
     */
    public static void cancelAndDelete(Activity activity) {
        if (activeCall != null) {
            activeCall.cancel();
            activeCall = null;
        }
        deleteDownloadedFile(activity);
    }

    /**
     * Synchronized on the same class lock as the write loops' checks. The offset reset and the
     * counter bump therefore cannot interleave with an offset increment.
     */
    public static synchronized void deleteDownloadedFile(Context context) {
        File f = new File(DownloadPaths.getFilePath(context));
        f.delete();
        downloadOffset = 0L;
        contentLength = 0L;
        deleteCount++;
    }

    /**
     * The Range header is open-ended from the stored offset. For example, an offset of 4096 sends
     * "bytes=4096-".
     */
    public static void startDownload(Activity activity, String url, String path, DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + downloadOffset + "-")
                .build();
        // With no total length known there is nothing to resume against, so the shared offset is
        // zeroed.
        resetOffset();
        // The call is kept so cancelRequest and cancelAndDelete can cancel it. A new start
        // replaces any earlier reference.
        activeCall = new HttpClientBuilder().build(activity).newCall(request);
        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures reach the callback on OkHttp's background dispatcher thread.
                callback.onFileError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                saveToPath(path,response,callback);
            }
        });
    }

    private static void resetOffset() {
        if (contentLength == 0L) {
            downloadOffset = 0L;
        }
    }

    /**
     * Writes from the start of an app-private file named after the last path segment; it does not
     * seek, so resuming overwrites. Ready reports the private file.
     */
    private static void writeToFile(Activity activity, String downloadPath, Response response, DownloadCallback callback) throws IOException {
        int count;
        byte[] data = new byte[2048];

        // Keeps only the text after the last separator, so "/x/y/app.apk" becomes "app.apk". A
        // path without a separator is used whole.
        String fileName = downloadPath.substring(downloadPath.lastIndexOf(File.separator) + 1);
        // Snapshot of the delete generation, compared after every chunk.
        int deletes = deleteCount;

        FileOutputStream fos = null;
        InputStream is = null;
        try {
            fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            is = Objects.requireNonNull(response.body()).byteStream();

            if (contentLength == 0L) {
                // The body length is -1 when the server gives none.
                contentLength = Objects.requireNonNull(response.body()).contentLength();
            }

            while ((count = is.read(data)) != -1) {
                fos.write(data, 0, count);
                // The check and the increment share the lock with deleteDownloadedFile. A delete
                // therefore either aborts this loop or happens after the offset is counted.
                synchronized (FileDownloader.class) {
                    if (deletes != deleteCount) {
                        throw new IOException("Download deleted");
                    }
                    downloadOffset += count;
                }
                callback.onFileProgress(downloadOffset, contentLength);
            }
            // Clearing both counters makes the next startDownload begin a fresh download.
            downloadOffset = 0L;
            contentLength = 0L;
            callback.onFileReady(activity.getFileStreamPath(fileName));
        } catch (Exception e) {
            callback.onFileError(e);
        } finally {
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
        }
    }

    public static void cancelRequest() {
        if (activeCall != null) {
            activeCall.cancel();
            activeCall = null;
        }
    }

    /**
     * Writes into the target file at the stored offset, so a resumed response continues where the
     * last one stopped.
     */
    private static void writeToRandomAccessFile(String downloadPath, Response response, DownloadCallback callback) throws IOException {
        int count;
        byte[] data = new byte[2048];
        int deletes = deleteCount;
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(downloadPath, "rw");
             InputStream input = Objects.requireNonNull(response.body()).byteStream()) {

            // Pre-sizes the file to the full length on the first response only. A length of -1
            // (unknown) sizes it to zero.
            if (contentLength == 0L) {
                contentLength =  Objects.requireNonNull(response.body()).contentLength();
                randomAccessFile.setLength(Math.max(contentLength, 0L));
            }

            // A fresh download writes from position 0 without seeking.
            if (downloadOffset != 0L) {
                randomAccessFile.seek(downloadOffset);
            }

            while ((count = input.read(data)) != -1) {
                randomAccessFile.write(data, 0, count);
                synchronized (FileDownloader.class) {
                    if (deletes != deleteCount) {
                        throw new IOException("Download deleted");
                    }
                    downloadOffset += count;
                }
                callback.onFileProgress(downloadOffset, contentLength);
            }
            // Both counters are zeroed only after the whole body has been read without error.
            downloadOffset = 0L;
            contentLength = 0L;
            callback.onFileReady(new File(downloadPath));
        } catch (Exception e) {
            callback.onFileError(e);
        }
    }

    public static void saveToFile(Activity activity, String path, Response response, DownloadCallback callback) throws IOException {
        writeToFile(activity,path,response,callback);
    }

    public static void saveToPath(String path, Response response, DownloadCallback callback) throws IOException {
        // The body is never read on this path, so the response is closed here before returning.
        if (!response.isSuccessful()) {
            response.close();
            callback.onFileError(new IOException("HTTP " + response.code()));
            return;
        }
        // A non-206 reply to a resume means the server sent the whole file. For example, offset
        // 4096 with code 200 resets both counters, and the writer re-reads the length and writes
        // from position 0.
        if (response.code() != 206 && downloadOffset != 0L) {
            downloadOffset = 0L;
            contentLength = 0L;
        }
        writeToRandomAccessFile(path,response,callback);
    }
}
