package network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.network4.HttpFetcher;
import app.network4.HttpRequest;
import app.network4.HttpResponse2;
import app.network4.RequestInterceptor;
import httpimpl.DefaultHttpFactory;

/**
 * What net.jalvovia.HttpClient sends its requests through: a request executor (the tree's
 * HttpURLConnection client, httpimpl.DefaultHttpFactory, behind the HttpFetcher form) and the
 * request interceptor it applies first (none is registered).
 */
public class NetworkProvider {

    private static final NetworkProvider INSTANCE = new NetworkProvider();

    private final HttpFetcher requestExecutor = new ConnectionFetcher();
    private volatile RequestInterceptor requestInterceptor;

    public static NetworkProvider getInstance() {
        return INSTANCE;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public HttpFetcher getRequestExecutor() {
        return requestExecutor;
    }

    static final class ConnectionFetcher implements HttpFetcher {
        private final DefaultHttpFactory client = new DefaultHttpFactory();

        @NonNull
        @Override
        public HttpResponse2 fetch(@NonNull HttpRequest request) throws IOException {
            final http.HttpResponse response = client.execute(new http.HttpRequest() {
                @Override
                public String getMethod() {
                    return request.getMethod();
                }

                @Override
                public String getUrl() {
                    return request.getUrl();
                }

                @Override
                public String getContentType() {
                    return request.getContentType();
                }

                @Override
                public String getContent() {
                    return request.getContent();
                }

                @Override
                public Map<String, String> getHeaders() {
                    return request.getHeaders();
                }
            });
            final String url = request.getUrl();
            return new HttpResponse2() {
                @Override
                public String url() {
                    return url;
                }

                @Override
                public int statusCode() {
                    return response.statusCode();
                }

                @Override
                public String message() {
                    return response.message();
                }

                @Override
                public Map<String, String> headers() {
                    return response.headers();
                }

                @Override
                public String header(String name) {
                    return response.header(name);
                }

                @Override
                public String charsetName() {
                    return response.charsetName();
                }

                @Override
                public long contentLength() {
                    return response.contentLength();
                }

                @Override
                public InputStream byteStream() throws IOException {
                    return response.byteStream();
                }

                @Override
                public void close() throws IOException {
                    response.close();
                }
            };
        }
    }
}
