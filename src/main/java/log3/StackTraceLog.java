package log3;

/**
 * Stack output goes through logVerbose, so nothing reaches the log.
 */
public class StackTraceLog {
    /**
     * Skips the top frames of the stack, such as getStackTrace and the logging frames, so the
     * listing starts at the caller.
     */
    public static final int stackSkipCount = 3;

    // 用于输出一些敏感方法的调用栈信息, 以便定位
    public static void logStackTrace(String className) {
        printStack(className, "Dangerous Method invoke stack info as follow:", stackSkipCount, new Throwable().getStackTrace());
    }

    /**
     * 打印 function call stack
     *
     * @param className className
     * @param title  标题
     * @param skip   要忽略的堆栈数量
     */
    public static void printStack(String className, String title, int skip, StackTraceElement[] elements) {
        if (elements == null) {
            return;
        }

        RadarLog.logVerbose(className, title);

        // A skip at or beyond the array length prints only the title.
        for (int i = skip; (i < elements.length); i++) {
            RadarLog.logVerbose(className, "at " + elements[i]);
        }
    }

}
