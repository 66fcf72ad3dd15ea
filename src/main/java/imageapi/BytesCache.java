package imageapi;

/** A cache of encoded image bytes by key; null when the key is not held. */
public interface BytesCache {
    byte[] get(String key);
}
