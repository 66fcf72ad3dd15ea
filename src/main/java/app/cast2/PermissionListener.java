/*
 * Reports whether a permission request was allowed, disallowed or canceled.
 */
package app.cast2;

public interface PermissionListener {
    void onPermissionAllowed();

    void onPermissionDisallowed();

    void onPermissionCanceled();
}
