/*
 * Immutable paged list state with a separate drawer list and flags for loading, error, load-more
 * completion and whether more pages remain.
 */
package tellato.state

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

data class TellaToListState(
  val pageList: List<DrareVanContentEntity> = arrayListOf(),
  val drawerList: List<DrareVanContentEntity> = arrayListOf(),
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val isLoadMoreFinish: Boolean = false,
  val isHasMore: Boolean = false,
)
