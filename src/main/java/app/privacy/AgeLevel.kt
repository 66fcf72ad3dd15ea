package app.privacy

/**
 * Mixes login state, region and age bands in one string field; comparisons are case-sensitive.
 */
object AgeLevel {
    /**
     * user not logged in
     */
    const val UNLOGIN = "unLogin"

    /**
     * chinese Mainland users
     */
    const val CN = "cn"

    /**
     * user age is CHILD
     */
    const val CHILD = "CHILD"

    /**
     * user age is TEEN
     */
    const val TEEN = "TEEN"

    /**
     * user age is ADULT
     */
    const val ADULT = "ADULT"

    /**
     * user age is unknown
     */
    const val UNKNOWN = "UNKNOWN"
}
