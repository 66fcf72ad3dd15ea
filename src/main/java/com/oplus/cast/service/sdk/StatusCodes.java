/*
 * Declares two int status constants, 1001 and 1002.
 */
package com.oplus.cast.service.sdk;

public class StatusCodes {
  public static final int CODE_1001 = 1001;

  public static final int CODE_1002 = 1002;
}
