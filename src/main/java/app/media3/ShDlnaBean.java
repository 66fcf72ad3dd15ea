package app.media3;

import java.util.HashMap;
import java.util.Map;

/** Cast urls of a Sohu video, by definition. */
public class ShDlnaBean extends DlnaInfo2 {
    private final Map<Integer, String> urls = new HashMap<>();

    public ShDlnaBean() {
    }

    public ShDlnaBean(Map<Integer, String> urls) {
        if (urls != null) {
            this.urls.putAll(urls);
        }
    }

    public Map<Integer, String> getUrls() {
        return urls;
    }
}
