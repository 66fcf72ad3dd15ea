/*
 * Carries log size limits and two switches, defaulting single-file size to 5 and the total to 200.
 */
package com.heytap.browser.common.log

const val DEFAULT_SIZE_OF_SINGLE_FILE = 5
const val DEFAULT_TOTAL_FILE_SIZE = 200

class AdditionalConfig(
    val sizeOfSingleFile: Int = DEFAULT_SIZE_OF_SINGLE_FILE,
    val totalFileSize: Int = DEFAULT_TOTAL_FILE_SIZE,
    val needControlLogSize: Boolean = true,
    val openCutFile: Boolean = false)
