/*
 * Holds a single compile-time constant, the path string "/v2b/service".
 */
package remote.playback

object RemoteServiceConfig {

    const val servicePath = "/v2b/service"
}
