/*
 * Global VolumeController that forwards every call to the controller given to setProxy; calling
 * any method before setProxy throws UninitializedPropertyAccessException.
 */
package app.player3

object VolumeControllerProxy : VolumeController {

    private lateinit var proxy: VolumeController

    override fun setVolume(volume: Int, flags: Int) {
        proxy.setVolume(volume, flags)
    }

    override fun getVolume(): Int {
        return proxy.getVolume()
    }

    override fun getMaxVolume(): Int {
        return proxy.getMaxVolume()
    }

    fun setProxy(volumeOperate: VolumeController) {
        this@VolumeControllerProxy.proxy = volumeOperate
    }
}
