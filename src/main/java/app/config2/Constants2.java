package app.config2;

public class Constants2 {
    public static final int ZERO_CODE = 0;

    public static final long ONE_SECOND = 1000;
    public static final long ONE_MINUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;
    public static final long HALF_DAY = 12 * ONE_HOUR;

    public static final long FIFTEEN_MINUTES = 15 * ONE_MINUTE;
    public static final long THIRTY_MINUTES = 30 * ONE_MINUTE;
    public static final long FOUR_MINUTES = 4 * ONE_MINUTE;
    public static final long FIVE_MINUTES = 5 * ONE_MINUTE;
    public static final long TEN_MINUTES = 10 * ONE_MINUTE;
    public static final long THIRTY_MINUTES_RETRY = 30 * ONE_MINUTE;
    public static final long TWO_HOURS = 2 * ONE_HOUR;

    public static final long THIRTY_MINUTES_INTERVAL = THIRTY_MINUTES;
    public static final long FIVE_MINUTES_INTERVAL = FIVE_MINUTES;

    public static final long TEN_SECONDS = 10 * ONE_SECOND;
    public static final long FIVE_SECONDS = 5 * ONE_SECOND;
    public static final long THREE_HUNDRED_MILLIS  = 300;// 300毫秒

    public static final long TEN_MINUTES_TIMEOUT = TEN_MINUTES;

    public static final Long ZERO_VALUE = 0L;

    public interface ErrorCodes {
        int ERROR_1 = -1;
        int ERROR_2 = -2;
        int ERROR_3 = -3;
        int ERROR_4 = -4;
        int ERROR_5 = -5;
        int ERROR_6 = -6;
        int ERROR_7 = -7;
        int ERROR_8 = -8;
        int ERROR_9 = -9;
        int ERROR_10 = -10;
        int ERROR_11 = -11;
        int ERROR_12 = -12;
        int ERROR_13 = -13;
        int ERROR_14 = -14;
        int ERROR_15 = -15;
        int ERROR_16 = -16;
        int ERROR_17 = -17;
    }
}
