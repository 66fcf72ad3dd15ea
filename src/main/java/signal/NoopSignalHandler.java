/*
 * Signal handler whose handle method does nothing; installing INSTANCE for a signal makes that
 * signal ignored.
 */
package signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * 什么都不做的空信号处理器
 */
public final class NoopSignalHandler implements SignalHandler {
    public static final NoopSignalHandler INSTANCE = new NoopSignalHandler();

    @Override
    public void handle(Signal sig) {
        // 忽略该信号
    }
}
