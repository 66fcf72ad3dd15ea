package debug;

/**
 * Log message of the OAID providers, which the caller completes with append.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public static StringBuilder createMessage(String text) {
        return new StringBuilder(text);
    }
}
