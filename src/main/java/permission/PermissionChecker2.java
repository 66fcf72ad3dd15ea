/*
 * Decides whether a context passes a permission check. A null context fails; otherwise, depending
 * on n_2.a(), the decision is delegated to j_2 or made by checking the calling process for the
 * security permission.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oplus.epona.h_2;
import com.oplus.epona.j_2;
import com.oplus.epona.n_2;

public class PermissionChecker2 implements h_2 {
    private static final String SECURITY_PERMISSION = "com.oppo.permission.safe.SECURITY";

    @Override
    public boolean a(Context context) {
        if (context == null) {
            return false;
        }

        if (n_2.a()) {
            return new j_2().a(context);
        } else {
            return context.checkCallingPermission(SECURITY_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        }
    }

}
