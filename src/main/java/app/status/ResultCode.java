/*
 * Integer result codes with no behaviour attached. They fall into a few numeric groups: 200, a set
 * in the 1000 and 1400 ranges that also holds 1514, a run from 1500 to 1512, and a standalone
 * 2000. Values must stay distinct wherever the codes are compared or switched on.
 */
package app.status;

public class ResultCode {
    public static final int CODE_200 = 200;
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1400 = 1400;
    public static final int CODE_1404 = 1404;
    public static final int CODE_1405 = 1405;
    public static final int CODE_1412 = 1412;
    public static final int CODE_1514 = 1514;

    /**
     * A run with no gaps from 1500 through 1512; 1514 is declared in the group above, not here.
     */
    public static final int CODE_1500 = 1500;
    public static final int CODE_1501 = 1501;
    public static final int CODE_1502 = 1502;
    public static final int CODE_1503 = 1503;
    public static final int CODE_1504 = 1504;
    public static final int CODE_1505 = 1505;
    public static final int CODE_1506 = 1506;
    public static final int CODE_1507 = 1507;
    public static final int CODE_1508 = 1508;
    public static final int CODE_1509 = 1509;
    public static final int CODE_1510 = 1510;
    public static final int CODE_1511 = 1511;
    public static final int CODE_1512 = 1512;

    public static final int CODE_2000 = 2000;
}
