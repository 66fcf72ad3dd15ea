package ad.config2

/**
 * Keys of the third-party services the app registers with. The push service's app key and secret
 * (read by com.heytap.yoli.push.PushConfig) are not in the tree, so both are empty: push is
 * registered with no key.
 */
object ThirdPartyConfig {
    object KEYS {
        const val appKeyValue: String = ""
        const val secretValue: String = ""
    }
}
