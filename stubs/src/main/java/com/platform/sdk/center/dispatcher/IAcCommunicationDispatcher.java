// Stand-in for the account SDK's communication dispatcher interface (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.dispatcher;

/** What the host app registers to pass messages to the account SDK; no member is called here. */
public interface IAcCommunicationDispatcher {
}
