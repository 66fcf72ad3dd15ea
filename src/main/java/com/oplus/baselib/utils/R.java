package com.oplus.baselib.utils;

public final class R {
private R() {}
}
