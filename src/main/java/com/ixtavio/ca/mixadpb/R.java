package com.ixtavio.ca.mixadpb;

public final class R {
    private R() {	
    }

    public static final class string {
        private string() {
        }
    }
}
