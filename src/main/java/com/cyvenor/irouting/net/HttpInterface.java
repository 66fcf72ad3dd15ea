/*
 * Holds the response shape for JSON replies: code and message fields plus a free-form data
 * element. The marker interface makes such entries Serializable.
 */
package com.cyvenor.irouting.net;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class HttpInterface {
    /**
     * A non-static inner class, so creating one with "new" needs an enclosing HttpInterface
     * instance.
     */
    public class ResponseJsonEntry implements JsonInterface {
        private int code;
        public JsonElement data;
        private int err_code;
        private String err_msg;
        private String msg;

        public ResponseJsonEntry() {
            super();
        }

        @Override
        public String toString() {
            // Builds a multi-line dump, one "name : value" line per field starting after a leading
            // newline; for example err_code 0 gives "\nerr_code : 0\n" first. Null fields print as
            // "null".
            String withErrCode = "\nerr_code : " + this.err_code + "\n";
            String withCode = withErrCode + "code : " + this.code + "\n";
            String withErrMsg = withCode + "err_msg : " + this.err_msg + "\n";
            String withMsg = withErrMsg + "msg : " + this.msg + "\n";
            return withMsg + "data : " + this.data + "\n";
        }

        public int getCode() {
            return this.code;
        }

        public JsonElement getData() {
            return this.data;
        }

        public int getErrCode() {
            return this.err_code;
        }

        public String getErrMsg() {
            return this.err_msg;
        }

        public String getMsg() {
            return this.msg;
        }
    }

    public interface JsonInterface extends Serializable {
    }

    public HttpInterface() {
        super();
    }
}
