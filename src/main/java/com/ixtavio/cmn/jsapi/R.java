package com.ixtavio.cmn.jsapi;

/**
 * Class to define reference names for R
 *
 */
public final class R {

    private R(){

    }
    /**
     * Define reference names for String
     *
     */
    public static final class string {

        private string() {

        }
    }
}
