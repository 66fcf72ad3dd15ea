package download.item

/**
 * 存储空间信息类
 * @param availableSpace 可用空间大小
 * @param usedSpace 已使用空间大小
 */
class StorageSpaceInfo(val availableSpace: String,val usedSpace : String)
