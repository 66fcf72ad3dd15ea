package app.cast4;

/** An error reported by the cast service: its error code (0 when none). */
public class CastErrorCodes {
    private int errorCode;

    public CastErrorCodes() {
    }

    public CastErrorCodes(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "CastErrorCodes{errorCode=" + errorCode + "}";
    }
}
