// Stand-in for an obfuscated interface of com.oplus.epona, the phone maker's IPC SDK (not in this
// tree, served by no registry): a caller-permission check, as permission.PermissionChecker2
// implements it.
package com.oplus.epona;

import android.content.Context;

public interface h_2 {
    boolean a(Context context);
}
