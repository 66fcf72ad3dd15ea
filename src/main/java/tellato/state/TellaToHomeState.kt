/*
 * Immutable home screen state holding history/hot content and categories, with loading, error and
 * history-refresh flags. All fields are vals, so changes need a new instance, for example through
 * copy.
 */
package tellato.state

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity

data class TellaToHomeState(
  val historyAndHotList: List<DrareVanContentEntity> = arrayListOf(),
  val categoryList: List<UnifiedTellaToCategoryEntity> = arrayListOf(),
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val isRefreshHistoryFinish: Boolean = false,
)
