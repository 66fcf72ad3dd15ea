package com.ixtavio.process.bridge.client;

import android.content.Intent;

import com.ixtavio.process.bridge.provider.BridgeExecuteException;

/** A process bridge client that reaches the other process through a bound service. */
public abstract class BaseServiceClient extends BaseClient {

    /** The intent that binds the target service. */
    public abstract Intent getServiceIntent() throws BridgeExecuteException;
}
