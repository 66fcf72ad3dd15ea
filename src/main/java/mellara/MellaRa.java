/*
 * Static holder for an optional BooleanSupplier that checkWithDefault consults instead of the
 * caller's default. setChecker installs or clears it until freeze is called, after which any
 * change throws IllegalStateException.
 */
package mellara;

import androidx.annotation.Nullable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

import java.util.Objects;

/**
 * Holds an optional checker that overrides a default boolean check.
 * <p>
 *     Once frozen, the checker can no longer be changed.
 */
public final class MellaRa {

    @Nullable
    private static volatile BooleanSupplier checker;

    public volatile static boolean frozen;

    private MellaRa() {}

    public static boolean checkWithDefault(BooleanSupplier defaultChecker) {
        Objects.requireNonNull(defaultChecker, "defaultChecker == null");
        // The volatile field is read once, so the null check and the call use the same supplier
        // even if another thread changes it.
        BooleanSupplier c = checker;
        try {
            if (c == null) {
                return defaultChecker.getAsBoolean();
            }
            return c.getAsBoolean();
        } catch (Exception ex) {
            // Runtime exceptions and errors are rethrown as they are; checked exceptions are
            // wrapped in a RuntimeException.
            throw Exceptions.propagate(ex);
        }
    }

    public static void setChecker(@Nullable BooleanSupplier checker) {
        if (frozen) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        MellaRa.checker = checker;
    }

    public static boolean isFrozen() {
        return frozen;
    }

    public static void freeze() {
        MellaRa.frozen = true;
    }

    public static void resetChecker() {
        setChecker(null);
    }
}
