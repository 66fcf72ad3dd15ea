package cloudconfig.support

/** A hardcoded config package (the bytes of its JSON). */
interface ByteSource {
    fun sourceBytes(): ByteArray
}
