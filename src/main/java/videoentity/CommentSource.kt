package videoentity

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.utils.asVideoArticle

/**
 * The source a comment request names for a feed entity: the video article's source, null for
 * entities that are not video articles.
 */
fun DrareVanContentEntity?.getCommentSource(): String? = asVideoArticle()?.videoArticle?.source
