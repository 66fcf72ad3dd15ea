package app.network2;

public interface ErrorHandler {

    /**
     * called when error occurred with error
     *
     * @param error   The error occurred.
     * @param message The message describing the error.
     */
    void onError(Exception error, String message);
}
