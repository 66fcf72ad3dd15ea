package result.codes;

public final class ResultCodes
{
    public static final int CODE_18016 = 18016;
    public static final int CODE_200   = 200;
    public static final int CODE_0     = 0;

    public static final int CODE_NEG_200 = -200;
    public static final int CODE_NEG_400 = -400;
    public static final int CODE_NEG_401 = -401;
    public static final int CODE_NEG_403 = -403;
    public static final int CODE_NEG_404 = -404;
    public static final int CODE_NEG_405 = -405;
    public static final int CODE_NEG_500 = -500;
    public static final int CODE_NEG_501 = -501;
    public static final int CODE_NEG_510 = -510;
    public static final int CODE_NEG_1404 = -1404;
    public static final int CODE_NEG_991099 = -991099;

}
