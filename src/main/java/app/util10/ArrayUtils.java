/*
 * Converts between boxed and primitive int and long arrays element by element, and compares or
 * tests equality of values that may be null.
 */
package app.util10;

public class ArrayUtils {

    public static int[] toPrimitiveInts(Integer[] ids) {
        int[] primitiveIds = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Unboxing throws NullPointerException on any null element; the output always has the
            // input's length.
            primitiveIds[i] = ids[i];
        }

        return primitiveIds;
    }

    public static long[] toPrimitiveLongs(Long[] ids) {
        long[] primitiveIds = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            primitiveIds[i] = ids[i];
        }

        return primitiveIds;
    }

    public static Integer[] toBoxedInts(int[] ids) {
        Integer[] boxedIds = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxedIds[i] = ids[i];
        }

        return boxedIds;
    }

    public static Long[] toBoxedLongs(long[] ids) {
        Long[] boxedIds = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxedIds[i] = ids[i];
        }
        return boxedIds;
    }

    /**
     * Null sorts before any non-null value: compareNullable(null, 5) is -1, (5, null) is 1, (null,
     * null) is 0. Two non-null values use lhs.compareTo, which throws ClassCastException if lhs is
     * not Comparable.
     */
    public static <V> int compareNullable(V lhs, V rhs) {
        return lhs == null
                ? (rhs == null ? 0 : -1)
                : (rhs == null
                        ? 1
                        : ((Comparable<V>) lhs).compareTo(rhs));
    }

    public static boolean equalsNullable(Object lhs, Object rhs) {
        // The same reference, including both null, is true at once; otherwise a null lhs gives
        // false and a non-null lhs defers to its equals.
        return lhs == rhs || (lhs == null ? rhs == null : lhs.equals(rhs));
    }
}
