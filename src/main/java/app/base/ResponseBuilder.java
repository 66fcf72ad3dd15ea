package app.base;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

import app.install.ParamKeys;

/**
 * The response of an oaps call, written into (and read from) its map: the result code (1 is
 * success, -1 when unset), a message and the data ("content").
 */
public class ResponseBuilder extends WeakParamMap {

    public static final String KEY_CODE = ParamKeys.KEY_CODE;
    public static final String KEY_MESSAGE = ParamKeys.KEY_MESSAGE;
    public static final String KEY_DATA = ParamKeys.KEY_CONTENT;
    public static final String KEY_BODY = "body";

    public ResponseBuilder(Map<String, Object> map) {
        super(map);
    }

    public static ResponseBuilder create(Map<String, Object> map) {
        return new ResponseBuilder(map);
    }

    public static ResponseBuilder from(Map<String, Object> map) {
        return create(map);
    }

    public static ResponseBuilder wrap(Map<String, Object> map) {
        return create(map);
    }

    public ResponseBuilder setCode(int code) {
        return (ResponseBuilder) put(KEY_CODE, code);
    }

    /** The result code, -1 when there is none. */
    public int getCode() {
        try {
            return getInt(KEY_CODE);
        } catch (NotContainsKeyException e) {
            return -1;
        }
    }

    public ResponseBuilder setMessage(String message) {
        return (ResponseBuilder) put(KEY_MESSAGE, message);
    }

    public String getMessage() {
        return getStringOr(KEY_MESSAGE, "");
    }

    public ResponseBuilder setData(Object data) {
        return (ResponseBuilder) put(KEY_DATA, data);
    }

    public Object getData() {
        return getValue(KEY_DATA, null);
    }

    /** The request body in text form (the launcher puts its encoded payload here). */
    public ResponseBuilder setBody(String body) {
        return (ResponseBuilder) put(KEY_BODY, body);
    }

    public String getBody() {
        return getStringOr(KEY_BODY, "");
    }
}
