/*
 * Holds the status code and payload that a ResponseParser returns.
 */
package app.drarenex;

public final class ParsedResult {

    /**
     * Stays 403 until setStatusCode is called.
     */
    private int statusCode = 403;
    private Object data;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }


}
