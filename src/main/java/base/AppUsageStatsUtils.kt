package base

/**
 * Base of the entities that a tab-list response is turned into (TabInfoListEntity): a plain,
 * serializable bean, as the other data beans of this package.
 */
open class AppUsageStatsUtils : BaseBean()
