package app.image2;

/** The listener a request can carry for its loads (held by the request; nothing is called on it yet). */
public interface BrandUtils {
}
