/*
 * Defines the ad playback states as integer constants and maps each one to a readable name. Values
 * 100 to 102 form the MG group, and 200 to 203 cover regular ads, ad errors and mid ads.
 */
package app.detail

/**
 * Ad state const values.
 */
interface AdState {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_MG_START = 100
        const val STATE_MG_AD_COMPLETE = 101
        const val STATE_MG_AD_PLAYING = 102
        const val STATE_AD_START = 200
        const val STATE_AD_COMPLETE = 201
        const val STATE_AD_ERROR = 202
        const val STATE_MID_AD_COMPLETE = 203

        /**
         * Any value outside the eight constants, such as 150, returns "UNKNOWN STATE".
         */
        fun stateName(state: Int): String {
            return when (state) {
                STATE_IDLE -> "AD_IDLE"
                STATE_MG_START -> "MG_START"
                STATE_MG_AD_COMPLETE -> "MG_AD_COMPLETE"
                STATE_MG_AD_PLAYING -> "MG_AD_PLAYING"
                STATE_AD_START -> "AD_START"
                STATE_AD_COMPLETE -> "AD_COMPLETE"
                STATE_AD_ERROR -> "AD_ERROR"
                STATE_MID_AD_COMPLETE -> "MID_AD_COMPLETE"
                else -> "UNKNOWN STATE"
            }
        }
    }
}
