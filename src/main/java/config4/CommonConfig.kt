/*
 * Holds a shared constant path string for common configuration.
 */
package config4

object CommonConfig {
    const val COMMON_CONFIG_PATH = "/config/common_config_path"
}
