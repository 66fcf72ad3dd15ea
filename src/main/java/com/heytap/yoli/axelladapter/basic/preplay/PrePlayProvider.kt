/*
 * Gives access to a PrePlayCoordinator; the result may be null.
 */
package com.heytap.yoli.axelladapter.basic.preplay

interface PrePlayProvider {
    fun getPrePlayCoordinator(): PrePlayCoordinator?
}
