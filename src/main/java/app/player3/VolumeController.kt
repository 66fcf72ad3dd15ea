package app.player3

/**
 * The interface for controlling the volume.
 */
interface VolumeController {

    /**
     * The meaning of flags is left to the implementation behind the proxy.
     */
    fun setVolume(volume: Int, flags: Int)

    fun getVolume(): Int

    fun getMaxVolume(): Int
}
