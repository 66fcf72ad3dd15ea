// Stand-in for the A/B-test SDK's cookie jar (not in this tree, served by no registry): keeps the
// cookies the A/B-test server sets in memory, per host, and sends back those that still apply.
package cookiejar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class AbtCookieJar implements CookieJar {
    private final Map<String, List<Cookie>> store = new ConcurrentHashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        List<Cookie> kept = store.get(url.host());
        List<Cookie> updated = new ArrayList<>();
        if (kept != null) {
            for (Cookie old : kept) {
                boolean replaced = false;
                for (Cookie c : cookies) {
                    if (c.name().equals(old.name()) && c.domain().equals(old.domain()) && c.path().equals(old.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    updated.add(old);
                }
            }
        }
        updated.addAll(cookies);
        store.put(url.host(), updated);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> kept = store.get(url.host());
        List<Cookie> result = new ArrayList<>();
        if (kept == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = kept.iterator();
        while (it.hasNext()) {
            Cookie c = it.next();
            if (c.expiresAt() < now) {
                it.remove();
            } else if (c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }
}
