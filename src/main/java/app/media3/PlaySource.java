/*
 * Holds one playback location: a URL that can be replaced later, a type fixed at construction, and
 * optional header and parameter lists. getHeaders and getParams return the lists' own arrays, or
 * null when a list is absent.
 */
package app.media3;

public class PlaySource {
    private String url;
    private final String type;
    private final StringList headers;
    private final StringList params;

    public PlaySource(String url, String type, StringList headers, StringList params) {
        this.url = url;
        this.type = type;
        this.headers = headers;
        this.params = params;
    }

    @Override
    public String toString() {
        return "{"
                + "url:" + url
                + ", type:" + type
                + ", header:" + (headers != null ? headers.toString() : "[]")
                + ", param:" + (params != null ? params.toString() : "[]")
                + "}";
    }

    public String[] getHeaders() {
        return headers == null ?  null : headers.values;
    }

    public String[] getParams() {
        return params == null ? null : params.values;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL is the only field that can change after construction.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }
}
