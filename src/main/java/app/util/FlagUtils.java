package app.util;

/** Bit flag checks. */
public final class FlagUtils {

    private FlagUtils() {
    }

    /** Whether every bit of flag is set in flags. */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) == flag;
    }
}
