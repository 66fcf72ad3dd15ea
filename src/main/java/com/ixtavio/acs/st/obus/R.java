package com.ixtavio.acs.st.obus;

public final class R {
  private R() {}

  public static final class string {

    private string() {}

  }
}
