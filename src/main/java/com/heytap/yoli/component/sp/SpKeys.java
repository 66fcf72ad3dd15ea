/*
 * Key names for stored preference entries; this class only defines the names.
 */
package com.heytap.yoli.component.sp;

public final class SpKeys {

    public static final String IMPORT_OLD_SP = "import_old_sp";
    public static final String ENV_CONFIG = "envconfig";

    public static final String HTTPS_CONFIG = "https_config";

    public static final String SHOW_LOGIN_STATUS = "show_login_status";

}
