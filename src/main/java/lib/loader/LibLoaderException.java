package lib.loader;

/**
 * A player native library could not be loaded. It carries the loader's error code, which the
 * video views report as the extra of error 7000010. It is an Error, like the UnsatisfiedLinkError
 * it reports, so the views' catch of Exception does not take it.
 */
public class LibLoaderException extends Error {
    private final int errorCode;

    public LibLoaderException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
