package callback;

import android.database.Cursor;

import java.util.Map;

import app.base.ResponseBuilder;
import app.install.OapsProvider;

/**
 * Callback of a market download request. The provider's cursor is read here (and closed), its
 * first row turned into an {@link OapsResponse} (code, message, data) and handed to
 * {@link #onResponse(OapsResponse)}. Subclasses that want the raw cursor override
 * {@link #onResponse(Map, Cursor)} instead.
 */
public abstract class DownloadCallback implements QueryCallback {

    @Override
    public void onResponse(Map<String, Object> request, Cursor cursor) {
        Map<String, Object> result = OapsProvider.cursorToMap(cursor);
        onResponse(new OapsResponse(request, result));
    }

    public abstract void onResponse(OapsResponse response);

    /**
     * One answer of the market: the request it answers, the result code, the message and the
     * data the market sent back.
     */
    public static class OapsResponse {
        private final Map<String, Object> request;
        private final Map<String, Object> result;
        private final int code;
        private final String message;
        private final Object data;

        public OapsResponse(Map<String, Object> request, Map<String, Object> result) {
            this.request = request;
            this.result = result;
            ResponseBuilder builder = ResponseBuilder.from(result);
            this.code = builder.getCode();
            this.message = builder.getMessage();
            this.data = builder.getData();
        }

        public Map<String, Object> getRequest() {
            return request;
        }

        public Map<String, Object> getResult() {
            return result;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            return "OapsResponse{code=" + code + ", message=" + message + ", data=" + data + "}";
        }
    }
}
