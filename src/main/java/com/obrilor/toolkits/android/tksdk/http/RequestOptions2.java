package com.obrilor.toolkits.android.tksdk.http;

public class RequestOptions2 {

    // The report's options

    public boolean enabled = true;

    public RequestOptions2() {
    }

}
