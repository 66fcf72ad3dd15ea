/*
 * Holds a single yes-or-no check on whether a given NetworkType is allowed.
 */
package network2

import com.heytap.common.bean.NetworkType

interface DualConfig {

    fun allowsNetwork(t: NetworkType): Boolean
}
