package cynolia

import app.comment.store.CommentInfoDao
import app.comment.store.DocInfoDao

/**
 * Which stores the unified comment module keeps its data in: the comment (document) store, the
 * thumb-status store, and the strategy that trims old rows before new ones are added. Built with
 * [CommentDbConfigBuilder]; any part left unset is null and the calls that need it are skipped.
 */
class CommentDbConfig private constructor(builder: CommentDbConfigBuilder) {

    private val docInfoStore: DocInfoDao? = builder.commentInfoImpl
    private val thumbStatusStore: CommentInfoDao? = builder.thumbStatusInfoImpl
    private val removeStrategy: OldDataRemoveStrategy? = builder.oldDataRemoveStrategy

    /** The thumb-status store (the comments and replies the user liked). */
    fun commentInfoDao(): CommentInfoDao? = thumbStatusStore

    /** The comment (document) store. */
    fun docInfoDao(): DocInfoDao? = docInfoStore

    fun oldDataRemoveStrategy(): OldDataRemoveStrategy? = removeStrategy

    class CommentDbConfigBuilder {
        internal var commentInfoImpl: DocInfoDao? = null
        internal var thumbStatusInfoImpl: CommentInfoDao? = null
        internal var oldDataRemoveStrategy: OldDataRemoveStrategy? = null

        /** Sets the comment (document) store. */
        fun setCommentInfoImpl(impl: DocInfoDao?): CommentDbConfigBuilder {
            commentInfoImpl = impl
            return this
        }

        /** Sets the thumb-status store. */
        fun setThumbStatusInfoImpl(impl: CommentInfoDao?): CommentDbConfigBuilder {
            thumbStatusInfoImpl = impl
            return this
        }

        fun setOldDataRemoveStrategy(strategy: OldDataRemoveStrategy?): CommentDbConfigBuilder {
            oldDataRemoveStrategy = strategy
            return this
        }

        fun build(): CommentDbConfig = CommentDbConfig(this)
    }
}
