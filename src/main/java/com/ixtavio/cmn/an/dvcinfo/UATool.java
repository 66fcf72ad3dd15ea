package com.ixtavio.cmn.an.dvcinfo;

/**
 * The system HTTP user agent.
 */
public final class UATool {
    private UATool() {
    }

    /** The system http.agent property, "" when the system has none. */
    public static String getSysUA() {
        try {
            String ua = System.getProperty("http.agent");
            return ua == null ? "" : ua;
        } catch (SecurityException e) {
            return "";
        }
    }
}
