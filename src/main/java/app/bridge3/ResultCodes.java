/*
 * Integer result code constants whose names repeat their values: codes 0 and 1, plus several in
 * the 4000, 5000 and 20000 ranges.
 */
package app.bridge3;

public class ResultCodes {
    public static final int CODE_1 = 1;
    public static final int CODE_0 = 0;
    public static final int CODE_5001 = 5001;
    public static final int CODE_4001 = 4001;
    public static final int CODE_4003 = 4003;
    public static final int CODE_5000 = 5000;
    public static final int CODE_20000 = 20000;
    public static final int CODE_5999 = 5999;
    public static final int CODE_4005 = 4005;
}
