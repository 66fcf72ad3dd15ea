/*
 * Holds one mutable static counter, starting at zero.
 */
package com.renvivel.mgutil;

public class ClickConstants {

    public static int count = 0;

}
