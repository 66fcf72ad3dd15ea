package preload4;

/** Some common constant definitions. */
public class PreloadConstants {

    /**
     * Base of the intercept error codes; each code is this base plus an offset, so ERR_CONNECT is
     * 60001 and ERR_LIMIT is 60013.
     */
    public static final int ERR_INTERCEPT_START = 60000;
    /** A connect exception occurred during the request. */
    public static final int ERR_CONNECT = ERR_INTERCEPT_START + 1;
    /** Request timeout. */
    public static final int ERR_TIMEOUT = ERR_INTERCEPT_START + 2;
    /** No network connection. */
    public static final int ERR_NO_NETWORK = ERR_INTERCEPT_START + 3;
    /** General IO/system exceptions. */
    public static final int ERR_IO = ERR_INTERCEPT_START + 4;
    /** Server exception with http response code != 200. */
    public static final int ERR_SERVER = ERR_INTERCEPT_START + 5;
    /** Parsing response json error. */
    public static final int ERR_PARSE = ERR_INTERCEPT_START + 6;
    /**
     * ERR_ABORTED shares this value, 60007, so a cancelled and an aborted request cannot be told
     * apart.
     */
    public static final int ERR_CANCELLED = ERR_INTERCEPT_START + 7;
    public static final int ERR_ABORTED = ERR_CANCELLED;
    /** Preloaded resource is missing. */
    public static final int ERR_RESOURCE_MISSING = ERR_INTERCEPT_START + 8;
    /** Response content is empty. */
    public static final int ERR_RESPONSE_EMPTY = ERR_INTERCEPT_START + 9;
    /** Certificate exception. */
    public static final int ERR_CERTIFICATE = ERR_INTERCEPT_START + 10;
    /** All mimeTypes of service response are not in the configuration. */
    public static final int ERR_MIME_TYPE = ERR_INTERCEPT_START + 11;
    /** Request redirected. */
    public static final int ERR_REDIRECT = ERR_INTERCEPT_START + 12;
    /** Execute script limit exception. */
    public static final int ERR_LIMIT = ERR_INTERCEPT_START + 13;

    /** Default timeout, 10s. */
    public static final int DEFAULT_TIMEOUT_MS = 10 * 1000;
    /** Retry interval duration. */
    public static final int RETRY_DELAY_MS = 2 * 1000;


    // action callback result code
    public static final int RESULT_FAILED = -1000;
    /**
     * Action result codes are negative, so they never collide with the 6000x intercept error
     * codes.
     */
    public static final int RESULT_CANCELED = -1001;

    // log info
    public static final String MSG_CREATE_FILE_FAILED = "create file failed";
    public static final String MSG_SAVE_FILE_FAILED = "save file failed";
    public static final String MSG_DOWNLOAD_FILE_FAILED = "download file failed";
}
