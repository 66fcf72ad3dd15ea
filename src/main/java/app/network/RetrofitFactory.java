/*
 * Provides Retrofit instances from a lazily created singleton. Each getRetrofit call builds a new
 * Retrofit for the given base URL over a newly built OkHttpClient. It adds converter and call
 * adapter factories from the global Retrofit config, then a Gson converter. Retrofit asks
 * converter factories in the order added, so configured converters take precedence and Gson
 * handles the types they decline.
 */
package app.network;

import com.platform.account.net.netrequest.converter.CloudGsonConverterFactory;

import netconfig.RetrofitConfig;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Creates {@link Retrofit} (Http client) based on {@link OkHttpClient} and {@link Converter.Factory},
 * {@link CallAdapter.Factory}.
 */
public class RetrofitFactory {

    private Retrofit buildRetrofit(String homeUrl, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(homeUrl);
        builder.client(okHttpClient);

        // With no app config or no Retrofit section, the Gson converter is the only one
        // registered.
        RetrofitConfig retrofitConfig = null;
        if (app.netconfig.AppEnv2.getConfig() != null) {
            retrofitConfig = app.netconfig.AppEnv2.getConfig().getRetrofitConfig();
        }

        if (retrofitConfig != null) {
            if (retrofitConfig.getConverterFactories() != null) {
                for (Converter.Factory factory : retrofitConfig.getConverterFactories()) {
                    builder.addConverterFactory(factory);
                }
            }
            if (retrofitConfig.getCallAdapterFactories() != null) {
                for (CallAdapter.Factory factory : retrofitConfig.getCallAdapterFactories()) {
                    builder.addCallAdapterFactory(factory);
                }
            }
            if (retrofitConfig.getCallbackExecutor() != null) {
                builder.callbackExecutor(retrofitConfig.getCallbackExecutor());
            }
        }

        //default is gson
        builder.addConverterFactory(CloudGsonConverterFactory.create());
        return builder.build();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile RetrofitFactory instance;

    public static RetrofitFactory getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building one.
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    private RetrofitFactory() {
    }

    /**
     * Nothing is cached per URL, so every call also creates its own OkHttpClient.
     */
    private Retrofit createRetrofit(String homeUrl) {
        return buildRetrofit(homeUrl, OkHttpClients.getSharedClient());
    }

    /**
     * Get retrofit for homeUrl.
     *
     * @param homeUrl base url
     * @return The retrofit.
     */
    public Retrofit getRetrofit(String homeUrl) {
        return createRetrofit(homeUrl);
    }
}
