package app.feed.entity

import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.video.unified.biz.utils.asVideoArticle as utilAsVideoArticle
import com.heytap.video.unified.biz.utils.getAvatarOrLogoUrl as utilAvatarOrLogoUrl
import com.heytap.video.unified.biz.utils.getCategoryName as utilCategoryName
import com.heytap.video.unified.biz.utils.getDeeplink2 as utilDeeplink2
import com.heytap.video.unified.biz.utils.getImageUrl as utilImageUrl
import com.heytap.video.unified.biz.utils.getInstantAppLink2 as utilInstantAppLink2
import com.heytap.video.unified.biz.utils.getIssuedReason2 as utilIssuedReason2
import com.heytap.video.unified.biz.utils.getPublisherInfo2 as utilPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3 as utilSource3
import com.heytap.video.unified.biz.utils.getSourceName2 as utilSourceName2
import com.heytap.video.unified.biz.utils.getTargetUrl2 as utilTargetUrl2
import com.heytap.video.unified.biz.utils.getVideoImage as utilVideoImage
import com.heytap.video.unified.biz.utils.getVideoLength as utilVideoLength
import com.heytap.video.unified.biz.utils.getVideoUrl2 as utilVideoUrl2
import com.heytap.video.unified.biz.utils.getWords2 as utilWords2

/*
 * Accessors of the list entities (DrareVanContentEntity) that the feed code reads whatever the
 * card type: each answers from the entity types that carry the field and null otherwise. The
 * per-type answers are those of com.heytap.video.unified.biz.utils (DrareVanContentEntityUtil).
 */

/** The receiver as a cls, or null when it is null or of another type. */
fun <T> Any?.castTo(cls: Class<T>): T? {
    return if (cls.isInstance(this)) cls.cast(this) else null
}

inline fun <reified T> Any?.castTo(): T? = this as? T

/** Same as castTo. */
fun <T> Any?.convert(cls: Class<T>): T? = castTo(cls)

fun DrareVanContentEntity?.asVideoArticle(): UnifiedVideoArticleEntity? = utilAsVideoArticle()

/** The receiver when it is a video article or an ad card, else null. */
fun DrareVanContentEntity?.asVideoArticleOrGameAd(): DrareVanContentEntity? {
    return when (this) {
        is UnifiedVideoArticleEntity -> this
        is UnifiedMixAdEntity -> this
        else -> null
    }
}

fun DrareVanContentEntity.getAvatarOrLogoUrl(): String? = utilAvatarOrLogoUrl()

fun DrareVanContentEntity.getCategoryName(): String? = utilCategoryName()

fun DrareVanContentEntity.getDeeplink2(): String? = utilDeeplink2()

fun DrareVanContentEntity.getDeeplink(): String? = utilDeeplink2()

@get:JvmName("deeplink2Of")
val DrareVanContentEntity.deeplink2: String?
    get() = utilDeeplink2()

fun DrareVanContentEntity.getImageUrl(): String? = utilImageUrl()

fun DrareVanContentEntity.getInstantAppLink2(): String? = utilInstantAppLink2()

fun DrareVanContentEntity.getIssuedReason2(): String? = utilIssuedReason2()

fun DrareVanContentEntity.getIssuedReason(): String? = utilIssuedReason2()

fun DrareVanContentEntity.getPublisherInfo2(): PublisherInfo? = utilPublisherInfo2()

fun DrareVanContentEntity.getPublisherInfo(): PublisherInfo? = utilPublisherInfo2()

fun DrareVanContentEntity.getSource3(): String? = utilSource3()

@get:JvmName("source3Of")
val DrareVanContentEntity.source3: String?
    get() = utilSource3()

/** The source of the video (same as getSource3). */
fun DrareVanContentEntity.getVideoSource(): String? = utilSource3()

fun DrareVanContentEntity.getSourceName2(): String? = utilSourceName2()

fun DrareVanContentEntity.getSourceName(): String? = utilSourceName2()

fun DrareVanContentEntity.getTargetUrl2(): String? = utilTargetUrl2()

@get:JvmName("targetUrl2Of")
val DrareVanContentEntity.targetUrl2: String?
    get() = utilTargetUrl2()

fun DrareVanContentEntity.getVideoLength(): Int = utilVideoLength()

/** The url the card's video plays from. */
fun DrareVanContentEntity.getPlayUrl(): String? = utilVideoUrl2()

/** The "not interested" reasons offered for the card. */
fun DrareVanContentEntity.getNoInterestWords(): List<ReasonObjBean>? = utilWords2()

/** The forms other callers use for the same accessors. */
@get:JvmName("issuedReason2Of")
val DrareVanContentEntity.issuedReason2: String?
    get() = utilIssuedReason2()

@get:JvmName("source2Of")
val DrareVanContentEntity.source2: String?
    get() = utilSource3()

@get:JvmName("categoryNameOf")
val DrareVanContentEntity.categoryName: String?
    get() = utilCategoryName()

fun DrareVanContentEntity?.toVideoArticleEntity(): UnifiedVideoArticleEntity? = utilAsVideoArticle()

fun DrareVanContentEntity.findPublisherInfo(): PublisherInfo? = utilPublisherInfo2()

/** The source and issued reason as the play log reports them. */
fun DrareVanContentEntity.reportSource(): String? = utilSource3()

fun DrareVanContentEntity.reportIssuedReason(): String? = utilIssuedReason2()

fun DrareVanContentEntity.getContentSource(): String? = utilSource3()

fun getSource(entity: DrareVanContentEntity): String? = entity.utilSource3()

/** Static form of the image accessors, for callers that name the util. */
object FeedEntityUtil {
    @JvmStatic
    fun getVideoImage(entity: DrareVanContentEntity): String? = entity.utilVideoImage()

    @JvmStatic
    fun getImageUrl(entity: DrareVanContentEntity): String? = entity.utilImageUrl()
}
