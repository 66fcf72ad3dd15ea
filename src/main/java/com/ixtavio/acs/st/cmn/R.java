package com.ixtavio.acs.st.cmn;

public final class R {
  private R() {}

  public static final class string {

    private string() {}

  }
}
