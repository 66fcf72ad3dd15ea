package imageapi;

import java.io.InputStream;

/** Opens the stored image for a key; null when it has none. */
public interface StreamLoader {
    InputStream load(String key);
}
