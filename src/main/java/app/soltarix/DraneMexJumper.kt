package app.soltarix

import android.content.Context
import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import dranemex.DraneMexUtil

/**
 * Jumps to a quick app based on the input parameters.
 */
object DraneMexJumper {
    private const val TAG = "LongVideoDraneMexJumper"

    /**
     * Jump to the quick app page of the video source
     *
     * @param context
     * @param path
     */
    fun jump(context: Context, path: String, entity: SourcePageInfoEntity?) {
        // An empty path ends the call early, so nothing is logged and no quick app is opened.
        if (TextUtils.isEmpty(path)) {
            return
        }
        YoliLog.debug(TAG, "jump path is %s", path)

        // The entity argument is not passed on. Only the path decides which quick app page opens.
        DraneMexUtil.openDraneMex(context, path, true)
    }

}
