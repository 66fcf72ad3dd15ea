/*
 * Serializable holder of a permission list given as nested lists of text, null by default.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

class PkgPermissBean(var permissList: List<List<CharSequence>>? = null) : Serializable {


}
