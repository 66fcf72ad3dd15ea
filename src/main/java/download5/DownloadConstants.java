/*
 * Error codes and messages for download failures (downloading, creating the target file and saving
 * it), plus a default code.
 */
package download5;

public class DownloadConstants {

    private DownloadConstants() {
        // Throwing here blocks instantiation even through reflection, since the class only holds
        // constants.
        throw new IllegalStateException("DownloadConstant class");
    }

    public static final int ERROR_CODE_DEFAULT = 6001;
    /**
     * 下载失败
     */
    public static final int ERROR_CODE_DOWNLOAD = 60000;
    /**
     * 创建下载文件错误
     */
    public static final int ERROR_CODE_CREATE_FILE = 60003;
    /**
     * 保存下载文件错误
     */
    public static final int ERROR_CODE_SAVE_FILE = 60004;
    /**
     * create file 失败
     */
    public static final String MSG_CREATE_FILE_FAILED = "create file failed";
    /**
     * saving file 失败
     */
    public static final String MSG_SAVE_FILE_FAILED = "save file failed";

    public static final String MSG_DOWNLOAD_FAILED = "download file failed";

}
