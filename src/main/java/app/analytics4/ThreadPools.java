package app.analytics4;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics work thread. */
public final class ThreadPools implements Executor {

    public static final ThreadPools INSTANCE = new ThreadPools();

    private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "analytics-work");
        t.setDaemon(true);
        return t;
    });

    private ThreadPools() {
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
