package lib.loader;

/**
 * Thrown when a player's native library cannot be loaded, with the loader's error code.
 */
public class LibLoaderException extends RuntimeException {
    private final int errorCode;

    public LibLoaderException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
