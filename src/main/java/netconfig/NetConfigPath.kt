/*
 * Route path string identifying the net config service.
 */
package netconfig

const val servicePath = "/config/net_config_service"
