package config

/**
 * How many pooled players of one player type (brand) may live at once, e.g. BrandMultiConfig(4, 3)
 * allows three players of type 4. The count may be changed by the remote config.
 */
data class BrandMultiConfig(
    val playerType: Int,
    var maxCount: Int
)
