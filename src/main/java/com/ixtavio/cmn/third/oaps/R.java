package com.ixtavio.cmn.third.oaps;

public final class R {
  public static final class string {
    private string() {}
  }

  private R() {}
}
