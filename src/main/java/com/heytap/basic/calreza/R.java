package com.heytap.basic.calreza;

public final class R {
  private R() {
  }
}
