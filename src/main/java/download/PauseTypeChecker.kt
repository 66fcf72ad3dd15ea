/*
 * Checks whether a string equals the text form of PauseType.pauseTypeEleven or pauseTypeZero. A
 * null input never matches.
 */
package download

import com.heytap.longvideo.protocols.download.PauseType

object PauseTypeChecker {
    /**
     * 判断是否为这两种暂停类型之一
     */
    fun isPauseTypeValue(pauseType: String?): Boolean {
        return PauseType.pauseTypeEleven.toString() == pauseType || PauseType.pauseTypeZero.toString() == pauseType
    }
}
