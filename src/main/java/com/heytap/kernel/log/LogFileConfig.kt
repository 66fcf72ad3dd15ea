/*
 * Log file settings holder; any omitted argument falls back to LogDefaults sizes, size control on,
 * openCutFile off.
 */
package com.heytap.kernel.log

public class LogFileConfig
constructor(public val sizeOfSingleFile: Int = LogDefaults.DEFAULT_SINGLE_FILE_SIZE,
public val totalFileSize: Int = LogDefaults.DEFAULT_TOTAL_FILE_SIZE, public val needControlLogSize: Boolean
= true, public val openCutFile: Boolean = false)
