/*
 * Pairs a ViewExposureData with a mutable enabled flag that starts false.
 */
package app.analytics4

import exposure.data.ViewExposureData

internal class StorageItem(val data: ViewExposureData, var enabled: Boolean = false)
