package entity

import java.io.Serializable

/**
 * Base of the entities a unified request hands back inside a result (see UnifiedEntityResult).
 */
open class ResultEntity : Serializable
