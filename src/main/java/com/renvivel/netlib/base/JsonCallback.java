package com.renvivel.netlib.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.renvivel.netlib.json.JsonParser2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the answer of one request on the main thread. A callback declared with a type argument
 * gets the envelope's data parsed into that type; a raw one gets the data as a JsonElement.
 */
public abstract class JsonCallback<T> {

    private long startTime;
    private long endTime;
    private boolean finished;
    private String tag;
    private String message2;

    public void onSuccess(@NonNull T result) {
    }

    public abstract void onError(int httpCode, int errorCode, @Nullable String message, @Nullable Throwable error, String url);

    /**
     * A hook for the parsed result; the library itself delivers through onSuccess.
     */
    public void onComplete(T result) {
    }

    /**
     * Accepted when the envelope's code is 200, or when HTTP is 200 and the code is 0; a body that
     * is no envelope passes null to onSuccess.
     */
    public void onComplete(NetworkResponse<T> response) {
        int status = response.getStatusCode();
        Exception error = response.getError();
        FzHttpResponseObject object = response.getResponse();
        if (error != null) {
            onError(status, status, error.getMessage(), error, response.getUrl());
        } else if (status < 200 || status >= 300) {
            onError(status, object == null ? status : object.getCode(), "httpStatus is not 200:" + status, null, response.getUrl());
        } else if (object == null) {
            onSuccess(null);
        } else if (object.getCode() == 200 || (status == 200 && object.getCode() == 0)) {
            T result;
            try {
                result = parseResponse(object);
            } catch (RuntimeException e) {
                onError(status, object.getCode(), "process data error " + object.getCode(), e, response.getUrl());
                return;
            }
            onSuccess(result);
        } else {
            onError(status, object.getCode(), object.getMsg(), null, response.getUrl());
        }
    }

    @SuppressWarnings("unchecked")
    public T parseResponse(FzHttpResponseObject object) {
        JsonElement data = object.getData();
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return (T) data;
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) JsonParser2.parse(data, String.class);
        }
        return data == null || data.isJsonNull() ? null : (T) JsonParser2.fromJson(data.toString(), type);
    }

    public void onStart(String requestId) {
        startTime = System.currentTimeMillis();
        finished = false;
        message2 = requestId;
    }

    public void onFinish(String url) {
        endTime = System.currentTimeMillis();
        finished = true;
        tag = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return finished ? endTime - startTime : 0;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage2() {
        return message2;
    }
}
