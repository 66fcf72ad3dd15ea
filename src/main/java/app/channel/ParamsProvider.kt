/*
 * Contract for objects that expose their parameters as an Android Bundle.
 */
package app.channel

import android.os.Bundle

interface ParamsProvider {
    val params: Bundle
}
