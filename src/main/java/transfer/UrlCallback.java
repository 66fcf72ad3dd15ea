package transfer;

/**
 * Told by the transfer layer when a task's local play URL is ready: the task's info hash and the
 * URL (empty when none could be made).
 */
public interface UrlCallback {

    void onResult(String infoHash, String url);
}
