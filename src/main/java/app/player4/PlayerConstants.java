/*
 * Integer code and option constants for the player, plus a log tag; most code names simply repeat
 * their value.
 */
package app.player4;

public class PlayerConstants {
    /**
     * The only negative code: -1 stands for unset, apart from every other constant here, all of
     * which are 0 or more.
     */
    public static final int CODE_UNSET = -1;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_21 = 21;
    public static final int CODE_31 = 31;
    /**
     * Has the same value as CODE_31, so the two cannot be told apart when compared as ints; in a
     * switch, using both as case labels would not compile.
     */
    public static final int SECOND_CODE_31 = 31;
    public static final int CODE_33 = 33;
    public static final int CODE_53 = 53;
    public static final int CODE_121 = 121;
    public static final int CODE_131 = 131;
    public static final int CODE_133 = 133;
    public static final int CODE_260 = 260;
    public static final int CODE_261 = 261;
    public static final int CODE_262 = 262;
    public static final int CODE_263 = 263;
    public static final int CODE_264 = 264;
    public static final int CODE_265 = 265;
    public static final int CODE_266 = 266;
    public static final int CODE_267 = 267;
    public static final int CODE_269 = 269;
    public static final int CODE_284 = 284;
    public static final int CODE_285 = 285;

    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;

    public static final String LOG_TAG = "PlayerFyf";
}
