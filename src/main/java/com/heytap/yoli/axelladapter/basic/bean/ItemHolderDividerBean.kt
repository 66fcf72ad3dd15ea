/*
 * Carries the drawable, thickness and end inset that describe one item divider.
 */
package com.heytap.yoli.axelladapter.basic.bean

import android.graphics.drawable.Drawable

import java.io.Serializable

class ItemHolderDividerBean(
    var drawable: Drawable?,
    var dividerHeight: Int,
    var dividerPadding: Int
) : Serializable
