/*
 * Holds the database's schema version numbers as int constants, each named after an app version
 * boundary. The values rise by one, from 2 up to 27.
 */
package com.heytap.longvideo.database.constant;

public class DatabaseVersion {
    public static final int VERSION_BEFORE_V2 = 2;

    public static final int VERSION_BEFORE_V3 = 3;

    /**
     * before 3.8
     */
    public static final int VERSION_BEFORE_3_8 = 4;

    /**
     * before 4.8
     */
    public static final int VERSION_BEFORE_4_8 = 5;

    /**
     * before 4.19
     */
    public static final int VERSION_BEFORE_4_19 = 6;

    /**
     * before 4.24
     */
    public static final int VERSION_BEFORE_4_24 = 7;

    /**
     * before 5.2
     */
    public static final int VERSION_BEFORE_5_2 = 8;

    /**
     * before 5.12
     */
    public static final int VERSION_BEFORE_5_12 = 9;

    /**
     * before 5.13
     */
    public static final int VERSION_BEFORE_5_13 = 10;

    /**
     * before 5.14
     */
    public static final int VERSION_BEFORE_5_14 = 11;

    /**
     * before 5.15
     */
    public static final int VERSION_BEFORE_5_15 = 12;

    /**
     * before 5.18
     */
    public static final int VERSION_BEFORE_5_18 = 13;

    /**
     * before 5.19
     */
    public static final int VERSION_BEFORE_5_19 = 14;

    /**
     * From here on the constants have no doc comments but follow the same pattern, one step per
     * boundary, e.g. 5.25 is 15.
     */
    public static final int VERSION_BEFORE_5_25 = 15;

    public static final int VERSION_BEFORE_5_26 = 16;

    public static final int VERSION_BEFORE_5_28 = 17;

    public static final int VERSION_BEFORE_5_29 = 18;

    public static final int VERSION_BEFORE_5_29_2 = 19;

    public static final int VERSION_BEFORE_6_2 = 20;

    public static final int VERSION_BEFORE_6_7 = 21;

    public static final int VERSION_BEFORE_6_8 = 22;

    public static final int VERSION_BEFORE_6_10 = 23;

    public static final int VERSION_BEFORE_6_11 = 24;

    public static final int VERSION_BEFORE_7_0 = 25;

    public static final int VERSION_BEFORE_7_16 = 26;

    public static final int VERSION_BEFORE_8_3 = 27;

    /**
     * Equals the highest constant, VERSION_BEFORE_8_3, which is 27. A new schema therefore needs a
     * new constant one higher, with this value raised to match it.
     */
    public static final int CURRENT_VERSION = 27;
}
