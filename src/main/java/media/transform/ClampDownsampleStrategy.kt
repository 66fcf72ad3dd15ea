/*
 * Picks the Glide downsample scale: images with an extreme aspect ratio get the smaller axis ratio
 * so they fit inside the request, and others get the larger so they cover it, always rounding for
 * quality.
 */
package media.transform

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * [DownsampleStrategy] that fits images with an extreme aspect ratio inside the requested size
 * and scales all other images so that they fill it.
 */
class ClampDownsampleStrategy : DownsampleStrategy() {

    override fun getScaleFactor(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int
    ): Float {
        // A zero height would divide by zero in both the ratio check and the height percentage, so
        // no scaling is applied.
        if (sourceHeight == 0) {
            return 1f
        }

        val isExtreme = AspectRatio.isExtremeAspectRatio(sourceWidth, sourceHeight)
        val widthPercentage = requestedWidth / sourceWidth.toFloat()
        val heightPercentage = requestedHeight / sourceHeight.toFloat()

        // Example: a 1000x200 source asked for 500x500 gives 0.5 and 2.5 and uses 0.5, while a
        // 400x300 source gives 1.25 and about 1.67 and uses 1.67.
        return if (isExtreme) {
            atMostScale(widthPercentage, heightPercentage)
        } else {
            atLeastScale(widthPercentage, heightPercentage)
        }
    }

    private fun atMostScale(widthPercentage: Float, heightPercentage: Float) =
        widthPercentage.coerceAtMost(heightPercentage)

    private fun atLeastScale(widthPercentage: Float, heightPercentage: Float) =
        widthPercentage.coerceAtLeast(heightPercentage)

    override fun getSampleSizeRounding(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int
    ): SampleSizeRounding {
        return SampleSizeRounding.QUALITY
    }
}
