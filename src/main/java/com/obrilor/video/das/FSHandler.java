package com.obrilor.video.das;

/**
 * Result of an {@link FSDas} call, on the main thread: the answer's JSON text, or an error.
 */
public abstract class FSHandler {

    /** A successful answer. */
    public static class SResp {
        private final String jsonStr;

        public SResp(String jsonStr) {
            this.jsonStr = jsonStr;
        }

        public String getJsonStr() {
            return jsonStr;
        }
    }

    /** A failed call: the HTTP status (or -1 when no answer came) and a description. */
    public static class EResp {
        private final int errCode;
        private final String errMsg;

        public EResp(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return "EResp{" + errCode + ", " + errMsg + "}";
        }
    }

    public abstract void onSuccess(SResp resp);

    public abstract void onFailed(EResp resp);
}
