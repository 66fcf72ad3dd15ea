/*
 * Immutable pair of a numeric code and a message describing an outcome.
 */
package model;

/**
 * 错误信息
 */
public class ErrorInfo2 {
    /**
     * 错误码
     */
    private int code;

    /**
     * 错误提示
     */
    private String msg;

    public ErrorInfo2(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only code 200 counts as success, so any other value, including other 2xx codes, returns
     * false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "HMErrorInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
