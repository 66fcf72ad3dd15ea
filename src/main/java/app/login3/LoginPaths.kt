/*
 * Holds the login path as one shared string constant.
 */
package app.login3

object LoginPaths {
    const val loginPath = "/uniform/login"
}
