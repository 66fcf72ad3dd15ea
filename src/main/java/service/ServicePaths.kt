/*
 * Groups the path constants for two services in a companion object.
 */
package service

class ServicePaths {
    companion object {
        const val SELECTED_FILM_PATH = "/selectedfilm/service"
        const val TICKET_STUB_PATH = "/ticketstub/service"
    }
}
