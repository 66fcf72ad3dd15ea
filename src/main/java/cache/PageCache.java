package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide cache of page data kept between visits of a page; a page whose data expired clears
 * it before it reloads.
 */
public final class PageCache {

    private static final PageCache INSTANCE = new PageCache();

    private final Map<String, Object> pages = new ConcurrentHashMap<>();

    private PageCache() {
    }

    public static PageCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        pages.clear();
    }
}
