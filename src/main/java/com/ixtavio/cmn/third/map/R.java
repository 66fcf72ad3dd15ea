package com.ixtavio.cmn.third.map;

public final class R {
  public static final class string {
    private string() {}
  }

  private R() {}
}
