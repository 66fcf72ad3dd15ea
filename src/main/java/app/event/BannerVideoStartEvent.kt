/*
 * Holds only an identity code, printed under the EventBannerVideoStart label.
 */
package app.event

data class BannerVideoStartEvent(
    val identityCode: Int
) {
    override fun toString(): String {
        return "EventBannerVideoStart(identityCode=$identityCode)"
    }
}
