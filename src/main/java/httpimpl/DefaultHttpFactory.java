package httpimpl;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

/**
 * The preload manager's default HTTP client: runs each request on HttpURLConnection.
 */
public class DefaultHttpFactory implements HttpClient {

    @NonNull
    @Override
    public HttpResponse execute(@NonNull HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setRequestMethod(request.getMethod());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (HttpRequest.METHOD_POST.equals(request.getMethod()) && request.getContent() != null) {
            if (request.getContentType() != null) {
                connection.setRequestProperty(HttpResponse.HEADER_CONTENT_TYPE, request.getContentType());
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getContent().getBytes(StandardCharsets.UTF_8));
            }
        }
        return new ConnectionResponse(connection, connection.getResponseCode());
    }

    /** A response read from an open connection; closing it disconnects. */
    static final class ConnectionResponse implements HttpResponse {
        private final HttpURLConnection connection;
        private final int statusCode;

        ConnectionResponse(HttpURLConnection connection, int statusCode) {
            this.connection = connection;
            this.statusCode = statusCode;
        }

        @Override
        public int statusCode() {
            return statusCode;
        }

        @Override
        public String header(String name) {
            return connection.getHeaderField(name);
        }

        @Override
        public Map<String, String> headers() {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null && !field.getValue().isEmpty()) {
                    headers.put(field.getKey(), field.getValue().get(0));
                }
            }
            return headers;
        }

        @Override
        public String contentType() {
            return connection.getContentType();
        }

        @Override
        public String charsetName() {
            String type = contentType();
            if (type != null) {
                for (String part : type.split(";")) {
                    part = part.trim();
                    if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                        return part.substring(8);
                    }
                }
            }
            return "UTF-8";
        }

        @Override
        public long contentLength() {
            return connection.getContentLengthLong();
        }

        @Override
        public InputStream byteStream() throws IOException {
            return statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        }

        @Override
        public String message() {
            try {
                return connection.getResponseMessage();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void close() {
            connection.disconnect();
        }
    }
}
