package com.ixtavio.process.bridge.client;

import com.ixtavio.process.bridge.provider.BridgeExecuteException;

/** A process bridge client that reaches the other process through its content provider. */
public abstract class BaseProviderClient extends BaseClient {

    /** The target provider's authority. */
    public abstract String getAuthority() throws BridgeExecuteException;
}
