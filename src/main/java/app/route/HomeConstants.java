/*
 * Holds home-screen constants: argument keys, home-type and flag values, tab defaults, a 16:9
 * aspect ratio, four-digit event code strings, a page size and a timeout. Nothing here runs; the
 * values take meaning only where other code reads them.
 */
package app.route;

public class HomeConstants {

    public static final String  isHome = "isHome" ;

    public static final int homeTypeZero = 0;
    public static final int homeTypeOne = 1;
    public static final int homeTypeTwo = 2;

    //字段信息
    public static final String homeTypeKey = "homeType";
    /**
     * Argument keys under which the home type and the default tab selection are passed.
     */
    public static final String selectDefaultTabKey = "selectDefaultTab";

    public static final String flagZero = "0";

    /**
     * flagOne and flagOneAlt are both "1", so either matches the same value.
     */
    public static final String flagOne = "1" ;
    public static final String flagOneAlt = "1" ;

    public static final int tabCount = 12;
    public static final int invalidValue = -1;
    public static final int defaultTab = 1;
    /**
     * A scale of 1f leaves a size unchanged when used as a multiplier.
     */
    public static final float defaultScale = 1f;

    /**
     * Float division gives about 1.7778; the same expression with int operands, 16/9, would give
     * 1.
     */
    public static final float aspectRatio16x9 = 16f/9f;

    /**
     * Event codes are strings so their leading zero is kept; parsed as an int, "0101" would become
     * 101.
     */
    public static final String eventCode0101 = "0101" ;
    public static final String eventCode0103 = "0103" ;
    public static final String eventCode0104 = "0104" ;
    public static final String eventCode0105 = "0105" ;
    public static final String eventCode0106 = "0106" ;
    public static final String eventCode0107 = "0107" ;
    public static final String eventCode0108 = "0108" ;
    public static final String eventCode0109 = "0109" ;

    public static final String eventCode0201 = "0201" ;
    public static final String eventCode0202 = "0202" ;
    public static final String eventCode0203 = "0203" ;
    public static final String eventCode0401 = "0401" ;
    public static final String eventCode0501 = "0501" ;
    public static final String eventCode0502 = "0502" ;
    public static final String eventCode0503 = "0503" ;
    public static final String eventCode0601 = "0601" ;
    public static final String eventCode0602 = "0602" ;
    public static final String eventCode0603 = "0603" ;

    public static final int typeOne = 1;
    public static final int typeTwo = 2;

    /**
     * Page size and the channelId argument key used with it.
     */
    public static final int pageSize = 100;
    public static final String channelIdKey = "channelId";

    /**
     * Timeout in milliseconds, so 1000 is one second.
     */
    public static final int timeoutMs = 1000 ;
}
