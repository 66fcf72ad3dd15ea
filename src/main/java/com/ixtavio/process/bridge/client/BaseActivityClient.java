package com.ixtavio.process.bridge.client;

/** A process bridge client that reaches the other process through an activity. */
public abstract class BaseActivityClient extends BaseClient {
}
