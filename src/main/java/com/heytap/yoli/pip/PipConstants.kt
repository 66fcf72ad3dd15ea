/*
 * Holds three private string constants that no code outside this object can read.
 */
package com.heytap.yoli.pip

object PipConstants {
    private const val PIP_HELPER_TAG = "PipHelper"

    private const val ACTION_PIP_MODE_CONTROL = "ACTION_PIP_MODE_CONTROL"

    private const val PIP_CONTROL_TYPE = "PIP_CONTROL_TYPE"
}
