package com.heytap.webpro.preload.parallel;

public final class R {
  private R() {}

  public static final class string {
    private string() {}
  }
}
