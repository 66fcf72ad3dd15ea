package version

object VersionParser {

    private const val DEFAULT_VERSION = "1_1"

    /**
     * Reads the part before the first "_", e.g. "1_1" gives 1. split always yields at least one
     * element, and a non-numeric part such as "" throws NumberFormatException.
     */
    fun parseMajorVersion(version: String): Int {
        val list = version.split("_")
        return if (list.isNotEmpty()) {
            list[0].toInt()
        } else {
            -1
        }
    }

    /**
     * Reads the second "_" part, e.g. "2_5" gives 5. A string with no "_" gives -1, and a
     * non-numeric part throws.
     */
    fun parseMinorVersion(version: String): Int {
        val list = version.split("_")
        return if (list.size > 1) {
            list[1].toInt()
        } else {
            -1
        }
    }

    fun getDefaultVersion(): String {
        return DEFAULT_VERSION
    }

    // Property form, as Kotlin callers read it (JVM name kept apart from the getter).
    val defaultVersion: String @JvmName("defaultVersionProperty") get() = getDefaultVersion()
}
