package com.oplus.physicsengine;

public final class R {
  private R() { }
}
