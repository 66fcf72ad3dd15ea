/*
 * state is declared in the body, so equals, hashCode and toString ignore it.
 */
package app.event

data class BannerSwitchEvent(
    val identityCode: Int,
    val color: Int
) {
    var state: Int = 0
    override fun toString(): String {
        return "EventBannerSwitch(identityCode=$identityCode, color=$color)"
    }
}
