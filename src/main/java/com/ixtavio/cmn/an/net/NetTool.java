/*
 * Sends network requests through one of four protocol executors held in a shared NetInitParams.
 * Callers may supply the executors once with init(); otherwise the first execute() installs
 * default implementations. A caller takes an id from getTaskCode(), passes it to execute(), and
 * can later pass it to shutDown(), which forwards the id to all four executors.
 */
package com.ixtavio.cmn.an.net;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.net.impl.http.HttpExecutorImpl;
import com.ixtavio.cmn.an.net.impl.http2.Http2ExecutorImpl;
import com.ixtavio.cmn.an.net.impl.https.HttpsExecutorImpl;
import com.ixtavio.cmn.an.net.impl.spdy.SpdyExecutorImpl;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 网络请求工具类
 */
public final class NetTool {
    private static final byte[] LOCK = new byte[0];
    /**
     * Source of request ids, shared by every thread; it starts at 0.
     */
    private static AtomicLong sTaskCode = new AtomicLong(0L);

    private static NetInitParams sNetInitParams;
    private static final String TAG = "NetTool";

    /**
     * 销毁
     *
     * @param taskCode 任务id
     */
    public static void shutDown(long taskCode) {
        // Any exception here is logged and skips the remaining calls, so an executor after a
        // failing one is not shut down for this id. The same catch handles a call made before any
        // executor set was installed.
        try {
            sNetInitParams.iHttpExecutor.shutDown(taskCode);
            sNetInitParams.iHttpsExecutor.shutDown(taskCode);
            sNetInitParams.iHttp2Executor.shutDown(taskCode);
            sNetInitParams.iSpdyExecutor.shutDown(taskCode);
        } catch (Exception e) {
            LogTool.w(TAG, "shutDown", e);
        }
    }

    /**
     * 获取当前请求任务的id
     *
     * @return id
     */
    public static long getTaskCode() {
        // Returns the current value and then adds one, so successive calls give 0, 1, 2 and no two
        // callers get the same id.
        return sTaskCode.getAndIncrement();
    }

    /**
     * 初始化http参数
     *
     * @param netInitParams http参数
     */
    public static void init(NetInitParams netInitParams) throws NullPointerException {
        Objects.requireNonNull(netInitParams, "netInitParams is null.");
        // Only the first executor set is kept. Once init or initIfNeed has stored one, later init
        // calls are ignored without error.
        if (sNetInitParams == null) {
            synchronized (LOCK) {
                if (sNetInitParams == null) {
                    sNetInitParams = netInitParams;
                }
            }
        }
    }

    private static void initIfNeed() {
        if (null == sNetInitParams) {
            synchronized (LOCK) {
                if (null == sNetInitParams) {
                    sNetInitParams = new NetInitParams.Builder()
                            .setIHttp2Executor(new Http2ExecutorImpl())
                            .setIHttpExecutor(new HttpExecutorImpl())
                            .setIHttpsExecutor(new HttpsExecutorImpl())
                            .setISpdyExecutor(new SpdyExecutorImpl()).build();
                }
            }
        }
    }

    public static NetResponse execute(Context context, long taskCode, NetRequest request) {
        // Installs the default executors when init() was never called, so the switch below always
        // has executors to use.
        initIfNeed();


        NetResponse netResponse = null;
        // The result stays null when the context or request is null, or when an executor throws.
        // Executors always receive the application context rather than the caller's context.
        if (context != null && request != null) {
            try {
                // 0: http, 1: https, 2: http2, 3: spdy; anything else falls back to http
                switch (request.protocol) {
                    case 0:
                        netResponse = sNetInitParams.iHttpExecutor.execute(context.getApplicationContext(), taskCode, request);
                        break;
                    case 1:
                        netResponse = sNetInitParams.iHttpsExecutor.execute(context.getApplicationContext(), taskCode, request);
                        break;
                    case 2:
                        netResponse = sNetInitParams.iHttp2Executor.execute(context.getApplicationContext(), taskCode, request);
                        break;
                    case 3:
                        netResponse = sNetInitParams.iSpdyExecutor.execute(context.getApplicationContext(), taskCode, request);
                        break;
                    default:
                        netResponse = sNetInitParams.iHttpExecutor.execute(context.getApplicationContext(), taskCode, request);
                        break;
                }
            } catch (Exception e) {
                LogTool.w(TAG, "execute", e);
            }
        }

        return netResponse;
    }

    public static void test() {
    }
}
