/*
 * Defines two string constants, each naming a casting protocol.
 */
package com.oplus.cast.service.sdk;

public class ProtocolNames {
  public static final String PLATINUM = "platinum";
  public static final String GOOGLE_CAST = "googlecast";
}
