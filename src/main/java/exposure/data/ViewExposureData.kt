package exposure.data

/** The exposure record of one view, as the analytics store (app.analytics4.StorageItem) carries it. */
open class ViewExposureData
