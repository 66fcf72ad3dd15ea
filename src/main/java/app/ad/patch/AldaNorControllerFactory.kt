/*
 * Maps a patch type number to an AldaNorController, building a fresh instance on every create call
 * with no caching.
 */
package app.ad.patch

import app.ad4.LongVideoPreAldaNorController
import app.ad4.AldaNorLayer

object AldaNorControllerFactory : ControllerFactory<AldaNorController, Int> {
    override fun create(type: Int): AldaNorController {
        return createController(type)
    }

    private fun createController(patchType: Int): AldaNorController {
        val aldaNorController: AldaNorController
        aldaNorController = when (patchType) {
            1 ->
                LongVideoPreAldaNorController()

            3 -> {
                AldaNorLayer()
            }

            else -> {
                // Any type other than 1 or 3, such as 2, throws here rather than falling back to a
                // default controller.
                throw RuntimeException("create AdController error")
            }
        }
        return aldaNorController

    }

}
