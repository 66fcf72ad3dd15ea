package imageutil;

import app.install.DigestUtil;

/** Cache keys of the image loader. */
public final class KeyUtils {
    private KeyUtils() {
    }

    /** The key for an image url: the MD5 hex of the url. */
    public static String toKey(String url) {
        return DigestUtil.md5HexOf(url);
    }
}
