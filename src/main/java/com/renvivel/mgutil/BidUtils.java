/*
 * Declares two String-returning native methods; their native library must be loaded before either
 * is called.
 */
package com.renvivel.mgutil;

public class BidUtils {

	public static native String getUpdate();
	
	public static native String getBoot();
}
