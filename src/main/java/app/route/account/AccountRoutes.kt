/*
 * Holds the route path strings for the account switch and account legal services.
 */
package app.route.account

object AccountRoutes {
    const val ACCOUNT_SWITCH_PATH = "/accountswitch/service"
    const val ACCOUNT_LEGAL_PATH = "/accountlegal/service"
}
