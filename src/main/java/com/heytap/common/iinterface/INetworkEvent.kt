package com.heytap.common.iinterface

import com.heytap.common.Event

/** Listener for the steps of network calls; obj holds the step's own values (address, error, ...). */
interface INetworkEvent {

    fun onEvent(event: Event, call: ICall, vararg obj: Any)
}
