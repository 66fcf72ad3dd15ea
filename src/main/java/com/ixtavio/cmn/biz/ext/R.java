package com.ixtavio.cmn.biz.ext;

public final class R {

    public static final class string {

        private string() {}

    }

    private R() {
    }

}
