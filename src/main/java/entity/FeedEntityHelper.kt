package entity

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.utils.asVideoArticle

/** Reads of a feed item for pages that hold it as the base entity. */
object FeedEntityHelper {

    /** The item as the given entity class, or null when it is another kind. */
    @JvmStatic
    fun <T : DrareVanContentEntity> asType(entity: DrareVanContentEntity?, clazz: Class<T>): T? =
        if (clazz.isInstance(entity)) clazz.cast(entity) else null

    /** The item as a video article, or null when it is none. */
    @JvmStatic
    fun asVideoArticle(entity: DrareVanContentEntity?): UnifiedVideoArticleEntity? = entity.asVideoArticle()

    /** The article's categories joined with commas; null for an item that is no article. */
    @JvmStatic
    fun getCategory(entity: DrareVanContentEntity?): String? = asVideoArticle(entity)?.categoryListStr

    /** The article's video length in seconds; 0 for an item that is no article. */
    @JvmStatic
    fun getDuration(entity: DrareVanContentEntity?): Long =
        asVideoArticle(entity)?.videoArticle?.video?.length?.toLong() ?: 0L
}
