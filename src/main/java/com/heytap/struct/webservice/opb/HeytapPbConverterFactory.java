package com.heytap.struct.webservice.opb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for services whose answers come wrapped in the server's OPbResponse
 * envelope: a response type {@code BaseResult<M>} gets the envelope's status with the payload M
 * ({@link BRPbResponseBodyConverter}); a bare protobuf message type M gets only the payload and
 * fails on a server error ({@link OPbResponseBodyConverter}). Request bodies that are protobuf
 * messages are sent as their serialized bytes.
 */
public final class HeytapPbConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    private final ExtensionRegistryLite registry;

    public static HeytapPbConverterFactory create() {
        return new HeytapPbConverterFactory(null);
    }

    public static HeytapPbConverterFactory createWithRegistry(ExtensionRegistryLite registry) {
        return new HeytapPbConverterFactory(registry);
    }

    private HeytapPbConverterFactory(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type instanceof ParameterizedType
            && ((ParameterizedType) type).getRawType() == BaseResult.class) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            Parser<?> parser = arg instanceof Class ? parserOf((Class<?>) arg) : null;
            return parser == null ? null : new BRPbResponseBodyConverter(parser, registry);
        }
        if (!(type instanceof Class)) {
            return null;
        }
        Parser<?> parser = parserOf((Class<?>) type);
        return parser == null ? null : new OPbResponseBodyConverter<>(parser, registry);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return (Converter<MessageLite, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value.toByteArray());
    }

    /** The static parser() method or PARSER field of a generated message class, else null. */
    private static Parser<?> parserOf(Class<?> c) {
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        try {
            Method method = c.getDeclaredMethod("parser");
            return (Parser<?>) method.invoke(null);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            // older generated code: fall through to the field
        }
        try {
            Field field = c.getDeclaredField("PARSER");
            field.setAccessible(true);
            return (Parser<?>) field.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("Found a protobuf message but " + c.getName()
                + " had no parser() method or PARSER field.", e);
        }
    }
}
