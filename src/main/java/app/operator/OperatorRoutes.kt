/*
 * Holds the route path string for the operator presenter.
 */
package app.operator

object OperatorRoutes {
    const val presenterPath = "/operator/presenter"
}
