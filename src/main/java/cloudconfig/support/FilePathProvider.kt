package cloudconfig.support

/** Where a config version of a type (1 rows, 2 file, 3 plugin folder) is kept. */
interface FilePathProvider {
    fun filePath2(configId: String, version: Int, type: Int): String
}
