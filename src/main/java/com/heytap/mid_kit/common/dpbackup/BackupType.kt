package com.heytap.mid_kit.common.dpbackup

/**
 * Backup type
 */
object BackupType {
    /**
     * H5 upgrade type
     */
    const val H5_UPGRADE = "1"

    /**
     * Go to main type
     */
    const val GOTO_MAIN = "2"
}
