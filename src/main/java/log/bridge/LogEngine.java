package log.bridge;

/**
 * Log-engine abstraction.
 */

public interface LogEngine {

    void flush();

    void addListener(com.oplus.log.core.f_2.b_2 listener);

    void start();

    void write(String tag, String msg, byte level, int mode);

    void stop();

    void configure(LogConfig config);

    void writeRecord(com.oplus.log.core.d_2 record);
}
