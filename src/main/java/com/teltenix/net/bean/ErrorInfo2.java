/*
 * Holds an error code and message that cannot change after construction, plus one mutable
 * reportable flag that starts true and that only setReportable can clear.
 */
package com.teltenix.net.bean;

public class ErrorInfo2 {
    private int code;
    private String message;
    private boolean reportable;

    public ErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
        this.reportable = true;
    }

    public int getCode() {
        return code;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    public String getMessage() {
        return message;
    }

    public boolean isReportable() {
        return reportable;
    }
}
