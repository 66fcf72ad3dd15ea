package app.trace;

import androidx.annotation.NonNull;

import com.platform.account.net.trace.LogScope;

import java.util.Map;

/**
 * 埋点的开关和配置
 */
public interface TraceConfig {

    /**
     * 传入config，决定是否进行埋点，true表示埋点
     */
    boolean traceControl(@NonNull Map<String, String> config);

    /**
     * 打印埋点日志的时候，决定增加哪些信息进行打印
     */
    LogScope logControl();
}
