package com.obrilor.toolkits.android.tksdk.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.http.RequestBody2;
import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;

import java.io.IOException;
import java.util.Map;

public interface HttpClient {

    HttpResponse2 execute(HttpMethod method, @NonNull String url, @Nullable Map<String, String> params,
                          @Nullable RequestBody2 body) throws IOException;

    void report(@Nullable EngineConfig config, RequestOptions2 options);

}
