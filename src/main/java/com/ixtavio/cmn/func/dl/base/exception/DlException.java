package com.ixtavio.cmn.func.dl.base.exception;

/**
 * A download failure with the downloader's error code (1002: too many or broken redirects).
 */
public class DlException extends Exception {
    private final int code;

    public DlException(int code) {
        super("download error " + code);
        this.code = code;
    }

    public DlException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DlException(int code, Throwable cause) {
        super("download error " + code, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
