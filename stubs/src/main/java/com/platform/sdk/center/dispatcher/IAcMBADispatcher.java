// Stand-in for the account SDK's MBA (disabled account app) dispatcher interface (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.dispatcher;

/** What the host app registers to handle the disabled account app; no member is called here. */
public interface IAcMBADispatcher {
}
