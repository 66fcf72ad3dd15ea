/*
 * Wraps one entry of a flattened list around an optional value, tagged by rawType as comment,
 * reply or ad, with reply-paging fields and a mutable expandType.
 */
package com.heytap.unified.comment.base.common

class FlatCommentBean<T>(
    var value: T?,
    var id: String,
    var rawType: Int,
    var hasMoreReply: Boolean = false,
    var initialSize: Int = 0
) {

    companion object {
        val TYPE_COMMENT = 1
        val TYPE_REPLY = 2
        val TYPE_AD = 3

    }

    var expandType = UnifiedExpandType.DEFAULT

    /**
     * Equality and hashing use only id, so two beans sharing an id count as equal even when their
     * value or rawType differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlatCommentBean<*> && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "(FlatCommentBean:$id, rawType=$rawType, hasMoreReply=$hasMoreReply, value=$value)"
    }


}
