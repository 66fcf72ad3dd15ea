package longvideo.util

import app.service.ServiceRouter
import com.heytap.longvideo.protocols.vip.IFilmVipService

/**
 * Content type and play type of a film as the play statistics report them, worked out from the
 * VIP flag of the content and its source ("sohu", "mgmobile", ...).
 */
object ContentTypeResolver {

    /**
     * The bus channel of the source (BusChannelUtils.mapBusType, "bus_fs" when unknown), with
     * "_vip" appended for VIP content: e.g. "bus_sh_vip" for a Sohu VIP film, "bus_mg" for a free
     * Mango one.
     */
    @JvmStatic
    fun resolve(isVip: Boolean, streamId: String?): String {
        val channel = BusChannelUtils.mapBusType(streamId)
        return if (isVip) channel + "_vip" else channel
    }

    /**
     * "trial" for VIP content while no film preview runs, otherwise "formal", the same rule as the
     * play type of the long-video ad statistics (LongVideoAdsUtils).
     */
    @JvmStatic
    fun getPlayType(isVip: Boolean, streamId: String?): String {
        val previewing = ServiceRouter.getService(IFilmVipService::class.java)?.isFilmPreviewing == true
        return if (isVip && !previewing) "trial" else "formal"
    }
}
