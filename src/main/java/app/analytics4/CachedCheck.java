package app.analytics4;

/**
 * A value computed once, from the arguments of the first get, and then reused.
 */
public abstract class CachedCheck<T> {

    private volatile boolean computed;
    private T value;

    public abstract T compute(Object... args);

    public T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
