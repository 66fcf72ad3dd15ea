package com.heytap.webpro.preload.network;

public final class R {
  private R() {}

  public static final class string {
    private string() {}
  }
}
