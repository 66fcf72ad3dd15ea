package app.auth;

import android.content.Context;

/**
 * The shield's permission check. The rules that grant a permission code at a level come with the
 * Shield SDK, which is not here, so every check is refused.
 */
public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean checkPermission(String permissionCode, int level) {
        return false;
    }
}
