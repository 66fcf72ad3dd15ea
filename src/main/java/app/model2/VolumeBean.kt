/*
 * Pairs a volume level with a flag permitting system volume changes.
 */
package app.model2

data class VolumeBean(
        val volume: Float,
        val allowSetSysVolume: Boolean
)
