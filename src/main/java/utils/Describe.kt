package utils

import app.log2.ObjectFormatter

/** The object's short description for log lines ("Name@0xhash", or "null"). */
fun Any?.desc(): String = ObjectFormatter.describe(this)
