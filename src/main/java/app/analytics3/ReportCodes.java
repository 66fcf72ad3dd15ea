/*
 * Holds analytics event id strings as constants inside the nested EventCodes class, which cannot
 * be instantiated.
 */
package app.analytics3;

/**
 * Constants of app analytics report codes.
 */
public class ReportCodes {

    /**
     * Constants of app analytics report event ids.
     */
    public static final class EventCodes {
        /**
         * Private, so EventCodes serves only as a holder for its constants.
         */
        private EventCodes() {
        }

        /**
         * Each value is the digit string from its constant's name. They are not in numeric order,
         * for example 4004 comes after 5003.
         */
        public static final String EVENT_CODE_1001 = "1001";
        public static final String EVENT_CODE_1002 = "1002";
        public static final String EVENT_CODE_2001 = "2001";
        public static final String EVENT_CODE_3001 = "3001";
        public static final String EVENT_CODE_3002 = "3002";
        public static final String EVENT_CODE_4001 = "4001";
        public static final String EVENT_CODE_4002 = "4002";
        public static final String EVENT_CODE_4003 = "4003";
        public static final String EVENT_CODE_5001 = "5001";
        public static final String EVENT_CODE_5002 = "5002";
        public static final String EVENT_CODE_5003 = "5003";
        public static final String EVENT_CODE_4004 = "4004";
        public static final String EVENT_CODE_6001 = "6001";
        public static final String EVENT_CODE_6006 = "6006";
        public static final String EVENT_CODE_7001 = "7001";
        public static final String EVENT_CODE_7002 = "7002";
        public static final String EVENT_CODE_7003 = "7003";
    }
}
