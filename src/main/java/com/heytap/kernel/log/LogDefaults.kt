/*
 * Default single-file and total log size limits used by LogFileConfig's constructor.
 */
package com.heytap.kernel.log

public object LogDefaults {
    public const val DEFAULT_SINGLE_FILE_SIZE: Int = 5

    public const val DEFAULT_TOTAL_FILE_SIZE: Int = 200
}
