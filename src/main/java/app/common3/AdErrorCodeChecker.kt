package app.common3

/**
 * Substring match, so a longer code containing 16007 or 16010 also counts; a null code gives
 * false.
 */
fun is16007Or16010(errorCode: String?) = errorCode?.contains("16007") == true || errorCode?.contains("16010") == true

fun is16007(errorCode: String?) = errorCode?.contains("16007") == true

fun is16011(errorCode: String?) = errorCode?.contains("16011") == true

fun is16008(errorCode: String?) = errorCode?.contains("16008") == true

/**
 * True when the code holds any of the ad error codes checked above (16007, 16008, 16010, 16011).
 */
fun containsKnownErrorCode(errorCode: String?) =
    is16007Or16010(errorCode) || is16007(errorCode) || is16011(errorCode) || is16008(errorCode)
