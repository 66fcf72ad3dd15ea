package extension

/** True only for a non-null true; null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true

/** True for null or false. */
fun Boolean?.isFalse(): Boolean = this != true
