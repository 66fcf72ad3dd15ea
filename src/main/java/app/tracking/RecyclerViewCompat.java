package app.tracking;

/** Text checks for the analytics clients. */
public final class RecyclerViewCompat {
    private RecyclerViewCompat() {
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
