package com.ixtavio.cmn.func.dl;

public final class R {
  private R() {}

  public static final class string {
    private string() {}
  }
}
