package com.platform.usercenter.mcnetwork;

import android.os.Build;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.mcnetwork.header.IBizHeaderManager;
import com.platform.usercenter.mcnetwork.header.IOsHeader;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One business's network stack: an OkHttp client (the business's first interceptors, then the
 * OS headers of its biz header manager, then request logging in debug mode) and the Retrofit
 * built on it, whose services answer LiveData&lt;ApiResponse&lt;T&gt;&gt; and parse JSON.
 */
public class NetworkModule {

    private final String baseUrl;
    private final boolean isDebug;
    private final List<Interceptor> firstInterceptors;
    private final IBizHeaderManager bizHeaderManager;
    private OkHttpClient client;
    private Retrofit normalRetrofit;

    private NetworkModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.isDebug = builder.isDebug;
        this.firstInterceptors = builder.firstInterceptors;
        this.bizHeaderManager = builder.bizHeaderManager != null ? builder.bizHeaderManager : new UCDefaultBizHeader();
    }

    public IBizHeaderManager getBizHeaderManager() {
        return bizHeaderManager;
    }

    public synchronized OkHttpClient provideOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);
            for (Interceptor interceptor : firstInterceptors) {
                builder.addInterceptor(interceptor);
            }
            builder.addInterceptor(new OsHeaderInterceptor(bizHeaderManager));
            if (isDebug) {
                builder.addInterceptor(new DebugLogInterceptor());
            }
            client = builder.build();
        }
        return client;
    }

    public synchronized Retrofit provideNormalRetrofit() {
        if (normalRetrofit == null) {
            normalRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(provideOkHttpClient())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return normalRetrofit;
    }

    /** Writes the OS header's facts into each request. */
    static final class OsHeaderInterceptor implements Interceptor {
        private final IBizHeaderManager bizHeaderManager;

        OsHeaderInterceptor(IBizHeaderManager bizHeaderManager) {
            this.bizHeaderManager = bizHeaderManager;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            IOsHeader osHeader = bizHeaderManager.getOsHeader();
            if (osHeader == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder();
            putHeader(builder, "X-Sys-Exp", String.valueOf(osHeader.isExp(BaseApp.mContext)));
            putHeader(builder, "X-Sys-HostRegion", osHeader.getHostRegion(BaseApp.mContext));
            putHeader(builder, "X-Sys-Region", osHeader.getSettingRegion(BaseApp.mContext));
            putHeader(builder, "X-Sys-DeviceType", osHeader.getDeviceType(BaseApp.mContext));
            putHeader(builder, "X-Sys-BusinessSystem", osHeader.getBusinessSystem(BaseApp.mContext));
            putHeader(builder, "X-Sys-ExternalDevice", String.valueOf(osHeader.isExternalDevice(BaseApp.mContext)));
            putHeader(builder, "X-Sys-Model", Build.MODEL);
            return chain.proceed(builder.build());
        }

        private static void putHeader(Request.Builder builder, String name, String value) {
            if (value != null) {
                builder.header(name, value);
            }
        }
    }

    /** Logs each call's method, URL, status and time (debug builds of the module only). */
    static final class DebugLogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Response response = chain.proceed(request);
            UCLogUtil.d("NetworkModule", request.method() + " " + request.url() + " -> " + response.code()
                    + " in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms");
            return response;
        }
    }

    public static class Builder {
        private final String baseUrl;
        private boolean isDebug;
        private final List<Interceptor> firstInterceptors = new ArrayList<>();
        private IBizHeaderManager bizHeaderManager;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /** Interceptors that run before the module's own ones, in the order given. */
        public Builder setFirstInterceptors(Interceptor... interceptors) {
            firstInterceptors.clear();
            if (interceptors != null) {
                firstInterceptors.addAll(Arrays.asList(interceptors));
            }
            return this;
        }

        public Builder setBizHeaderManager(IBizHeaderManager bizHeaderManager) {
            this.bizHeaderManager = bizHeaderManager;
            return this;
        }

        public NetworkModule build() {
            return new NetworkModule(this);
        }
    }
}
