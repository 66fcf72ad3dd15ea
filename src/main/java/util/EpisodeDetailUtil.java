package util;

import java.util.Collection;

/**
 * Helpers for the episode lists of a film's detail data.
 */
public class EpisodeDetailUtil {

    /** True when the list is null or holds no element. */
    public static boolean isCollectionListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
