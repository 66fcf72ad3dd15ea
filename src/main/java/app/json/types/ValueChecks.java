package app.json.types;

import java.util.Objects;

/**
 * Argument checks of the type tables: a type looked up there must not be null.
 */
public final class ValueChecks {

    private ValueChecks() {
    }

    /** Returns value itself; a null value throws NullPointerException before any lookup. */
    public static <T> T normalize(T value) {
        return Objects.requireNonNull(value);
    }
}
