/*
 * Saves an HTTP response body to a file and reports download progress to a subclass. The
 * constructor subscribes to DownLoadStateBean events on the RxBus and delivers each one to
 * onProgress on the Android main thread. saveBody copies the body to downloadDir/fileName, then
 * removes that subscription whether or not the copy failed. Subclasses supply onProgress, onNext
 * and onError.
 */
package app.download3;

import app.rxbus.RxBus;
import app.rxbus.RxSubscriptions;

import com.heytap.longvideo.framework.http.download.DownLoadStateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileDownloader<T> {
    private Disposable subscription;
    private String downloadDir;
    private String fileName;

    public FileDownloader(String downloadDir, String fileName) {
        this.downloadDir = downloadDir;
        this.fileName = fileName;
        subscribeProgress();
    }

    public void saveBody(ResponseBody responseBody) {
        byte[] buf = new byte[2048];
        int len;
        File dir = new File(downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File apkFile = new File(dir, fileName);
        // Copies in 2048-byte chunks until read returns -1; try-with-resources closes both
        // streams, even on failure.
        try (FileOutputStream fos = new FileOutputStream(apkFile);
             InputStream is = responseBody.byteStream()) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException goes to onError; the finally block still removes the progress
            // subscription.
            onError(e);
        } finally {
            unsubscribe();
        }
    }

    /**
     * No tag filter is applied, so every DownLoadStateBean posted on the bus, from any download,
     * reaches this instance's onProgress.
     */
    public void subscribeProgress() {
        subscription = RxBus.getDefault()
                .toObservable(DownLoadStateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownLoadStateBean>() {
                    @Override
                    public void accept(DownLoadStateBean downLoadStateBean) throws Exception {
                        onProgress(downLoadStateBean.getBytesLoaded(), downLoadStateBean.getTotal());
                    }
                });
        RxSubscriptions.add(subscription);
    }

    public void onStart() {
    }

    public void onComplete() {
    }

    public abstract void onProgress(long readLength, long contentLength);

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public void unsubscribe() {
        RxSubscriptions.remove(subscription);
    }
}
