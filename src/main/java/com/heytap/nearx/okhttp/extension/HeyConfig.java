package com.heytap.nearx.okhttp.extension;

/**
 * The nearx build of the okhttp extension's configuration; HttpImplUtils builds one only to learn
 * whether the nearx okhttp library is present.
 */
public class HeyConfig {
    public static class Builder {
    }
}
