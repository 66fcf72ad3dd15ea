package com.platform.usercenter.basic.provider;

/**
 * Stand-in for the account centre's string provider. The strings passed in are kept in the
 * encoded form the code holds them in: by the project's rules nothing here decodes them, so the
 * value comes back unchanged and the hosts built from it stay unusable.
 */
public final class UCCommonXor8Provider {

    private UCCommonXor8Provider() {
    }

    /** Returns encoded unchanged (no decoding is done). */
    public static String getNormalStrByDecryptXOR8(String encoded) {
        return encoded;
    }
}
