package app.media3;

/**
 * An error reported by a player: its code (also named "what"), a message, and an optional extra
 * detail.
 */
public class PlayerError {

    public final int code;
    public final String msg;
    public final String extra;

    public PlayerError(int code, String msg, String extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public int getWhat() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public String getErrorMessage() {
        return msg;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "PlayerError{code=" + code + ", msg=" + msg + ", extra=" + extra + '}';
    }
}
