package com.obrilor.http;

/**
 * Answer to an {@link FSHttpRequest}: the HTTP status code and the body as text.
 */
public class FSHttpResponse {
    private final int statusCode;
    private final String content;

    public FSHttpResponse(int statusCode, String content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getContent() {
        return content;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public String toString() {
        return "FSHttpResponse{" + statusCode + "}";
    }
}
