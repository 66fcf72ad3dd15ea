package app.drarenex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** TrackKit's download thread. */
public final class FileDownloader {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "trackkit-download");
        t.setDaemon(true);
        return t;
    });

    private FileDownloader() {
    }

    public static void runAsync(Runnable task) {
        POOL.execute(task);
    }
}
