/*
 * Holds one view transform snapshot: translation, uniform scale, rotation and alpha, with alpha
 * defaulting to 1.
 */
package com.heytap.yoli.ui.transformer

data class ExpandAnimParam(
        val translationX: Float,
        val translationY: Float,
        val scale: Float,
        val rotationAngle: Float,
        val alphaValue: Float = 1f
)
