/*
 * Singleton screen states for idle, loading, error and success, carrying no data.
 */
package com.heytap.yoli.tellaTo.viewmodel

sealed class TellaToViewState {
    object TellaToViewStateIdle : TellaToViewState()
    object TellaToViewStateLoading : TellaToViewState()
    object TellaToViewStateError : TellaToViewState()
    object TellaToViewStateSuccess : TellaToViewState()
}
