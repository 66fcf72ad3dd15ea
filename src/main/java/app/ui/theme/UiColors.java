/*
 * Fully opaque ARGB color constants, each with alpha 0xff, for the UI theme.
 */
package app.ui.theme;

public class UiColors {
    public static final int COLOR_1 = 0xff363636;
    public static final int COLOR_2 = 0xffdbdbdb;
    public static final int COLOR_3 = 0xfffafafa;
    public static final int COLOR_4 = 0xfff5f5f5;
    public static final int COLOR_5 = 0xffc1c1c1;
    public static final int COLOR_6 = 0xff42c9b6;
    public static final int COLOR_7 = 0xffdf5d5d;
    /**
     * Pure white, kept by name apart from the numbered colors.
     */
    public static final int COLOR_WHITE = 0xffffffff;
    public static final int COLOR_8 = 0xffe5e5e5;
    public static final int COLOR_9 = 0xffcbcbcb;
    public static final int COLOR_10 = 0xff60b1f5;
    public static final int COLOR_11 = 0xff4a9fe6;
}
