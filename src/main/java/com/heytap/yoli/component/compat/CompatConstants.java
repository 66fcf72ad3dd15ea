/*
 * Holds one public compile-time version number and nothing else.
 */
package com.heytap.yoli.component.compat;

public class CompatConstants {

    public static final int VERSION = 1;
}
