package base

/**
 * Base of the plain search response beans (SuggestionResultEntity): a serializable bean, as the
 * other data beans of this package.
 */
open class SerializableAdapter : BaseBean()
