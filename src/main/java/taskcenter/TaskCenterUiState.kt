/*
 * Pairs loading state with task center data, both defaulting to empty instances.
 */
package taskcenter

import app.loading.LoadingUiState

data class TaskCenterUiState(
    val loadingUiState: LoadingUiState = LoadingUiState(),
    val taskCenterEntity: TaskCenterEntity = TaskCenterEntity()
)
