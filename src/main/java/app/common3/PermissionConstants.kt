/*
 * Holds the permission key inside nested interface companion constants.
 */
package app.common3

interface PermissionConstants {
    interface PermissionKeys {
        companion object {
            const val KEY = "permission"
        }
    }

}
