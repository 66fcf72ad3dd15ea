/*
 * Exposes two shared executors, set once when the class first loads: the I/O pool of the
 * AuthThreadPool singleton, created here if still absent, and an executor that runs tasks on the
 * main thread.
 */
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步工具
 *
 */
public final class AsyncExecutors {
    public static final ThreadPoolExecutor ioExecutor;
    public static final MainThreadExecutor mainExecutor;

    public static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // Posts to the main looper's queue, so the task runs later on the main thread even
            // when called from it.
            this.handler.post(command);
        }

        public final Handler handler = new Handler(Looper.getMainLooper());

    }

    static {
        if (AuthThreadPool.instance == null){
            AuthThreadPool.instance = new AuthThreadPool();
        }
        ioExecutor = AuthThreadPool.instance.executor;
        mainExecutor = new MainThreadExecutor();
    }
}
