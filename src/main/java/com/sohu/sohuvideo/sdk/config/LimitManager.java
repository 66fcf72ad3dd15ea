package com.sohu.sohuvideo.sdk.config;

import com.sohu.sohuvideo.sdk.net.protocol.LimitProtocol;
import com.sohu.valsaro.sdk.net.entity.Limit;
import com.sohu.valsaro.sdk.util.TaskExecutor;

/**
 * Keeps the play limits of the current network, fetched once at start (as BlackListManager does
 * for the decoder types). Until an answer arrives the defaults of {@link Limit} hold.
 */
public class LimitManager {

    private static volatile Limit sLimit = new Limit();

    public static void updateLimit() {
        TaskExecutor.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Limit limit = new LimitProtocol().request(ContextManager.getAppContext());
                if (limit != null) {
                    sLimit = limit;
                }
            }
        });
    }

    public static Limit getLimit() {
        return sLimit;
    }
}
