package com.heytap.msp.bean;

/** The MSP app's answer: a code (0 is success), its message and the data. */
public class Response {
    public int code;
    public String message;
    public Object data;

    public static Response create(int code, String message) {
        Response response = new Response();
        response.code = code;
        response.message = message;
        return response;
    }
}
