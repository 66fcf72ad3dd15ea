package app.common3

import android.os.Build

/** Device values sent as request and page parameters. */
object ParamKeys {
    /** The device's brand (Build.BRAND), "" when unknown. */
    @JvmField
    val deviceBrand: String = Build.BRAND ?: ""

    @JvmField
    val BRAND: String = deviceBrand
}
