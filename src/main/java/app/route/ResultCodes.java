/*
 * Integer state codes for a load cycle: -1 none, 1 ready, 2 error, 3 loading.
 */
package app.route;

public class ResultCodes {
    /**
     * 默认未知状态
     */
    public static final int stateNone = -1;

    /**
     * 就绪状态
     */
    public static final int stateReady = 1;

    /**
     * 错误状态
     */
    public static final int stateError = 2;

    /**
     * loading
     */
    public static final int stateLoading = 3;
}
