package log2;

/**
 * A log helper that LogManager2 keeps per version: it sends one log, given as JSON text, and tells
 * whether it was sent.
 */
public interface Base64Utils {
    boolean send(String logJson);
}
