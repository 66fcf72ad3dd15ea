package app.download4;

public class PlayerFlags {
    public static long FLAG_BIT_1 = (1L << 0);
    public static long FLAG_BIT_2 = (1L << 1);
    public static long FLAG_BIT_8 = (1L << 3);

    private PlayerFlags() {
        throw new IllegalStateException("Utility class");
    }
}
