/*
 * Turns an HttpResponseObject into a typed result T and routes it to onSuccess or
 * onErrorWithResult. The result and trace fields are shared between calls: handleCache or onFinish
 * parse the response and record any failure on the trace, and onResponse then decides the outcome
 * from that exception and the stored result. The network path uses the HTTP status together with a
 * business code of 200 or 0. T is read by reflection from the subclass's generic superclass, so
 * each subclass must fix the type argument.
 */
package com.cyvenor.task.http;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.$Gson$Types;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.json.JsonUtils;
import com.cyvenor.json.JsonVoid;
import com.cyvenor.task.ResultCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class HttpCallback<T> implements ResultCallback<HttpResponseObject> {
    private boolean completed;
    /**
     * The last value parsed from a cached or network response, kept so that onResponse and
     * onErrorWithResult can use it.
     */
    private T result;
    private HttpTraceObject trace;

    @Override
    public void onRequest(HttpResponseObject responseObject, Object trace,
                          Throwable exception) {
        this.trace = (HttpTraceObject) trace;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * A channel takes priority over the JSON data; the default parseChannel returns null, so
     * channel responses need an override.
     */
    public T parseResponse(HttpResponseObject responseObject) throws Exception {
        if (responseObject.channel != null) {
            return parseChannel(responseObject.channel);
        }
        return parseElement(responseObject.data);
    }

    @Override
    public void handleCache(HttpResponseObject cacheObject) {
        if (result != null) {
            onCachedResult(result);
        } else if (trace == null || trace.getException() == null) {
            // Replaces the trace stored by onRequest with a new one, so any failure is recorded on
            // this new object.
            trace = new HttpTraceObject();
            if (cacheObject.data != null || cacheObject.channel != null) {
                try {
                    result = parseResponse(cacheObject);
                    if (result != null) {
                        // A non-null result stays in the field even when this code check fails and
                        // the trace is marked as failed.
                        int businessCode = cacheObject.getCode();
                        boolean succeed = businessCode == 200
                                || businessCode == 0;
                        if (succeed) {
                            return;
                        }
                    }
                } catch (Exception exception) {
                    // ignored
                }
            }
            trace.setException(new HttpFormatException());
        }
    }

    public abstract void onCachedResult(T result);

    @Override
    public void onFinish(HttpResponseObject responseObject, Object trace,
                         Throwable exception) {
        this.trace = (HttpTraceObject) trace;
        // The trace argument must be a non-null HttpTraceObject, or the cast or getHttpStatus
        // throws.
        int httpResponseCode = this.trace.getHttpStatus();
        // Returns early without touching result or the trace, because onResponse handles a thrown
        // error or a missing response itself.
        if (exception != null || responseObject == null) {
            return;
        }
        int businessCode = responseObject.getCode();
        // For example, HTTP 200 with code 0 succeeds, while HTTP 200 with code 500, or HTTP 404
        // with code 0, takes the business-failure branch.
        boolean succeed = httpResponseCode == 200
                && (businessCode == 200 || businessCode == 0);
        if (succeed) {
            try {
                result = parseResponse(responseObject);
            } catch (Exception exception1) {
                exception = new HttpFormatException(exception1);
                this.trace.setException(exception);
            }
        } else {
            try {
                // It still parses, so onErrorWithResult can get the body of the failed response;
                // parse errors here are only printed.
                result = parseResponse(responseObject);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
            exception = new BusinessCodeException();
            this.trace.setException(exception);
        }
    }

    public T parseChannel(HttpChannel channel) throws Exception {
        return null;
    }

    @Override
    public boolean isFailure(HttpResponseObject responseObject, Object trace,
                             Throwable exception) {
        // Only a business code of exactly 200 counts as success here, so a code of 0 is a failure
        // for isFailure, though onFinish accepts it.
        return exception != null || responseObject == null
                || responseObject.getCode() != 200;
    }

    @Override
    public void onResponse(HttpResponseObject responseObject, Object traceData,
                           Throwable exception) {
        this.trace = (HttpTraceObject) traceData;
        // traceData must be a non-null HttpTraceObject, as in onFinish.
        int httpCode = trace.getHttpStatus();
        if (exception != null || responseObject == null) {
            onErrorWithResult(null, httpCode, 0, null, exception);
            return;
        }
        int responseCode = responseObject.getCode();
        String message = responseObject.getMsg();
        // A failure already recorded on the trace wins, and it is reported together with any
        // partly parsed result.
        if (this.trace.getException() != null) {
            onErrorWithResult(result, httpCode, responseCode, message, this.trace.getException());
        } else if (result != null || allowsEmptyData()) {
            onSuccess(result);
        } else {
            // json格式错误
            exception = new HttpFormatException();
            this.trace.setException(exception);
            onErrorWithResult(result, httpCode, responseCode, message, exception);
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Handles special types before the generic JSON mapping. JsonVoid returns an empty instance
     * without reading the data. String returns the element's JSON text, so a JSON string keeps its
     * quotes. JsonObject requires an object element. For a List of JsonInterface items, an array
     * is parsed directly and an object is read under getListKey(). For example,
     * HttpCallback<List<Foo>> with {"list":[...]} reads the "list" array.
     */
    public T parseElement(JsonElement element) throws Exception {
        if (element == null) {
            return null;
        }
        // The type is resolved by reflection on every call.
        Type type = resolveTypeArgument(getClass());
        if (type == JsonVoid.class) {
            return (T) new JsonVoid() {
            };
        } else if (type == String.class) {
            return (T) element.toString();
        } else if (type == JsonObject.class) {
            return (T) element.getAsJsonObject();
        } else if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type rawType = pType.getRawType();
            Type[] typeArgs = pType.getActualTypeArguments();
            // isAssignableFrom(List.class) also accepts List's supertypes, such as Collection or
            // Iterable, as the raw type.
            if (rawType instanceof Class && ((Class) rawType).isAssignableFrom(List.class)
                    && typeArgs.length == 1 && typeArgs[0] instanceof Class
                    && JsonInterface.class.isAssignableFrom((Class<?>) typeArgs[0])) {
                if (element.isJsonArray()) {
                    return (T) JsonUtils.fromJsonArray(element.getAsJsonArray(), typeArgs[0]);
                }
                return (T) JsonUtils.fromJsonArray(
                        element.getAsJsonObject().get(getListKey()).getAsJsonArray(), typeArgs[0]);
            }
        }
        return JsonUtils.fromJsonElement(element, type);
    }

    /**
     * Walks up the plain-class superclasses to the first parameterized one and returns its first
     * type argument. For example, class A extends B, B extends HttpCallback<Foo> gives Foo. It
     * throws if Object is reached first. Canonicalizing returns a Class for plain types, so the ==
     * checks in parseElement work.
     */
    public static Type resolveTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        while (superclass instanceof Class) {
            if (superclass == Object.class) {
                throw new RuntimeException(subclass.getName() + " extends "
                        + subclass.getSuperclass().getName() + ": missing type parameter.");
            }
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    /**
     * By default the result is dropped and the call is forwarded to onError.
     */
    public void onErrorWithResult(@Nullable T result, int httpResponseCode, int serverCode,
                                  @Nullable String message, @Nullable Throwable exception) {
        onError(httpResponseCode, serverCode, message, exception);
    }

    /**
     * 将onError作为过度，在不远的将来会使用onErrorWithResult替代
     */
    @Deprecated
    public void onError(int httpResponseCode, int serverCode,
                        @Nullable String message, @Nullable Throwable exception) {

    }

    public abstract void onSuccess(T result);

    public boolean allowsEmptyData() {
        return false;
    }

    public HttpTraceObject getTrace() {
        return trace;
    }

    /**
     * The field that holds the array when a List result arrives wrapped in a JSON object; override
     * it for a different field name.
     */
    public String getListKey() {
        return "list";
    }
}
