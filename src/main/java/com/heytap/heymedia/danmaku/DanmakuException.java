/*
 * A checked exception that carries a numeric errorCode beside the message. HeyDanmaku.init raises
 * it with the constants here or with a nonzero code from native init.
 */
package com.heytap.heymedia.danmaku;

public class DanmakuException extends Exception {

    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_UNSATISFIED_LINK = -10;
    public static final int ERROR_UNSUPPORTED_DEV = -11;

    public final int errorCode;

    public DanmakuException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DanmakuException(int errorCode, String message, Throwable wrap) {
        super(message, wrap);
        this.errorCode = errorCode;
    }

}
