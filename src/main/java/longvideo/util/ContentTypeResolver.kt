package longvideo.util

import app.service.ServiceRouter
import com.heytap.longvideo.protocols.vip.IFilmVipService

/**
 * Content type and play type of a film as the play statistics report them, worked out from the
 * VIP flag of the content and its source ("sohu", "mgmobile", ...).
 */
object ContentTypeResolver {

    /**
     * The source of the stream ("sohu", "mgmobile", ...; "-1" when unknown), with "_vip" appended
     * for VIP content: e.g. "sohu_vip" for a Sohu VIP film, "mgmobile" for a free Mango one.
     */
    @JvmStatic
    fun resolve(isVip: Boolean, streamId: String?): String {
        val source = if (streamId.isNullOrEmpty()) "-1" else streamId
        return if (isVip) source + "_vip" else source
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
