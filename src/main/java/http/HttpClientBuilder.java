package http;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client that the downloaders and the pay statistics uploader send their
 * requests with: OkHttp's defaults (no host-specific configuration in the tree).
 */
public class HttpClientBuilder {

    public OkHttpClient build(Context context) {
        return new OkHttpClient.Builder().build();
    }
}
