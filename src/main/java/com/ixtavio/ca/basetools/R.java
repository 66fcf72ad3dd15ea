package com.ixtavio.ca.basetools;

public final class R {
  private R() {}
}
