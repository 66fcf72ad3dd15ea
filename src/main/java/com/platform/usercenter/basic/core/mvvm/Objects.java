package com.platform.usercenter.basic.core.mvvm;

/** Null-safe equality for LiveData values. */
public final class Objects {

    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
