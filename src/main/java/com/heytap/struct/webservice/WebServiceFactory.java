/*
 * Builds Retrofit instances and service proxies from annotations on a service interface: @BaseUrl
 * supplies the host, while @CallAdapter and @ConvertFactory choose the adapter and converter
 * factories. createRetrofit reads those annotations and resolves the URL with getBaseUrl from a
 * platform constant and a scheme flag. It then adds the factories in the order the annotations
 * list them. The factory objects are held in static LazyProvider fields, so each is built once and
 * reused by every Retrofit created here.
 */
package com.heytap.struct.webservice;

import com.heytap.struct.webservice.opb.HeytapPbConverterFactory;

import java.util.Locale;

import okhttp3.Call;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebServiceFactory {
    public final static int NORMAL = 0;
    public final static int PRE_RLS = 1;
    public final static int TEST = 2;

    public final static int DEV = 3;
    public final static int TEST_ACCOUNT = 4;

    private static final LazyProvider<ScalarsConverterFactory> SCALARS_CONVERTER_FACTORY = new LazyProvider<>(ScalarsConverterFactory::create);
    private static final LazyProvider<GsonConverterFactory> GSON_CONVERTER_FACTORY = new LazyProvider<>(GsonConverterFactory::create);
    private static final LazyProvider<ProtoConverterFactory> PROTO_CONVERTER_FACTORY = new LazyProvider<>(ProtoConverterFactory::create);
    private static final LazyProvider<HeytapPbConverterFactory> HEYTAP_PB_CONVERTER_FACTORY = new LazyProvider<>(HeytapPbConverterFactory::create);
    private static final LazyProvider<RxJava2CallAdapterFactory> RXJAVA2_CALL_ADAPTER_FACTORY = new LazyProvider<>(RxJava2CallAdapterFactory::create);

    /**
     * Adds one call adapter factory per listed type; only RxJava2 is handled, and other types or a
     * missing annotation add nothing.
     */
    private static void addAdapterFactory(Retrofit.Builder builder, CallAdapter callAdapter) {
        if (callAdapter == null) {
            return;
        }
        for (CallAdapter.CallAdapterType callAdapterType : callAdapter.value()) {
            switch (callAdapterType) {
                case RxJava2:
                    builder.addCallAdapterFactory(RXJAVA2_CALL_ADAPTER_FACTORY.get());
                    break;
                default:
                    break;

            }
        }
    }

    private static void addConvertFactory(Retrofit.Builder builder, ConvertFactory convertFactory) {
        if (convertFactory == null) {
            return;
        }
        // Converters are added in the order the annotation lists them, and Retrofit tries
        // converters in that order, so {String, Gson} lets scalars claim String bodies before Gson
        // sees them.
        for (ConvertFactory.DataType dataType : convertFactory.value()) {
            switch (dataType) {
                case String:
                    builder.addConverterFactory(SCALARS_CONVERTER_FACTORY.get());
                    break;
                case Gson:
                    builder.addConverterFactory(GSON_CONVERTER_FACTORY.get());
                    break;
                case ProtoBuf:
                    builder.addConverterFactory(PROTO_CONVERTER_FACTORY.get());
                    break;
                case O_Pb:
                    builder.addConverterFactory(HEYTAP_PB_CONVERTER_FACTORY.get());
                    break;
                default:
                    break;
            }
        }

    }

    @Deprecated
    public static <T> T create(Class<T> clazz) {
        return createRetrofit(clazz, null, NORMAL, true).create(clazz);
    }

    /**
     * Uses Retrofit's default call factory and the https URL.
     */
    public static <T> T create(Class<T> clazz, int platform) {
        return createRetrofit(clazz, null, platform, true).create(clazz);
    }

    public static <T> Retrofit createRetrofit(Class<T> clazz, Call.Factory factory, int platform, boolean https) {
        if (clazz == null) {
            throw new IllegalArgumentException("class must not null");
        }

        BaseUrl baseUrl = clazz.getAnnotation(BaseUrl.class);
        CallAdapter callAdapter = clazz.getAnnotation(CallAdapter.class);
        ConvertFactory convertFactory = clazz.getAnnotation(ConvertFactory.class);

        if (baseUrl == null) {
            throw new IllegalArgumentException("must set @BaseUrl annotation");
        }
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(getBaseUrl(baseUrl, platform, https));

        //addAdapterFactory
        addAdapterFactory(builder, callAdapter);
        //addConvertFactory
        addConvertFactory(builder, convertFactory);
        // Without a factory, Retrofit falls back to creating its own OkHttpClient.
        if (factory != null) {
            builder.callFactory(factory);
        }
        return builder.build();
    }

    private static String getBaseUrl(BaseUrl baseUrl, int currentIndex, boolean https) {
        String[] baseUrls;

        // value() must hold exactly two entries, the https URL first and the http URL second,
        // because it is the fallback for every platform.
        if (baseUrl.value().length != 2) {
            throw new IllegalArgumentException("class need Annotation @BaseUrl value");
        }
        switch (currentIndex) {
            case PRE_RLS:
                baseUrls = baseUrl.pre_rls();
                break;
            case TEST:
                baseUrls = baseUrl.test();
                break;
            case DEV:
                baseUrls = baseUrl.dev();
                break;
            // TEST_ACCOUNT reads the same test() array as TEST.
            case TEST_ACCOUNT:
                baseUrls = baseUrl.test();
                break;
            default:
                baseUrls = baseUrl.value();
                break;
        }
        // A platform array whose length is not two, such as an empty one, is replaced by value();
        // for example, TEST with an empty test() uses value().
        if (baseUrls.length != 2) {
            baseUrls = baseUrl.value();
        }
        String.format(Locale.CHINA, "getBaseUrl.https:%s,http:%s",
            baseUrls[0], baseUrls[1]);

        // Index 0 is returned for https and index 1 otherwise.
        return https ? baseUrls[0] : baseUrls[1];
    }
}
