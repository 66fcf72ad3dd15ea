package app.entity

/**
 * 带评论数的实体接口
 */
interface CommentCountable {
    /**
     * 评论数
     */
    var commentCount: Int
}
