/*
 * Redirects requests whose path contains a listed fragment to the fake backend's scheme and host,
 * and passes all other requests through with their URL unchanged.
 */
package app.network3;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MockHostInterceptor implements Interceptor {
    private static final String MOCK_BASE_URL = "http://fake-backend.example/";
    private static final HttpUrl MOCK_BASE_HTTP_URL = HttpUrl.parse(MOCK_BASE_URL);
    /**
     * The array is empty, so the loop in rewriteToMock never matches and every URL is returned as
     * it was.
     */
    private static final String[] MOCK_PATH_PREFIXES = new String[0];

    private HttpUrl rewriteToMock(HttpUrl original) {
        String encodedPath = original.encodedPath();
        for (String prefix : MOCK_PATH_PREFIXES) {
            // Uses contains, so a listed fragment matches anywhere in the encoded path, not only
            // at its start.
            if (encodedPath.contains(prefix)) {
                return original.newBuilder().scheme(MOCK_BASE_HTTP_URL.scheme()).host(MOCK_BASE_HTTP_URL.host()).build();
            }
        }
        return original;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl newUrl = rewriteToMock(original.url());
        return chain.proceed(original.newBuilder().url(newUrl).build());
    }
}
