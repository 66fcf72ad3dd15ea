/*
 * Callbacks for download events: progress percent, completion, failure and body length.
 */
package download2;

public interface DownloadListener2 {
    void onProgress(int progress) ;

    void onComplete();

    void onError();

    void onLength(long length);
}
