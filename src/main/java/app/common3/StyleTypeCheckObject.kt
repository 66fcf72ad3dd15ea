package app.common3

import app.common3.isAdOrTransparent as adOrTransparent
import app.common3.isAdStyle as adStyle
import app.common3.isAdTransparent as adTransparent
import app.common3.isFollowDynamicCard as followDynamicCard
import app.common3.isIconGroup as iconGroup
import app.common3.isSmallVideoStyle as smallVideoStyle
import app.common3.isSowingBanner as sowingBanner
import app.common3.isVideoStyle as videoStyle

/** The style checks of StyleTypeCheck.kt, for callers that name them through the object. */
object StyleTypeCheck {
    @JvmStatic
    fun isAdOrTransparent(styleType: Int) = adOrTransparent(styleType)

    @JvmStatic
    fun isAdStyle(styleType: Int) = adStyle(styleType)

    @JvmStatic
    fun isAdTransparent(styleType: Int) = adTransparent(styleType)

    @JvmStatic
    fun isFollowDynamicCard(styleType: Int) = followDynamicCard(styleType)

    @JvmStatic
    fun isIconGroup(styleType: Int) = iconGroup(styleType)

    @JvmStatic
    fun isSmallVideoStyle(styleType: Int) = smallVideoStyle(styleType)

    @JvmStatic
    fun isSowingBanner(styleType: Int) = sowingBanner(styleType)

    @JvmStatic
    fun isVideoStyle(styleType: Int) = videoStyle(styleType)
}
