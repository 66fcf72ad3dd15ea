/*
 * Holds the route path string for the publisher follow service.
 */
package app.route.follow

object FollowRoutes {
    const val FOLLOW_PUBLISHER_PATH = "/follow/publisherFollow"
}
