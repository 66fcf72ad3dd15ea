package app.feed.entity

/** Checked cast for Java callers: obj as a cls, or null when it is null or of another type. */
object SafeCast {
    @JvmStatic
    fun <T> cast(obj: Any?, cls: Class<T>): T? = obj.castTo(cls)
}
