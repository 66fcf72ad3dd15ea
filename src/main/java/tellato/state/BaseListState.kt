/*
 * Immutable list state. isListEmpty is computed from entityList only at construction, so copy()
 * with a new list keeps the old flag unless it is passed.
 */
package tellato.state

import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity

data class BaseListState(
  val entityList: List<UnifiedEllatiaEntity> = emptyList(),
  val loadState: Int = 0,
  val isListEmpty: Boolean = entityList.isEmpty(),
)
