package util.cast;

/**
 * Casts an object to the given class when it is an instance of it, otherwise yields null.
 */
public class SafeCast {

    public static <T> T castIfInstance(Class<T> clazz, Object obj) {
        T ret = null;
        // A null obj or one of another type both give null.
        if (obj != null && clazz.isInstance(obj)) {
            ret = (T)obj;
        }
        return ret;
    }
}
