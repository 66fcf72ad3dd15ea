package com.ixtavio.cmn.third.restore.app;

public final class R {
  public static final class string {
    private string() {}
  }

  private R() {}
}
