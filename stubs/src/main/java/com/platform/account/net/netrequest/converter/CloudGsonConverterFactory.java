// Stand-in for the account network library's (com.platform.account.net) Gson converter factory,
// which no registry serves: it converts bodies with Retrofit's Gson converter.
package com.platform.account.net.netrequest.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudGsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static CloudGsonConverterFactory create() {
        return new CloudGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
