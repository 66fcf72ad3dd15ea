/*
 * Route path strings for the user profile fragment, its view models, its provider and its
 * utilities.
 */
package app.route.userprofile

object UserProfileRoutes {
    const val FRAGMENT_PATH = "/UserProfile/fragment"
    const val HOME_VIEW_MODEL_PATH = "/UserProfile/home/viewmodel"
    const val FEED_VIEW_MODEL_PATH = "/UserProfile/feed/viewmodel"
    const val PROVIDER_PATH = "/user/user_profile_provider"
    const val UTILS_PATH = "/UserProfile/utils"
}
