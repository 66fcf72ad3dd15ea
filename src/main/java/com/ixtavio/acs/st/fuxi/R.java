package com.ixtavio.acs.st.fuxi;

public final class R {
  private R() {}

  public static final class string {

    private string() {}

  }
}
