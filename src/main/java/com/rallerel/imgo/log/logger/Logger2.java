package com.rallerel.imgo.log.logger;

public class Logger2 extends LogCore {

    public static class LogBase {
    }

    public static final class DebugLog2 extends LogBase {

        private static boolean enabled = true;

        public static void print(String tag, String message) {
            if (!enabled) {
                return;
            }
            log("", tag, message);
        }
    }

    public static class InfoLog extends LogBase {

        private static boolean enabled = true;

        public static void print(String tag, String message) {
            if (!enabled) {
                return;
            }
            log("", tag, message);
        }
    }
}
