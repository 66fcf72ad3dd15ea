/*
 * Route paths for selected-film screens, all built on the private basePath. mainActivityPath
 * resolves to /selectedfilm/main_activity, and changing basePath moves every route.
 */
package app.route2

object SelectedFilmRoutes {
    private const val basePath = "/selectedfilm"
    const val mainActivityPath = "$basePath/main_activity"
    const val detailActivityPath = "$basePath/detail_activity"
    const val newUserGuidePath = "$basePath/new_user_guide"
    const val advocacyEntrancePath = "$basePath/entrance/advocacyEntrance"
    const val ticketStubListPath = "$basePath/ticket_stub_list_activity"
    const val ticketStubDetailPath = "$basePath/ticket_stub_detail_activity"
}
