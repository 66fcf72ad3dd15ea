package com.oplus.providers;

public final class R {
  private R() { }
}
