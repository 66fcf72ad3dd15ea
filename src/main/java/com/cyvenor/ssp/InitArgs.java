/*
 * Carries the mid and cToken that the init and preInit overloads of MgSspSdk pass on to SspSdk.
 */
package com.cyvenor.ssp;

public class InitArgs {
    public InitArgs(String mid, String cToken) {
        this.mid = mid;
        this.cToken = cToken;
    }

  public InitArgs(String appKey, String mid, String cToken) {
    this.mid = mid;
    this.cToken = cToken;
  }

  public InitArgs(String appKey, String mid, String cToken, String another) {
    this.mid = mid;
    this.cToken = cToken;
  }

  public String mid;
    public String cToken;
}
