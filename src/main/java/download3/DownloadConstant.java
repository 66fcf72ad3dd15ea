package download3;

/**
 * DownloadConstant.
 *
 */
public class DownloadConstant {

    /**
     * The constant ERROR_UNKNOWN.
     */
    public static final int ERROR_UNKNOWN = 60000;
    /**
     * The constant ERROR_CREATE_FILE.
     */
    public static final int ERROR_CREATE_FILE = 6001;
    /**
     * The constant ERROR_SAVE_FILE.
     */
    public static final int ERROR_SAVE_FILE = 60003;
    /**
     * The constant ERROR_DOWNLOAD_FILE.
     */
    public static final int ERROR_DOWNLOAD_FILE = 60004;

    /**
     * The constant MSG_CREATE_FILE_FAILED.
     */
    public static final String MSG_CREATE_FILE_FAILED = "create file failed";
    /**
     * The constant MSG_SAVE_FILE_FAILED.
     */
    public static final String MSG_SAVE_FILE_FAILED = "save file failed";
    /**
     * The constant MSG_DOWNLOAD_FILE_FAILED.
     */
    public static final String MSG_DOWNLOAD_FILE_FAILED = "download file failed";

    /**
     * Blocks instantiation, including by reflection.
     */
    private DownloadConstant() {
        throw new IllegalStateException("DownloadConstant class");
    }
}
