/*
 * Lists the three ad request kinds, each with a lowercase string tag.
 */
package com.heytap.common.ad.scene.patch.repo

enum class AdRequestType(val type: String) {
    API("api"),
    MIX("mix"),
    SDK("sdk")
}
