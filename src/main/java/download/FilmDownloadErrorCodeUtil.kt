/*
 * Maps download error codes to coarse category strings such as "60xx", "61xx" or "66XX". Three
 * independent methods accept integer codes from the play SDK, string codes matched by substring,
 * and string codes matched exactly. They share no state; unmatched input yields an empty string
 * from the first two and "61xx" from the third.
 */
package download

import app.log4.YoliLog
import com.obrilor.playsdk.constant.FSError

object FilmDownloadErrorCodeUtil {
    private const val TAG = "FilmDownloadErrorCodeUtil"
    
    /**
     * The literals 30010, 30011 and 30009 sit beside FSError constants and equal the values in
     * FilmDownloadErrorConstants; any other code returns an empty string.
     */
    fun getErrorCodeCategory(code: Int): String {
        return when (code) {
            30010, 30011, FSError.ERROR_DOWNLOAD_LIMIT_VIP -> "60xx"
            FSError.ERROR_P2P_DOWNLOAD_EXCEPTION -> "60xx"
            FSError.ERROR_NETWORK_DOWNLOAD, 30009 -> "61xx"
            FSError.ERROR_DOWNLOAD_NO_STORAGE_SPACE -> "62xx"
            FSError.ERROR_DOWNLOAD_MEDIAINFO_NULL,
            FSError.ERROR_DOWNLOAD_CMCODE_NULL,
            FSError.ERROR_DOWNLOAD_CECODE_NULL,
            FSError.ERROR_DOWNLOAD_UID_NULL,
            FSError.ERROR_DOWNLOAD_DEFINITION_NULL -> "66XX"
            else -> ""
        }
    }
    
    fun mapDownloadErrorCategory(code: String?): String {
        var category = ""
        if (code != null) {
            // Branches are tried top to bottom and use contains, so the first substring found
            // anywhere wins: "E6101" gives "61xx", while "60016101" gives "60xx" because that
            // check comes first; a null or unmatched code leaves category empty.
            when {
                code == "200000" -> category = "200000"
                code.contains("6001") || code.contains("6002") || code.contains("6003") || code.contains("6004") ||
                code.contains("6005") || code.contains("6006") || code.contains("6007") || code.contains("6008") ||
                code.contains("6009") || code.contains("6099") -> category = "60xx"
                
                code.contains("6101") || code.contains("6102") || code.contains("6103") || code.contains("6199") -> category = "61xx"
                
                code.contains("6201") || code.contains("6202") || code.contains("6203") || code.contains("6204") ||
                code.contains("6205") || code.contains("6299") -> category = "62xx"
                
                code.contains("6399") -> category = "63xx"
                
                code.contains("6401") || code.contains("6402") || code.contains("6403") || code.contains("6404") ||
                code.contains("6499") -> category = "64xx"
                
                code.contains("6501") || code.contains("6502") || code.contains("6503") || code.contains("6599") -> category = "65xx"
                
                code.contains("6601") || code.contains("6602") || code.contains("6603") || code.contains("6699") ||
                code.contains("6701") || code.contains("6799") -> category = "66XX"
                
                code.contains("8099") || code.contains("8199") -> category = "80xx"
            }
        }
        return category
    }
    
    fun getSohuDownloadErrorCode(error: String): String {
        YoliLog.info(TAG, "getSohuDownloadErrorCode " + error)
        // Matching here is exact and the fallback is "61xx", so "6601" and "" both return "61xx";
        // "0000" becomes the same "200000" that mapDownloadErrorCategory passes through.
        return when (error) {
            "0000" -> "200000"
            "6001", "6002", "6003", "6004", "6005" -> "60xx"
            "6201" -> "62xx"
            "6202", "6203", "6204", "6205", "6401", "6402" -> "66XX"
            "6501" -> "65xx"
            else -> "61xx"
        }
    }
}
