package com.heytap.opnearmesdk;

/** Constants of the OnePlus account path. */
public final class OPConstants {

    /**
     * The AccountManager type of the OnePlus account. The tree does not name it (the OnePlus
     * account strings it carries are XOR-coded and blanked), so it stays empty and matches no
     * account: the OnePlus path finds nobody signed in.
     */
    public static final String OP_ACCOUNT_TYPE = "";

    private OPConstants() {
    }
}
