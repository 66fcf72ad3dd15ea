/*
 * Carries a request's type code and URL as public fields with getters.
 */
package app.datasource;

public class SourceRequest {
    public int type;
    public String url;

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }
}
