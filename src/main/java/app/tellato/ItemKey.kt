package app.tellato

/**
 * 以两个键值标识一项（如短剧的来源和id），position 为附带的计数或位置。
 * 相等只比较两个键值；toString 为 "primary,secondary,position"，可按逗号拆回。
 */
class ItemKey(
    val primaryKeyValue: String,
    val secondaryKeyValue: String,
    var position: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        return primaryKeyValue == other.primaryKeyValue && secondaryKeyValue == other.secondaryKeyValue
    }

    override fun hashCode(): Int = 31 * primaryKeyValue.hashCode() + secondaryKeyValue.hashCode()

    override fun toString(): String = "$primaryKeyValue,$secondaryKeyValue,$position"
}
