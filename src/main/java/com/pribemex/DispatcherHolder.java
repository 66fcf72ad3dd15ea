/*
 * A process-wide singleton holding two public, mutable dispatcher references; both are null until
 * something assigns them.
 */
package com.pribemex;

import com.platform.sdk.center.dispatcher.IAcCommunicationDispatcher;
import com.platform.sdk.center.dispatcher.IAcMBADispatcher;

public class DispatcherHolder {

    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    public IAcMBADispatcher mbaDispatcher;
    public IAcCommunicationDispatcher communicationDispatcher;

}
