package com.heytap.longvideo.protocols.vip.bean;

/**
 * Result of a single-pay order query: status 2 means the payment is still pending (ask again),
 * 3 means paid; any other status is a failure. message is the server's text for the user.
 */
public class PayResultEntity {

    private int status;

    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
