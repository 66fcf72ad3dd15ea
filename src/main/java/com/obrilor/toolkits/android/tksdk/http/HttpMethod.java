package com.obrilor.toolkits.android.tksdk.http;

public enum HttpMethod {

    GET("GET"),
    POST("POST");

    public final String value;

    HttpMethod(String value) {
        this.value = value;
    }
}
