/*
 * Marks view-model states meant for the UI, as opposed to playback-core states.
 */
package com.heytap.yoli.viewmodel

sealed interface UiState
