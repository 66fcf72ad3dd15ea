// Stand-in for the older (nearme) instant-app (quick app) router SDK, which this build does not carry.
package com.nearme.instant.router.callback;

/** Told how a quick-app launch request ended. Code 1 means launched. */
public abstract class Callback {
    public abstract void onResponse(Response response);

    public static class Response {
        private final int code;
        private final String msg;

        public Response(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
