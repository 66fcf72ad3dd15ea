package interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor is used to dynamically change the request url.<br>
 * SCHEME, HOST and PORT will be replaced
 * <p>
 * Header "baseurl" with value "history" changes the base url to historyUrl
 */
public class ChangeUrlInterceptor implements Interceptor {

    private static final String TAG = "ChangeUrlIntercept";

    private String defaultUrl;
    private static final String HISTORY_VALUE = "history";
    private String historyUrl;

    /**
     * @param defaultUrlStr default host URL
     * @param historyUrlStr host URL used for "history" requests
     */
    public ChangeUrlInterceptor(String defaultUrlStr, String historyUrlStr) {
        this.defaultUrl = defaultUrlStr;
        this.historyUrl = historyUrlStr;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // get old Request Url
        HttpUrl oldHttpUrl = request.url();

        Request.Builder builder = request.newBuilder();

        List<String> headerValues = request.headers("baseurl");
        if (headerValues != null && headerValues.size() > 0) {
            // The marker header is stripped so it never reaches the server.
            builder.removeHeader("baseurl");

            // Any value other than "history" keeps the old scheme, host and port, so the url is
            // rebuilt unchanged.
            HttpUrl baseURL = oldHttpUrl;

            // Only the first "baseurl" value is checked.
            if (HISTORY_VALUE.equals(headerValues.get(0))){
                // HttpUrl.parse returns null for a malformed historyUrl, and the following
                // baseURL.scheme() call would then throw a NullPointerException.
                baseURL = HttpUrl.parse(historyUrl);
            }

            // build new Request Url
            HttpUrl newBaseUrl = oldHttpUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();

            return chain.proceed(builder.url(newBaseUrl).build());
        } else {
            return chain.proceed(request);
        }
    }
}
