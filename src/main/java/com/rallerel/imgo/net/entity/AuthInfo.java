package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * Authorisation part of the play-auth answer; pay_info says how much of a paid video may be
 * previewed.
 */
public class AuthInfo implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public PayInfo pay_info;

    /** Preview limits of a paid video: where the free preview ends, in seconds. */
    public static class PayInfo implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public int preview_end;

        @Override
        public String toString() {
            return "PayInfo{preview_end=" + preview_end + "}";
        }
    }

    @Override
    public String toString() {
        return "AuthInfo{pay_info=" + pay_info + "}";
    }
}
